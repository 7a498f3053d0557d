/*
 * Sends an email through the given EmailSender, passing along the content resolver it needs.
 * Returns TRUE once sendMail completes; any exception from sending propagates out of call().
 */
package com.bellano.dorvono.network.requests.emails;

import android.content.ContentResolver;

import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.network.email.EmailSender;

public class SendEmailCallable extends BaseMailServerCallable<Boolean> {

    private Email email;
    private EmailSender emailSender;
    ContentResolver contentResolver;

    public SendEmailCallable(ContentResolver contentResolver,
                             Email email, EmailSender emailSender) {
        this.contentResolver = contentResolver;
        this.email = email;
        this.emailSender = emailSender;
    }

    @Override
    public Boolean call() throws Exception {
        emailSender.sendMail(contentResolver,email);
        return Boolean.TRUE;
    }

}

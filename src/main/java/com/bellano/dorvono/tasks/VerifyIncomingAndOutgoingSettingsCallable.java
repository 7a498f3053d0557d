/*
 * Checks a set of email settings by opening a test connection to the outgoing server first and
 * then to the incoming server, yielding true when both succeed. Neither check ever returns false:
 * a failure surfaces as a MessagingException thrown out of call(), so callers get either true or
 * an exception.
 */
package com.bellano.dorvono.tasks;

import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.network.email.EmailSender;
import com.bellano.dorvono.utils.MailUtil;

import javax.mail.MessagingException;

import timber.log.Timber;

public class VerifyIncomingAndOutgoingSettingsCallable extends BaseGeneralCallable<Boolean> {

    private EmailSettings emailSettings;

    public VerifyIncomingAndOutgoingSettingsCallable(EmailSettings emailSettings) {
        this.emailSettings = emailSettings;
    }

    @Override
    public Boolean call() throws Exception {
        boolean isVerified = verifyIncomingAndOutgoingSettings(emailSettings);
        Timber.d("call: Is verified: " + isVerified);
        return isVerified;
    }

    private boolean verifyIncomingAndOutgoingSettings(EmailSettings emailSettings) throws MessagingException {
        boolean outgoingVerified = verifyOutgoingEmail(emailSettings);
        // Runs only after the outgoing test returns without throwing, so an outgoing failure means
        // the incoming server is never contacted.
        boolean incomingVerified = verifyIncomingEmail(emailSettings);
        return (outgoingVerified && incomingVerified);
    }

    private boolean verifyOutgoingEmail(EmailSettings emailSettings) throws MessagingException {
        EmailSender emailSender = new EmailSender(emailSettings);
        emailSender.testConnection();
        return true;
    }

    private boolean verifyIncomingEmail(EmailSettings emailSettings) throws MessagingException {
        MailUtil mailUtil = new MailUtil();
        mailUtil.init(emailSettings).testConnection();
        mailUtil.reset();
        return true;
    }

}

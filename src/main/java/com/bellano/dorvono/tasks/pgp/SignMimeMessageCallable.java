/*
 * Signs an email and returns the signed MimeMessage rather than a String, so a caller can keep
 * working with the message object. call() looks up the local key pair for the stored Key and fails
 * with NoPrivateKeyFoundException when none matches. It then rebuilds a MimeMessage from the Email
 * and passes it, with the key id and passphrase, to CryptoHelpers.getSignedMimeMessage.
 */
package com.bellano.dorvono.tasks.pgp;

import android.content.Context;

import com.elralin.pgp.KeyPairInformation;
import com.elralin.pgp.exceptions.NoPrivateKeyFoundException;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.utils.EmailUtil;
import com.bellano.dorvono.utils.MailUtil;
import com.bellano.dorvono.utils.UserUtil;
import com.bellano.dorvono.utils.pgp.CryptoHelpers;
import com.bellano.dorvono.utils.pgp.KeyHelpers;

import java.io.FileNotFoundException;
import java.io.IOException;

import javax.inject.Inject;
import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.spongycastle.openpgp.PGPException;

public class SignMimeMessageCallable extends BasePgpCallable<MimeMessage> {
    @Inject
    protected UserUtil userUtil;

    private Context context;
    private Key key;
    private Email email;
    private String passphrase;

    public SignMimeMessageCallable(Context context, Key key, Email email, String passphrase) {
        super();
        this.context = context;
        this.key = key;
        this.email = email;
        this.passphrase = passphrase;

        // Injection is the last step of the constructor, so userUtil is set before call() can run.
        SecureMyEmailApplication.get(context).getDaggerMainComponent().inject(this);
    }

    @Override
    public MimeMessage call() throws Exception {
        return getSignedMimeMessage(key, email);
    }

    private MimeMessage getSignedMimeMessage(Key key, Email email) throws NoPrivateKeyFoundException, PGPException, FileNotFoundException, IOException, MessagingException {
        KeyPairInformation keys = KeyHelpers.getKeyPairForKeyId(context, key.getKeyId());

        if (keys == null) {
            throw new NoPrivateKeyFoundException("No private key found");
        }

        long keyID = keys.getKeyID();
        // The message is built only after the key lookup succeeds, so a missing key fails before
        // any message conversion.
        MimeMessage mimeMessage = EmailUtil.getMessageFromEmail(email, MailUtil.getInstance().getSession());

        // No separate plain-text body is passed here, only the MimeMessage, the key id and the
        // passphrase.
        return CryptoHelpers.getSignedMimeMessage(context, mimeMessage, keyID, passphrase);
    }
}

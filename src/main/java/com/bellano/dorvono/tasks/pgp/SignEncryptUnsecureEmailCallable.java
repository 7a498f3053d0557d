/*
 * Signs and encrypts an email without using its recipients as encryption targets. The sender's own
 * key pair, found from the Key's id, both signs the message and serves as its only recipient. The
 * message is rebuilt as a MimeMessage through the shared mail session before
 * CryptoHelpers.signAndEncryptMessage runs.
 */
package com.bellano.dorvono.tasks.pgp;

import android.content.Context;

import com.elralin.pgp.KeyPairInformation;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.utils.EmailUtil;
import com.bellano.dorvono.utils.MailUtil;
import com.bellano.dorvono.utils.UserUtil;
import com.bellano.dorvono.utils.pgp.CryptoHelpers;
import com.bellano.dorvono.utils.pgp.KeyHelpers;

import java.io.IOException;

import javax.inject.Inject;
import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.spongycastle.openpgp.PGPException;

public class SignEncryptUnsecureEmailCallable extends BasePgpCallable<String> {
    @Inject
    UserUtil userUtil;
    private Context context;
    private Key key;
    private Email email;
    private String passphrase;

    public SignEncryptUnsecureEmailCallable(Context context, Key key, Email email, String passphrase) {
        super();
        this.context = context;
        this.key = key;
        this.email = email;
        this.passphrase = passphrase;

        SecureMyEmailApplication.get(context).getDaggerMainComponent().inject(this);
    }

    @Override
    public String call() throws Exception {
        return getSignedAndEncryptedMessage(key, email, passphrase);
    }

    private String getSignedAndEncryptedMessage(Key key, Email email, String passphrase) throws PGPException, IOException, MessagingException {
        MimeMessage mimeMessage = EmailUtil.getMessageFromEmail(email, MailUtil.getInstance().getSession());
        // There is no null check, so an unmatched key id leaves signingKey null and getKeyID below
        // throws a NullPointerException.
        KeyPairInformation signingKey = KeyHelpers.getKeyPairForKeyId(context, key.getKeyId());

        long keyId = signingKey.getKeyID();

        // Encrypt to the sender's own key only
        KeyPairInformation[] encryptionKeys = { signingKey };

        // Decrypting the result needs the private half of the signing key, because it is the only
        // encryption key passed.
        return CryptoHelpers.signAndEncryptMessage(context, mimeMessage, keyId, passphrase, encryptionKeys);
    }
}

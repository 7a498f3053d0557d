/*
 * Produces a PGP signature for an email as a String, run as a BasePgpCallable task. The
 * constructor stores the signing Key, the Email and the passphrase, then injects userUtil. call()
 * looks up the local key pair for the Key and rebuilds a MimeMessage from the Email through the
 * shared mail session. It hands both to CryptoHelpers.signMessage.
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

public class SignCallable extends BasePgpCallable<String> {
    @Inject
    protected UserUtil userUtil;

    private Context context;
    private Key key;
    private Email email;
    private String passphrase;

    public SignCallable(Context context, Key key, Email email, String passphrase) {
        super();
        this.context = context;
        this.key = key;
        this.email = email;
        this.passphrase = passphrase;

        // Injection is the last step of the constructor, so userUtil is set before any caller can
        // invoke call().
        SecureMyEmailApplication.get(context).getDaggerMainComponent().inject(this);
    }

    @Override
    public String call() throws Exception {
        return getSignature(key, email);
    }

    private String getSignature(Key key, Email email) throws NoPrivateKeyFoundException, PGPException, FileNotFoundException, IOException, MessagingException {
        String keyId = "" + userUtil.getCurrentuser().getSmeId();
        // A null result means no local key pair matches the Key's id; the check below turns that
        // into a NoPrivateKeyFoundException, which propagates out of call().
        KeyPairInformation keys = KeyHelpers.getKeyPairForKeyId(context, key.getKeyId());

        if (keys == null) {
            throw new NoPrivateKeyFoundException("No private key found");
        }

        String armoredPrivateKey = KeyHelpers.exportPrivateKeyToString(SecureMyEmailApplication.getInstance().getApplicationContext(), keys.getKeyID(), false);

        long keyID = keys.getKeyID();
        MimeMessage mimeMessage = EmailUtil.getMessageFromEmail(email, MailUtil.getInstance().getSession());

        // The plain-text body is passed alongside the MIME message, and the returned String is
        // whatever signMessage produces.
        return CryptoHelpers.signMessage(context, mimeMessage, email.getPlainTextBodyDataString(), keyID, passphrase);
    }
}

/*
 * Signs and encrypts an email in one step and returns the CryptoHelpers result as a String.
 * Recipients come from one of two sources. By default KeyHelpers derives key pairs from the Email
 * itself, while the five-argument constructor supplies an explicit list of Keys. In either path
 * the message is rebuilt as a MimeMessage and the signing key pair is looked up by the Key's id.
 * signAndEncryptMessage then receives the signing key id, the passphrase and the recipient key
 * pairs.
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
import java.util.ArrayList;

import javax.inject.Inject;
import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.spongycastle.openpgp.PGPException;

public class SignEncryptCallable extends BasePgpCallable<String> {
    @Inject
    UserUtil userUtil;
    private Context context;
    private Key key;
    private Email email;
    private String passphrase;
    /**
     * Stays null unless the five-argument constructor sets it, and call() uses null to choose the
     * recipient lookup based on the Email.
     */
    private ArrayList<Key> publicKeys;

    public SignEncryptCallable(Context context, Key key, Email email, String passphrase) {
        super();
        this.context = context;
        this.key = key;
        this.email = email;
        this.passphrase = passphrase;

        SecureMyEmailApplication.get(context).getDaggerMainComponent().inject(this);
    }

    public SignEncryptCallable(Context context, Key key, Email email, String passphrase, ArrayList<Key> publicKeys) {
        // Delegating first means injection has already run before publicKeys is assigned.
        this(context, key, email, passphrase);
        this.publicKeys = publicKeys;
    }

    @Override
    public String call() throws Exception {
        // An empty but non-null list still takes the explicit-list overload.
        return publicKeys == null ? getSignedAndEncryptedMessage(key, email, passphrase)
                : getSignedAndEncryptedMessage(key, email, passphrase, publicKeys);
    }

    private String getSignedAndEncryptedMessage(Key key, Email email, String passphrase) throws PGPException, IOException, MessagingException {
        MimeMessage mimeMessage = EmailUtil.getMessageFromEmail(email, MailUtil.getInstance().getSession());
        KeyPairInformation[] encryptionKeys = KeyHelpers.getAllRecipientKeyPairs(context, email);
        KeyPairInformation signingKey = KeyHelpers.getKeyPairForKeyId(context, key.getKeyId());

        // If no key pair matches, signingKey is null and this line throws a NullPointerException
        // out of call().
        long keyId = signingKey.getKeyID();

        return CryptoHelpers.signAndEncryptMessage(context, mimeMessage, keyId, passphrase, encryptionKeys);
    }

    private String getSignedAndEncryptedMessage(Key key, Email email, String passphrase, ArrayList<Key> publicKeys) throws PGPException, IOException, MessagingException {
        MimeMessage mimeMessage = EmailUtil.getMessageFromEmail(email, MailUtil.getInstance().getSession());
        // Only the passed Keys decide the recipients here; the Email is not used to look up any
        // keys.
        KeyPairInformation[] encryptionKeys = KeyHelpers.getAllRecipientKeyPairs(context, publicKeys);
        KeyPairInformation signingKey = KeyHelpers.getKeyPairForKeyId(context, key.getKeyId());

        long keyId = signingKey.getKeyID();

        return CryptoHelpers.signAndEncryptMessage(context, mimeMessage, keyId, passphrase, encryptionKeys);
    }
}

/*
 * Builds a PGP-ready MIME message from an Email and encrypts it only to the sending user's own
 * active public key, not to the recipients.
 */
package com.bellano.dorvono.tasks.pgp;

import android.content.Context;

import com.elralin.pgp.KeyPairInformation;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.utils.EmailUtil;
import com.bellano.dorvono.utils.MailUtil;
import com.bellano.dorvono.utils.pgp.CryptoHelpers;
import com.bellano.dorvono.utils.pgp.KeyHelpers;

import java.io.IOException;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.spongycastle.openpgp.PGPException;

public class EncryptUnsecureEmailCallable extends BasePgpCallable<String> {

	private Email email;
	private Context context;
	
	public EncryptUnsecureEmailCallable(Context context, Email email) {
		this.context = context;
		this.email = email;
	}
	
	@Override
	public String call() throws Exception {
		return getEncryptedMessage(email);
	}
	
	private String getEncryptedMessage(Email email) throws PGPException, IOException, MessagingException {
		MailUtil mailUtil = MailUtil.getInstance();
		// Unlike the plain message builder, this uses the PGP variant of the email-to-MIME
		// conversion.
		MimeMessage mimeMessage = EmailUtil.getPGPMessageFromEmail(email, mailUtil.getSession());
		
		String encryptedMessage = null;
		// With no To recipients, the method returns null and the message is not encrypted.
		if (email.getToRecipients() != null) {
			// A one-element array is needed because encryptMessage takes an array of key pairs;
			// the only entry is the sender's key.
			KeyPairInformation keyPairInformations[] = new KeyPairInformation[1];
			String emailAddress = email.getSmeUser().getPrimaryEmailAddress();
			Key publicKey = email.getSmeUser().getActivePublicKey();
			KeyPairInformation keyPairInformation = KeyHelpers.getKeyPairForKeyId(context, publicKey.getKeyId());
			// If the active key's id is not in the keystore, encryption stops with a PGPException
			// naming the user's primary address.
			if (keyPairInformation == null) {
				throw new com.elralin.pgp.PGPException("Could not find public key for: " + emailAddress);
			}
			keyPairInformations[0] = keyPairInformation;

			encryptedMessage = CryptoHelpers.encryptMessage(context, mimeMessage, keyPairInformations);
		} else {
			encryptedMessage = null;
		}

		return encryptedMessage;
	}

}

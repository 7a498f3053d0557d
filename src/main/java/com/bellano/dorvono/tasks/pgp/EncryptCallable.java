/*
 * Builds a MIME message from an Email and encrypts it to its recipients' keys, returning the
 * armored result as a string. The recipient keys are looked up from the email itself, or from a
 * given list of keys when one was supplied.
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
import java.util.ArrayList;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.spongycastle.openpgp.PGPException;

import timber.log.Timber;

public class EncryptCallable extends BasePgpCallable<String> {

	private Email email;
	private Context context;
	/**
	 * Stays null when the two-argument constructor is used, which sends call() down the
	 * email-based key lookup.
	 */
	private ArrayList<Key> publicKeys;
	
	public EncryptCallable(Context context, Email email) {
		this.context = context;
		this.email = email;
	}
	
	public EncryptCallable(Context context, Email email, ArrayList<Key> publicKeys) {
		this(context, email);
		this.publicKeys = publicKeys;
	}
	
	@Override
	public String call() throws Exception {
		return (publicKeys == null) ? getEncryptedMessage(email) : getEncryptedMessage(email, publicKeys);
	}
	
	/**
	 * Builds the MIME message first, then resolves recipient key pairs from the email's addresses
	 * and encrypts the message to all of them.
	 */
	private String getEncryptedMessage(Email email) throws PGPException, IOException, MessagingException {
		MailUtil mailUtil = MailUtil.getInstance();
		MimeMessage mimeMessage = EmailUtil.getMessageFromEmail(email, mailUtil.getSession());
		
		String encryptedMessage = null;
		// Only the To list is checked; with no To recipients the method returns null and nothing
		// is encrypted.
		if (email.getToRecipients() != null) {
			KeyPairInformation[] keyPairInformations = KeyHelpers.getAllRecipientKeyPairs(context, email);

			Timber.d("Encrypting message...");
			encryptedMessage = CryptoHelpers.encryptMessage(context, mimeMessage, keyPairInformations);
		} else {
			encryptedMessage = null;
		}

		return encryptedMessage;
	}
	
	/**
	 * Same as the email-based variant, but the key pairs come from the given Key list, not from
	 * the email's addresses.
	 */
	private String getEncryptedMessage(Email email, ArrayList<Key> publicKeys) throws PGPException, IOException, MessagingException {
		MailUtil mailUtil = MailUtil.getInstance();
		MimeMessage mimeMessage = EmailUtil.getMessageFromEmail(email, mailUtil.getSession());


		String encryptedMessage = null;
		if (email.getToRecipients() != null) {
			KeyPairInformation[] keyPairInformations = KeyHelpers.getAllRecipientKeyPairs(context, publicKeys);

			Timber.d("Encrypting message...");
			encryptedMessage = CryptoHelpers.encryptMessage(context, mimeMessage, keyPairInformations);
		} else {
			encryptedMessage = null;
		}

		return encryptedMessage;
	}
	
}

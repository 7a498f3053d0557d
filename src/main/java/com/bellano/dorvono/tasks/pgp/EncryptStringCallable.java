/*
 * Encrypts a plain string to a list of public keys and returns the encrypted text.
 */
package com.bellano.dorvono.tasks.pgp;

import android.content.Context;

import com.elralin.pgp.KeyPairInformation;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.utils.pgp.CryptoHelpers;
import com.bellano.dorvono.utils.pgp.KeyHelpers;

import java.io.IOException;
import java.util.ArrayList;

import javax.mail.MessagingException;

import org.spongycastle.openpgp.PGPException;

import timber.log.Timber;

public class EncryptStringCallable extends BasePgpCallable<String> {

	private String encryptableString;
	private Context context;
	/**
	 * Supplies the recipient key pairs; if it is null, the task returns null instead of
	 * encrypting.
	 */
	private ArrayList<Key> publicKeys;
	
	public EncryptStringCallable(Context context, String encryptableString, ArrayList<Key> publicKeys) {
		this.context = context;
		this.encryptableString = encryptableString;
		this.publicKeys = publicKeys;
	}
	
	@Override
	public String call() throws Exception {
		return getEncryptedString(encryptableString, publicKeys);
	}
	
	private String getEncryptedString(String encryptableString, ArrayList<Key> publicKeys) throws PGPException, IOException, MessagingException {
		String encryptedMessage = null;

		if (publicKeys != null) {
			// Converts the model keys into keystore key pairs so that the string is encrypted to
			// every one of them in one pass.
			KeyPairInformation[] keyPairInformations = KeyHelpers.getAllRecipientKeyPairs(context, publicKeys);
			Timber.d("Encrypting message...");
			encryptedMessage = CryptoHelpers.encryptStringWithMultiplePublicKey(context, encryptableString, keyPairInformations);
		} else {
			encryptedMessage = null;
		}

		return encryptedMessage;
	}

}

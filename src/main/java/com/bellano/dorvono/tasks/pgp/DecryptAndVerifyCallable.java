/*
 * Decrypts an encrypted data file with a password, verifies its signature, and returns the
 * plaintext file path with the verification status.
 */
package com.bellano.dorvono.tasks.pgp;

import android.content.Context;

import com.bellano.dorvono.model.VerificationStatus;
import com.bellano.dorvono.model.pgp.DecryptedPgpMessage;
import com.bellano.dorvono.utils.FileUtil;
import com.bellano.dorvono.utils.pgp.CryptoHelpers;

public class DecryptAndVerifyCallable extends BasePgpCallable<DecryptedPgpMessage> {

	private String encryptedDataFileName;
	private String password;
	private Context context;
	
	public DecryptAndVerifyCallable(Context context, String encryptedDataFileName, String password) {
		this.context = context;
		this.encryptedDataFileName = encryptedDataFileName;
		this.password = password;
	}
	
	@Override
	public DecryptedPgpMessage call() throws Exception {
		// Each call uses the same temporary file name, so one decryption's output replaces the
		// previous one's.
		String outputFileName = FileUtil.getPathForTemporaryFile(context, "DecryptedPlainTextData.txt");
		// The plaintext is written to outputFileName, and only the verification status is returned
		// here.
		VerificationStatus verificationStatus = CryptoHelpers.decryptAndVerify(context, encryptedDataFileName, password, outputFileName);

		return new DecryptedPgpMessage(context, outputFileName, verificationStatus);
	}
	

}

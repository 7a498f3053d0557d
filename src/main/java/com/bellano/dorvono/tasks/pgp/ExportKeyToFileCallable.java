/*
 * Exports a key pair's public part to a file and returns that file's absolute path.
 */
package com.bellano.dorvono.tasks.pgp;

import android.content.Context;

import com.bellano.dorvono.utils.pgp.KeyHelpers;

public class ExportKeyToFileCallable extends BasePgpCallable<String> {
	
	private Context context;
	/**
	 * Package-private, unlike the context field.
	 */
	long keyId;

	public ExportKeyToFileCallable(Context context, long keyId) {
		this.context = context;
		this.keyId = keyId;
	}
	
	@Override
	public String call() throws Exception {
		return KeyHelpers.exportKeyPairToPublicFile(context, keyId).getAbsolutePath();
	}
}

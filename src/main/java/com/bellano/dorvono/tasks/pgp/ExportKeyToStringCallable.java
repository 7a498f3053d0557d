/*
 * Exports a key as an armored string, choosing private or public export from the key's type.
 */
package com.bellano.dorvono.tasks.pgp;

import android.content.Context;

import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.utils.pgp.KeyHelpers;

import timber.log.Timber;

public class ExportKeyToStringCallable extends BasePgpCallable<String> {
	
	private Context context;
	private Key key;

	public ExportKeyToStringCallable(Context context, Key key) {
		this.context = context;
		this.key = key;
	}
	
	@Override
	public String call() throws Exception {
		String keyString = null;
		try
		{
			// The match is exact and case-sensitive: only "private" exports the private key, and
			// any other type exports the public key.
			if (key.getKeyType().equals("private"))
			{
				keyString = KeyHelpers.exportPrivateKeyToString(context, key.getKeyId());
			} else {
				keyString = KeyHelpers.exportPublicKeyToString(context, key.getKeyId());
			}
		} catch (Exception e) {
			// The message is logged and the same exception is rethrown, so callers still see the
			// failure.
			Timber.d(e.getMessage());
			throw e;
		}
		return keyString;
	}
}

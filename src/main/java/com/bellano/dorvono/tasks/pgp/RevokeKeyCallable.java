/*
 * Revokes the key with the given id and returns true; failures surface only as exceptions.
 */
package com.bellano.dorvono.tasks.pgp;

import android.content.Context;

import com.bellano.dorvono.utils.pgp.KeyHelpers;

public class RevokeKeyCallable extends BasePgpCallable<Boolean> {

	private Context context;
	private long keyId;

	public RevokeKeyCallable(Context context, long keyId) {
		this.context = context;
		this.keyId = keyId;
	}
	
	@Override
	public Boolean call() throws Exception {
		KeyHelpers.revokeKey(context, keyId);
		return true;
	}

}

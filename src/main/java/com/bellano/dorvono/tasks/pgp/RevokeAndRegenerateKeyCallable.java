/*
 * Revokes an existing key and then generates a replacement through the parent task's generation
 * step.
 */
package com.bellano.dorvono.tasks.pgp;

import android.content.Context;

import com.bellano.dorvono.R;
import com.bellano.dorvono.callbacks.ProgressListener;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.utils.pgp.KeyHelpers;

public class RevokeAndRegenerateKeyCallable extends GenerateKeyCallable {

	private long keyId;

	public RevokeAndRegenerateKeyCallable(Context context, long previousKeyId, SmeUser smeUser, String passphrase, ProgressListener progressListener) {
		super(context, smeUser, passphrase, progressListener);
		this.keyId = previousKeyId;
	}

	@Override
	public Key call() throws Exception {
		// The progress message is shown only when a listener was given; if revocation throws, no
		// new key is generated.
		if (progressListener != null) progressListener.update(context.getString(R.string.revoking_keys));
		KeyHelpers.revokeKey(context, keyId);
		return super.call();
	}

}

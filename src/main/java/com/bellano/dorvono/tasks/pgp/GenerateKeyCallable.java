/*
 * Generates a new key for a user with a passphrase, reporting progress to an optional listener.
 */
package com.bellano.dorvono.tasks.pgp;

import android.content.Context;

import com.bellano.dorvono.callbacks.ProgressListener;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.utils.pgp.KeyHelpers;

public class GenerateKeyCallable extends BasePgpCallable<Key> {

	/**
	 * These fields are protected so that subclasses such as the revoke-and-regenerate task can
	 * read them.
	 */
	protected Context context;
	protected SmeUser smeUser;
	protected String passphrase;
	protected ProgressListener progressListener;


	public GenerateKeyCallable(Context context, SmeUser smeUser, String passphrase) {
		this.context = context;
		this.smeUser = smeUser;
		this.passphrase = passphrase;
	}

	public GenerateKeyCallable(Context context, SmeUser smeUser, String passphrase, ProgressListener progressListener) {
		this(context, smeUser, passphrase);
		// With the three-argument constructor, progressListener stays null and is passed to the
		// key helper as null.
		this.progressListener = progressListener;
	}

	@Override
	public Key call() throws Exception {
		return KeyHelpers.generateKey(context, smeUser, passphrase, progressListener);
	}
}

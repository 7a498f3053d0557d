/*
 * Generates the account's key pair, stores both keys on the application object, uploads them to
 * the server, and then posts an event on the scoped bus. The bus is injected by Dagger, either in
 * the context constructor or lazily in call().
 */
package com.bellano.dorvono.tasks.pgp;

import android.content.Context;

import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.eventbus.events.EncryptionKeysGeneratedEvent;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.utils.pgp.KeyHelpers;

import javax.inject.Inject;

public class GenerateEmailPasswordKeyCallable extends BasePgpCallable<com.bellano.dorvono.model.Key[]> {

	@Inject
	ScopedBus scopedBus;

	protected Context context;
	protected SmeUser smeUser;

	/**
	 * This constructor leaves context and scopedBus unset; call() fills in both before it uses
	 * them.
	 */
	public GenerateEmailPasswordKeyCallable(SmeUser smeUser) {
		this.smeUser = smeUser;
	}

	public GenerateEmailPasswordKeyCallable(Context context, SmeUser smeUser) {
		this(smeUser);
		this.context = context;
		
	    SecureMyEmailApplication.get(context).getDaggerMainComponent().inject(this);
	}

	@Override
	public com.bellano.dorvono.model.Key[] call() throws Exception {
		if (context == null) context = SecureMyEmailApplication.getInstance();
		if (scopedBus == null) SecureMyEmailApplication.get(context).getDaggerMainComponent().inject(this);

		com.bellano.dorvono.model.Key generatedPublicKeys[] = KeyHelpers.generateEmailAccountPasswordKey(context, smeUser);

		// Index 0 is kept as the public key and index 1 as the private key, so the helper must
		// return them in that order.
		SecureMyEmailApplication.getInstance().setAccountPublicKey(generatedPublicKeys[0]);
		SecureMyEmailApplication.getInstance().setAccountPrivateKey(generatedPublicKeys[1]);

		KeyApi keyApi = new KeyApi(context);

		// The private key is uploaded before the public key; the event is posted only after both
		// uploads return without throwing.
		keyApi.uploadAndUpdateKey(generatedPublicKeys[1], null);
		keyApi.uploadAndUpdateKey(generatedPublicKeys[0], null);

		scopedBus.post(new EncryptionKeysGeneratedEvent());

		return generatedPublicKeys;
	}
}

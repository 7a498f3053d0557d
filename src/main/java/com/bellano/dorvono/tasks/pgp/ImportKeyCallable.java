/*
 * Imports one key's content into the keystore, copies the primary key's ids and fingerprint onto
 * the model key, and marks its provider row as synced.
 */
package com.bellano.dorvono.tasks.pgp;

import android.content.ContentResolver;
import android.content.Context;

import com.elralin.pgp.KeyPairInformation;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.provider.generated.pgpkey.PgpKeySelection;
import com.bellano.dorvono.utils.pgp.KeyHelpers;

public class ImportKeyCallable extends BasePgpCallable<Key> {
	
	private Context context;
	private ContentResolver contentResolver;
	private Key key;

	public ImportKeyCallable(Context context, Key key) {
		this.context = context;
		this.key = key;
		this.contentResolver = context.getContentResolver();
	}
	
	@Override
	public Key call() throws Exception {
		// A null key is returned as null without any work.
		if (key != null) {

			String keyContent = key.getContent();

			KeyPairInformation keyPairInformation[] = KeyHelpers.importKeyIntoKeyStoreFromContent(context, keyContent);
			// If the import yields no key pairs, the key comes back unchanged and is not marked
			// synced.
			if (keyPairInformation != null && keyPairInformation.length != 0) {
				// The first returned entry is taken as the primary key.
				KeyPairInformation primeKey = keyPairInformation[0];

				key.setKeyIdHex(primeKey.getKeyIDHex());
				key.setFingerprint(primeKey.getFingerprint());
				key.setKeyId(primeKey.getKeyID());
				
				markKeySynced(key);
			}
		}
		
		return key;
	}
	
	/**
	 * Sets the synced flag, then writes all of the key's content values to the row that matches
	 * its server key id.
	 */
	private void markKeySynced(Key key) {
		key.setIsSynced(true);
		PgpKeySelection where = new PgpKeySelection();
		where.serverKeyId(key.getServerKeyId());
		key.getContentValues().update(contentResolver, where);
	}


}

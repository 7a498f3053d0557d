/*
 * Imports several keys into the keystore in order. For each key it copies the primary key's ids,
 * fingerprint and first subkey id onto the model key, then marks its provider row as synced.
 */
package com.bellano.dorvono.tasks.pgp;

import android.content.ContentResolver;
import android.content.Context;

import com.elralin.pgp.KeyPairInformation;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.provider.generated.pgpkey.PgpKeySelection;
import com.bellano.dorvono.utils.pgp.KeyHelpers;

public class ImportKeysCallable extends BasePgpCallable<Key[]> {
	
	private Context context;
	private ContentResolver contentResolver;
	private Key keys[];

	public ImportKeysCallable(Context context, Key... keys) {
		this.context = context;
		this.keys = keys;
		this.contentResolver = context.getContentResolver();
	}
	
	@Override
	public Key[] call() throws Exception {
		// Null entries are skipped and stay null in the returned array, which is the same array
		// that was passed in, with its keys updated in place.
		for (Key key : keys) {
			if (key != null) {

				String keyContents = key.getContent();

				KeyPairInformation keyPairInformations[] = KeyHelpers.importKeyIntoKeyStoreFromContent(context, keyContents);
				if (keyPairInformations != null && keyPairInformations.length != 0) {
					KeyPairInformation primeKey = keyPairInformations[0];

					key.setKeyIdHex(primeKey.getKeyIDHex());
					key.setFingerprint(primeKey.getFingerprint());
					key.setKeyId(primeKey.getKeyID());
					
					// The first public subkey's id is stored; a key with no subkeys gets 0 as its
					// subkey id.
					if (primeKey.getPublicSubKeys().length > 0) {
						key.setSubKeyId(primeKey.getPublicSubKeys()[0].getKeyID());
					} else {
						key.setSubKeyId(0L);
					}

					markKeySynced(key);
				}
			}
		}
		
		return keys;
	}
	
	/**
	 * Updates the provider row with the same server key id as the key, writing all of its content
	 * values after setting the synced flag.
	 */
	private void markKeySynced(Key key) {
		key.setIsSynced(true);
		PgpKeySelection where = new PgpKeySelection();
		where.serverKeyId(key.getServerKeyId());
		key.getContentValues().update(contentResolver, where);
	}

}

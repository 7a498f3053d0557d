/*
 * Removes a key by id, first from the content provider's key table and then from the keystore.
 */
package com.bellano.dorvono.tasks.pgp;

import android.content.Context;

import com.bellano.dorvono.provider.generated.pgpkey.PgpKeySelection;
import com.bellano.dorvono.utils.pgp.KeyHelpers;

public class DeleteKeyFromDeviceCallable extends BasePgpCallable<Boolean> {

	protected long keyId;
	protected Context context;
	
	public DeleteKeyFromDeviceCallable(Context context, long keyId) {
		this.context = context;
		this.keyId = keyId;
	}
	
	@Override
	public Boolean call() throws Exception {
		deleteKeyFromDatabase();
		deleteKeyFromKeyStore();
		
		return true;
	}
	
	public void deleteKeyFromDatabase() {
		PgpKeySelection where = new PgpKeySelection();
		where.keyId(keyId);
		
		where.delete(context.getContentResolver());
	}
	
	public void deleteKeyFromKeyStore() {

        KeyHelpers.deleteKeyPairFromKeystore(context, keyId);
	}

}

/*
 * Wraps one key upsert as a callable, handing the key and the inherited content resolver to
 * DbUtil.upsertKey and returning the Key it gives back.
 */
package com.bellano.dorvono.tasks.db;

import android.content.Context;

import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.utils.DbUtil;

public class UpsertKeyInDatabaseCallable extends BaseContentProviderCallable<Key> {

	private Key key;

	public UpsertKeyInDatabaseCallable(Context context, Key key) {
		super(context);
		this.key = key;
	}

	@Override
	public Key call() throws Exception {
		return DbUtil.upsertKey(key, contentResolver);
	}
}

package com.bellano.dorvono.provider.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bellano.dorvono.provider.generated.SQLiteHelper;
import com.bellano.dorvono.provider.generated.base.BaseSQLiteOpenHelperCallbacks;
import com.bellano.dorvono.utils.DbUtil;

import timber.log.Timber;

/**
 * Hooks of the app into the SQLite helper: on a schema upgrade the cached tables are dropped and created anew
 * (the data comes again from the servers).
 */
public class SQLiteHelperCallbacks extends BaseSQLiteOpenHelperCallbacks {

    @Override
    public void onUpgrade(Context context, SQLiteDatabase db, int oldVersion, int newVersion) {
        Timber.d("Upgrading database from version %d to %d", oldVersion, newVersion);
        DbUtil.dropAllTables(db);
        SQLiteHelper.getInstance(context).onCreate(db);
    }
}

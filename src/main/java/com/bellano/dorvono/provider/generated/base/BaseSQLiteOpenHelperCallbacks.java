package com.bellano.dorvono.provider.generated.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Easy-to-use callbacks for hooking into the SQLiteOpenHelper's callbacks.
 */
public class BaseSQLiteOpenHelperCallbacks {
    private static final String TAG = BaseSQLiteOpenHelperCallbacks.class.getSimpleName();

    public void onPreCreate(Context context, SQLiteDatabase db) {
        /* do nothing */
    }

    public void onPostCreate(Context context, SQLiteDatabase db) {
        /* do nothing */
    }

    public void onUpgrade(Context context, SQLiteDatabase db, int oldVersion, int newVersion) {
        /* do nothing */
    }

    public void onOpen(Context context, SQLiteDatabase db) {
        /* do nothing */
    }
}

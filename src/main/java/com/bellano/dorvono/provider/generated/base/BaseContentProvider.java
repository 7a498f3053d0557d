package com.bellano.dorvono.provider.generated.base;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.BaseColumns;

import com.bellano.dorvono.provider.generated.QueryParams;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

/**
 * SQLite-backed content provider: each URI is resolved by {@link #getQueryParams(Uri, String, String[])} to a table
 * (with the joins the projection needs); every change is notified on the URI it was made through.
 * Query parameter understood on query URIs: {@link #QUERY_GROUP_BY} (set by {@link AbstractSelection#groupBy(String)}).
 */
public abstract class BaseContentProvider extends ContentProvider {
    public static final String QUERY_GROUP_BY = "groupBy";

    private SQLiteOpenHelper mSqLiteOpenHelper;

    protected abstract SQLiteOpenHelper createSqLiteOpenHelper();

    protected abstract boolean hasDebug();

    protected abstract QueryParams getQueryParams(Uri uri, String selection, String[] projection);

    @Override
    public boolean onCreate() {
        mSqLiteOpenHelper = createSqLiteOpenHelper();
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = getQueryParams(uri, null, null).table;
        if (hasDebug()) Timber.d("insert uri=%s values=%s", uri, values);
        long rowId = mSqLiteOpenHelper.getWritableDatabase().insertOrThrow(table, null, values);
        if (rowId == -1) return null;
        notifyChange(uri);
        return ContentUris.withAppendedId(withoutQuery(uri), rowId);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        String table = getQueryParams(uri, null, null).table;
        if (hasDebug()) Timber.d("bulkInsert uri=%s values.length=%d", uri, values.length);
        SQLiteDatabase db = mSqLiteOpenHelper.getWritableDatabase();
        int res = 0;
        db.beginTransaction();
        try {
            for (ContentValues v : values) {
                long id = db.insertOrThrow(table, null, v);
                if (id != -1) res++;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (res != 0) notifyChange(uri);
        return res;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        QueryParams queryParams = getQueryParams(uri, selection, null);
        if (hasDebug()) Timber.d("update uri=%s values=%s selection=%s selectionArgs=%s", uri, values, queryParams.selection,
                Arrays.toString(selectionArgs));
        int res = mSqLiteOpenHelper.getWritableDatabase().update(queryParams.table, values, queryParams.selection, selectionArgs);
        if (res != 0) notifyChange(uri);
        return res;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        QueryParams queryParams = getQueryParams(uri, selection, null);
        if (hasDebug()) Timber.d("delete uri=%s selection=%s selectionArgs=%s", uri, queryParams.selection,
                Arrays.toString(selectionArgs));
        int res = mSqLiteOpenHelper.getWritableDatabase().delete(queryParams.table, queryParams.selection, selectionArgs);
        if (res != 0) notifyChange(uri);
        return res;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String groupBy = uri.getQueryParameter(QUERY_GROUP_BY);
        QueryParams queryParams = getQueryParams(uri, selection, projection);
        projection = qualifyIdColumn(projection, queryParams);
        String orderBy = sortOrder == null ? queryParams.orderBy : sortOrder;
        if (hasDebug()) Timber.d("query uri=%s tables=%s projection=%s selection=%s selectionArgs=%s groupBy=%s orderBy=%s", uri,
                queryParams.tablesWithJoins, Arrays.toString(projection), queryParams.selection, Arrays.toString(selectionArgs),
                groupBy, orderBy);
        Cursor res = mSqLiteOpenHelper.getReadableDatabase().query(queryParams.tablesWithJoins, projection, queryParams.selection,
                selectionArgs, groupBy, null, orderBy);
        res.setNotificationUri(getContext().getContentResolver(), withoutQuery(uri));
        return res;
    }

    /**
     * Runs the operations in one transaction.
     */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        SQLiteDatabase db = mSqLiteOpenHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Closes the database.
     */
    @Override
    public void shutdown() {
        mSqLiteOpenHelper.close();
    }

    /**
     * With joined tables, the id column is ambiguous: it is taken from the queried table. A {@code null} projection
     * (all columns of all joined tables) gets the table's id appended last, so that "_id" looks up the table's own.
     */
    private static String[] qualifyIdColumn(String[] projection, QueryParams queryParams) {
        String qualifiedId = queryParams.table + "." + queryParams.idColumn + " AS " + BaseColumns._ID;
        if (projection == null) {
            if (queryParams.table.equals(queryParams.tablesWithJoins)) return null;
            return new String[] {"*", qualifiedId};
        }
        String[] res = new String[projection.length];
        for (int i = 0; i < projection.length; i++) {
            res[i] = projection[i].equals(queryParams.idColumn) ? qualifiedId : projection[i];
        }
        return res;
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(withoutQuery(uri), null);
    }

    private static Uri withoutQuery(Uri uri) {
        return uri.buildUpon().clearQuery().build();
    }
}

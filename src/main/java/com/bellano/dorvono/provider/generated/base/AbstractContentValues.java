package com.bellano.dorvono.provider.generated.base;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

/**
 * Base of the content values wrappers: holds the values to write into one table.
 */
public abstract class AbstractContentValues<T extends AbstractContentValues<?>> {
    protected final ContentValues mContentValues = new ContentValues();

    /**
     * Returns the content URI of the table these values are for.
     */
    protected abstract Uri baseUri();

    /**
     * Returns the URI to use to insert or update these values.
     */
    public Uri uri() {
        return baseUri();
    }

    /**
     * Returns the {@code ContentValues} wrapped by this object.
     */
    public ContentValues values() {
        return mContentValues;
    }

    /**
     * Inserts a row into the table using the values stored by this object.
     *
     * @param resolver The content resolver to use.
     * @return The URI of the new row.
     */
    public Uri insert(ContentResolver resolver) {
        return resolver.insert(uri(), values());
    }

    /**
     * Updates the rows matching the given selection (all rows if {@code null}) with the values stored by this object.
     *
     * @param resolver The content resolver to use.
     * @param where    The selection to use (can be {@code null}).
     * @return The number of rows updated.
     */
    public int update(ContentResolver resolver, AbstractSelection<?> where) {
        return resolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }
}

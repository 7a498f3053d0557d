/*
 * Builds a filter and sort order for the email_provider_provider table by chained calls, then runs
 * it. Each column method hands the column name and values to a condition helper inherited from
 * AbstractSelection and returns this. A call like new
 * EmailProviderProviderSelection().serverId(3).orderByName() therefore accumulates state in one
 * object. The query methods and getCursorLoader read that state back through uri(), sel(), args()
 * and order() at the moment they are called. They then wrap the result in an
 * EmailProviderProviderCursor, so conditions added after a query call do not affect that query.
 */
package com.bellano.dorvono.provider.generated.emailproviderprovider;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import com.bellano.dorvono.provider.generated.base.AbstractSelection;

import java.util.Date;

/**
 * Selection for the {@code email_provider_provider} table.
 */
public class EmailProviderProviderSelection extends AbstractSelection<EmailProviderProviderSelection> {
    @Override
    protected Uri baseUri() {
        return EmailProviderProviderColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code EmailProviderProviderCursor} object, which is positioned before the first entry, or null.
     */
    public EmailProviderProviderCursor query(ContentResolver contentResolver, String[] projection) {
        // ContentResolver.query may return null, for example when no provider answers the URI.
        // That null is returned as is rather than wrapped, so callers must check it before
        // reading.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), order());
        if (cursor == null) return null;
        return new EmailProviderProviderCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code EmailProviderProviderCursor} object, which is positioned before the first entry, or null.
     */
    public EmailProviderProviderCursor query(ContentResolver contentResolver) {
        // A null projection asks for every column.
        return query(contentResolver, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param context The context to use for the query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code EmailProviderProviderCursor} object, which is positioned before the first entry, or null.
     */
    public EmailProviderProviderCursor query(Context context, String[] projection) {
        // Same steps as the ContentResolver overload, going through the context's resolver.
        Cursor cursor = context.getContentResolver().query(uri(), projection, sel(), args(), order());
        if (cursor == null) return null;
        return new EmailProviderProviderCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param context The context to use for the query.
     * @return A {@code EmailProviderProviderCursor} object, which is positioned before the first entry, or null.
     */
    public EmailProviderProviderCursor query(Context context) {
        return query(context, null);
    }

    @Override
    public CursorLoader getCursorLoader(Context context, String[] projection) {
        // sel(), args() and order() are evaluated here, so conditions added to this selection
        // after the loader is created do not reach its query.
        return new CursorLoader(context, uri(), projection, sel(), args(), order()) {
            @Override
            public Cursor loadInBackground() {
                // Wrapping the background result lets whoever receives the loaded cursor cast it
                // to EmailProviderProviderCursor and use its typed getters.
                return new EmailProviderProviderCursor(super.loadInBackground());
            }
        };
    }

    public EmailProviderProviderSelection id(long... value) {
        // The column is qualified as email_provider_provider._id, which keeps the reference
        // unambiguous in SQL if the query also reads another table with an _id column. A long
        // array is not an Object array, so the values go through toObjectArray, while String and
        // Date arrays are passed directly.
        addEquals(EmailProviderProviderColumns.TABLE_NAME + "." + EmailProviderProviderColumns._ID, toObjectArray(value));
        return this;
    }

    public EmailProviderProviderSelection idNot(long... value) {
        addNotEquals(EmailProviderProviderColumns.TABLE_NAME + "." + EmailProviderProviderColumns._ID, toObjectArray(value));
        return this;
    }

    /**
     * With desc set to true the largest id comes first.
     */
    public EmailProviderProviderSelection orderById(boolean desc) {
        orderBy(EmailProviderProviderColumns.TABLE_NAME + "." + EmailProviderProviderColumns._ID, desc);
        return this;
    }

    /**
     * Ascending, the same as orderById(false).
     */
    public EmailProviderProviderSelection orderById() {
        return orderById(false);
    }

    /**
     * Unlike _id, the data columns are referenced by their bare names, not qualified with the
     * table name.
     */
    public EmailProviderProviderSelection name(String... value) {
        addEquals(EmailProviderProviderColumns.NAME, value);
        return this;
    }

    public EmailProviderProviderSelection nameNot(String... value) {
        addNotEquals(EmailProviderProviderColumns.NAME, value);
        return this;
    }

    public EmailProviderProviderSelection nameLike(String... value) {
        addLike(EmailProviderProviderColumns.NAME, value);
        return this;
    }

    public EmailProviderProviderSelection nameContains(String... value) {
        addContains(EmailProviderProviderColumns.NAME, value);
        return this;
    }

    public EmailProviderProviderSelection nameStartsWith(String... value) {
        addStartsWith(EmailProviderProviderColumns.NAME, value);
        return this;
    }

    public EmailProviderProviderSelection nameEndsWith(String... value) {
        addEndsWith(EmailProviderProviderColumns.NAME, value);
        return this;
    }

    public EmailProviderProviderSelection orderByName(boolean desc) {
        orderBy(EmailProviderProviderColumns.NAME, desc);
        return this;
    }

    /**
     * Ascending, the same as orderByName(false).
     */
    public EmailProviderProviderSelection orderByName() {
        orderBy(EmailProviderProviderColumns.NAME, false);
        return this;
    }

    /**
     * Like id, this long column needs toObjectArray for its varargs. The range methods below take
     * a single value each, while the equality methods take any number.
     */
    public EmailProviderProviderSelection serverId(long... value) {
        addEquals(EmailProviderProviderColumns.SERVER_ID, toObjectArray(value));
        return this;
    }

    public EmailProviderProviderSelection serverIdNot(long... value) {
        addNotEquals(EmailProviderProviderColumns.SERVER_ID, toObjectArray(value));
        return this;
    }

    public EmailProviderProviderSelection serverIdGt(long value) {
        addGreaterThan(EmailProviderProviderColumns.SERVER_ID, value);
        return this;
    }

    public EmailProviderProviderSelection serverIdGtEq(long value) {
        addGreaterThanOrEquals(EmailProviderProviderColumns.SERVER_ID, value);
        return this;
    }

    public EmailProviderProviderSelection serverIdLt(long value) {
        addLessThan(EmailProviderProviderColumns.SERVER_ID, value);
        return this;
    }

    public EmailProviderProviderSelection serverIdLtEq(long value) {
        addLessThanOrEquals(EmailProviderProviderColumns.SERVER_ID, value);
        return this;
    }

    public EmailProviderProviderSelection orderByServerId(boolean desc) {
        orderBy(EmailProviderProviderColumns.SERVER_ID, desc);
        return this;
    }

    /**
     * Ascending, the same as orderByServerId(false).
     */
    public EmailProviderProviderSelection orderByServerId() {
        orderBy(EmailProviderProviderColumns.SERVER_ID, false);
        return this;
    }

    /**
     * created_at is written by the content-values class as epoch milliseconds from Date.getTime().
     * The Long overload below takes such millisecond values directly instead of a Date.
     */
    public EmailProviderProviderSelection createdAt(Date... value) {
        addEquals(EmailProviderProviderColumns.CREATED_AT, value);
        return this;
    }

    public EmailProviderProviderSelection createdAtNot(Date... value) {
        addNotEquals(EmailProviderProviderColumns.CREATED_AT, value);
        return this;
    }

    /**
     * For callers holding the stored number rather than a Date, e.g. 1000L for one second past the
     * epoch.
     */
    public EmailProviderProviderSelection createdAt(Long... value) {
        addEquals(EmailProviderProviderColumns.CREATED_AT, value);
        return this;
    }

    public EmailProviderProviderSelection createdAtAfter(Date value) {
        addGreaterThan(EmailProviderProviderColumns.CREATED_AT, value);
        return this;
    }

    public EmailProviderProviderSelection createdAtAfterEq(Date value) {
        addGreaterThanOrEquals(EmailProviderProviderColumns.CREATED_AT, value);
        return this;
    }

    public EmailProviderProviderSelection createdAtBefore(Date value) {
        addLessThan(EmailProviderProviderColumns.CREATED_AT, value);
        return this;
    }

    public EmailProviderProviderSelection createdAtBeforeEq(Date value) {
        addLessThanOrEquals(EmailProviderProviderColumns.CREATED_AT, value);
        return this;
    }

    public EmailProviderProviderSelection orderByCreatedAt(boolean desc) {
        orderBy(EmailProviderProviderColumns.CREATED_AT, desc);
        return this;
    }

    /**
     * Ascending, the same as orderByCreatedAt(false).
     */
    public EmailProviderProviderSelection orderByCreatedAt() {
        orderBy(EmailProviderProviderColumns.CREATED_AT, false);
        return this;
    }

    /**
     * The updated_at filters mirror the created_at ones method for method, against the other
     * timestamp column.
     */
    public EmailProviderProviderSelection updatedAt(Date... value) {
        addEquals(EmailProviderProviderColumns.UPDATED_AT, value);
        return this;
    }

    public EmailProviderProviderSelection updatedAtNot(Date... value) {
        addNotEquals(EmailProviderProviderColumns.UPDATED_AT, value);
        return this;
    }

    /**
     * Takes raw epoch milliseconds, matching what putUpdatedAt(Long) stores unchanged.
     */
    public EmailProviderProviderSelection updatedAt(Long... value) {
        addEquals(EmailProviderProviderColumns.UPDATED_AT, value);
        return this;
    }

    public EmailProviderProviderSelection updatedAtAfter(Date value) {
        addGreaterThan(EmailProviderProviderColumns.UPDATED_AT, value);
        return this;
    }

    public EmailProviderProviderSelection updatedAtAfterEq(Date value) {
        addGreaterThanOrEquals(EmailProviderProviderColumns.UPDATED_AT, value);
        return this;
    }

    public EmailProviderProviderSelection updatedAtBefore(Date value) {
        addLessThan(EmailProviderProviderColumns.UPDATED_AT, value);
        return this;
    }

    public EmailProviderProviderSelection updatedAtBeforeEq(Date value) {
        addLessThanOrEquals(EmailProviderProviderColumns.UPDATED_AT, value);
        return this;
    }

    public EmailProviderProviderSelection orderByUpdatedAt(boolean desc) {
        orderBy(EmailProviderProviderColumns.UPDATED_AT, desc);
        return this;
    }

    /**
     * Sorts ascending, oldest first; orderByUpdatedAt(true) puts the largest millisecond value,
     * the most recent, first.
     */
    public EmailProviderProviderSelection orderByUpdatedAt() {
        orderBy(EmailProviderProviderColumns.UPDATED_AT, false);
        return this;
    }
}

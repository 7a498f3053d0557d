/*
 * Builds filter and sort clauses for the email_provider_instruction table through chained calls,
 * then runs them against the content provider at EmailProviderInstructionColumns.CONTENT_URI. Each
 * filter method passes its column name and values to an AbstractSelection helper and returns this,
 * so conditions build up in the same object. The query overloads and getCursorLoader then read
 * sel(), args() and order() from it. Results come back wrapped in EmailProviderInstructionCursor,
 * so rows can be read through the EmailProviderInstructionModel getters. The same object also
 * serves as the where argument of EmailProviderInstructionContentValues.update, which reads only
 * sel() and args().
 */
package com.bellano.dorvono.provider.generated.emailproviderinstruction;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import com.bellano.dorvono.provider.generated.base.AbstractSelection;

import java.util.Date;

/**
 * Selection for the {@code email_provider_instruction} table.
 */
public class EmailProviderInstructionSelection extends AbstractSelection<EmailProviderInstructionSelection> {
    /**
     * Supplies the provider URI that the query overloads and getCursorLoader reach through uri();
     * EmailProviderInstructionContentValues uses the same URI.
     */
    @Override
    protected Uri baseUri() {
        return EmailProviderInstructionColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code EmailProviderInstructionCursor} object, which is positioned before the first entry, or null.
     */
    public EmailProviderInstructionCursor query(ContentResolver contentResolver, String[] projection) {
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), order());
        // ContentResolver.query may return null. That null is passed on to the caller instead of
        // being wrapped, so callers must check it before reading rows.
        if (cursor == null) return null;
        return new EmailProviderInstructionCursor(cursor);
    }


    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code EmailProviderInstructionCursor} object, which is positioned before the first entry, or null.
     */
    public EmailProviderInstructionCursor query(ContentResolver contentResolver) {
        // Delegates with a null projection. sel(), args() and order() are read at call time, so
        // filters added to this selection afterwards do not affect this result.
        return query(contentResolver, null);
    }


    /**
     * Query the given content resolver using this selection.
     *
     * @param context The context to use for the query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code EmailProviderInstructionCursor} object, which is positioned before the first entry, or null.
     */
    public EmailProviderInstructionCursor query(Context context, String[] projection) {
        // Same path as the ContentResolver overload, with the resolver taken from the context.
        Cursor cursor = context.getContentResolver().query(uri(), projection, sel(), args(), order());
        if (cursor == null) return null;
        return new EmailProviderInstructionCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param context The context to use for the query.
     * @return A {@code EmailProviderInstructionCursor} object, which is positioned before the first entry, or null.
     */
    public EmailProviderInstructionCursor query(Context context) {
        return query(context, null);
    }


    public EmailProviderInstructionSelection id(long... value) {
        // Only the _id filters qualify the column with the table name. The primitive long varargs
        // go through toObjectArray, while the String and Date filters pass their arrays unchanged.
        // For example, id(3, 8) hands both values to a single addEquals call.
        addEquals("email_provider_instruction." + EmailProviderInstructionColumns._ID, toObjectArray(value));
        return this;
    }

    public EmailProviderInstructionSelection idNot(long... value) {
        // Negated form of id, using the same table-qualified column name.
        addNotEquals("email_provider_instruction." + EmailProviderInstructionColumns._ID, toObjectArray(value));
        return this;
    }

    public EmailProviderInstructionSelection orderById(boolean desc) {
        // Sorting by _id also uses the qualified name, matching the id filters.
        orderBy("email_provider_instruction." + EmailProviderInstructionColumns._ID, desc);
        return this;
    }

    public EmailProviderInstructionSelection orderById() {
        // Every no-argument sort overload means ascending order, passing desc = false.
        return orderById(false);
    }

    public EmailProviderInstructionSelection serverId(long... value) {
        // Filters on the server-side id; unlike the _id filters, the column name here is
        // unqualified.
        addEquals(EmailProviderInstructionColumns.SERVER_ID, toObjectArray(value));
        return this;
    }

    public EmailProviderInstructionSelection serverIdNot(long... value) {
        addNotEquals(EmailProviderInstructionColumns.SERVER_ID, toObjectArray(value));
        return this;
    }


    public EmailProviderInstructionSelection serverIdGt(long value) {
        // Each range filter takes exactly one value, whereas the equality and negation filters
        // accept any number.
        addGreaterThan(EmailProviderInstructionColumns.SERVER_ID, value);
        return this;
    }

    public EmailProviderInstructionSelection serverIdGtEq(long value) {
        addGreaterThanOrEquals(EmailProviderInstructionColumns.SERVER_ID, value);
        return this;
    }

    public EmailProviderInstructionSelection serverIdLt(long value) {
        addLessThan(EmailProviderInstructionColumns.SERVER_ID, value);
        return this;
    }

    public EmailProviderInstructionSelection serverIdLtEq(long value) {
        addLessThanOrEquals(EmailProviderInstructionColumns.SERVER_ID, value);
        return this;
    }

    public EmailProviderInstructionSelection orderByServerId(boolean desc) {
        orderBy(EmailProviderInstructionColumns.SERVER_ID, desc);
        return this;
    }

    public EmailProviderInstructionSelection orderByServerId() {
        // Same as orderByServerId(false), written out directly instead of delegating.
        orderBy(EmailProviderInstructionColumns.SERVER_ID, false);
        return this;
    }

    public EmailProviderInstructionSelection emailProviderProviderId(long... value) {
        // Filters on the email provider the instruction belongs to, using the same equality,
        // negation, range and sort helpers as server_id.
        addEquals(EmailProviderInstructionColumns.EMAIL_PROVIDER_PROVIDER_ID, toObjectArray(value));
        return this;
    }

    public EmailProviderInstructionSelection emailProviderProviderIdNot(long... value) {
        addNotEquals(EmailProviderInstructionColumns.EMAIL_PROVIDER_PROVIDER_ID, toObjectArray(value));
        return this;
    }


    public EmailProviderInstructionSelection emailProviderProviderIdGt(long value) {
        addGreaterThan(EmailProviderInstructionColumns.EMAIL_PROVIDER_PROVIDER_ID, value);
        return this;
    }

    public EmailProviderInstructionSelection emailProviderProviderIdGtEq(long value) {
        addGreaterThanOrEquals(EmailProviderInstructionColumns.EMAIL_PROVIDER_PROVIDER_ID, value);
        return this;
    }

    public EmailProviderInstructionSelection emailProviderProviderIdLt(long value) {
        addLessThan(EmailProviderInstructionColumns.EMAIL_PROVIDER_PROVIDER_ID, value);
        return this;
    }

    public EmailProviderInstructionSelection emailProviderProviderIdLtEq(long value) {
        addLessThanOrEquals(EmailProviderInstructionColumns.EMAIL_PROVIDER_PROVIDER_ID, value);
        return this;
    }

    public EmailProviderInstructionSelection orderByEmailProviderProviderId(boolean desc) {
        orderBy(EmailProviderInstructionColumns.EMAIL_PROVIDER_PROVIDER_ID, desc);
        return this;
    }

    public EmailProviderInstructionSelection orderByEmailProviderProviderId() {
        orderBy(EmailProviderInstructionColumns.EMAIL_PROVIDER_PROVIDER_ID, false);
        return this;
    }

    public EmailProviderInstructionSelection deviceType(String... value) {
        addEquals(EmailProviderInstructionColumns.DEVICE_TYPE, value);
        return this;
    }

    public EmailProviderInstructionSelection deviceTypeNot(String... value) {
        addNotEquals(EmailProviderInstructionColumns.DEVICE_TYPE, value);
        return this;
    }

    public EmailProviderInstructionSelection deviceTypeLike(String... value) {
        // deviceTypeLike passes the values to addLike as patterns. Contains, StartsWith and
        // EndsWith pass plain text to their own helpers, and AbstractSelection decides how
        // wildcards are placed.
        addLike(EmailProviderInstructionColumns.DEVICE_TYPE, value);
        return this;
    }

    public EmailProviderInstructionSelection deviceTypeContains(String... value) {
        addContains(EmailProviderInstructionColumns.DEVICE_TYPE, value);
        return this;
    }

    public EmailProviderInstructionSelection deviceTypeStartsWith(String... value) {
        addStartsWith(EmailProviderInstructionColumns.DEVICE_TYPE, value);
        return this;
    }

    public EmailProviderInstructionSelection deviceTypeEndsWith(String... value) {
        addEndsWith(EmailProviderInstructionColumns.DEVICE_TYPE, value);
        return this;
    }

    public EmailProviderInstructionSelection orderByDeviceType(boolean desc) {
        orderBy(EmailProviderInstructionColumns.DEVICE_TYPE, desc);
        return this;
    }

    public EmailProviderInstructionSelection orderByDeviceType() {
        orderBy(EmailProviderInstructionColumns.DEVICE_TYPE, false);
        return this;
    }

    public EmailProviderInstructionSelection serverType(String... value) {
        // Server type filters mirror the device type ones, with one helper for each kind of string
        // match.
        addEquals(EmailProviderInstructionColumns.SERVER_TYPE, value);
        return this;
    }

    public EmailProviderInstructionSelection serverTypeNot(String... value) {
        addNotEquals(EmailProviderInstructionColumns.SERVER_TYPE, value);
        return this;
    }

    public EmailProviderInstructionSelection serverTypeLike(String... value) {
        addLike(EmailProviderInstructionColumns.SERVER_TYPE, value);
        return this;
    }

    public EmailProviderInstructionSelection serverTypeContains(String... value) {
        addContains(EmailProviderInstructionColumns.SERVER_TYPE, value);
        return this;
    }

    public EmailProviderInstructionSelection serverTypeStartsWith(String... value) {
        addStartsWith(EmailProviderInstructionColumns.SERVER_TYPE, value);
        return this;
    }

    public EmailProviderInstructionSelection serverTypeEndsWith(String... value) {
        addEndsWith(EmailProviderInstructionColumns.SERVER_TYPE, value);
        return this;
    }

    public EmailProviderInstructionSelection orderByServerType(boolean desc) {
        orderBy(EmailProviderInstructionColumns.SERVER_TYPE, desc);
        return this;
    }

    public EmailProviderInstructionSelection orderByServerType() {
        orderBy(EmailProviderInstructionColumns.SERVER_TYPE, false);
        return this;
    }

    public EmailProviderInstructionSelection content(String... value) {
        // The content column gets the same six string filters and two sort overloads as
        // device_type and server_type.
        addEquals(EmailProviderInstructionColumns.CONTENT, value);
        return this;
    }

    public EmailProviderInstructionSelection contentNot(String... value) {
        addNotEquals(EmailProviderInstructionColumns.CONTENT, value);
        return this;
    }

    public EmailProviderInstructionSelection contentLike(String... value) {
        addLike(EmailProviderInstructionColumns.CONTENT, value);
        return this;
    }

    public EmailProviderInstructionSelection contentContains(String... value) {
        addContains(EmailProviderInstructionColumns.CONTENT, value);
        return this;
    }

    public EmailProviderInstructionSelection contentStartsWith(String... value) {
        addStartsWith(EmailProviderInstructionColumns.CONTENT, value);
        return this;
    }

    public EmailProviderInstructionSelection contentEndsWith(String... value) {
        addEndsWith(EmailProviderInstructionColumns.CONTENT, value);
        return this;
    }

    public EmailProviderInstructionSelection orderByContent(boolean desc) {
        orderBy(EmailProviderInstructionColumns.CONTENT, desc);
        return this;
    }

    public EmailProviderInstructionSelection orderByContent() {
        orderBy(EmailProviderInstructionColumns.CONTENT, false);
        return this;
    }

    public EmailProviderInstructionSelection createdAt(Date... value) {
        // Date filters pass Date objects to the helpers. EmailProviderInstructionContentValues
        // stores this column as getTime() milliseconds, so createdAt(date) finds a row written
        // with putCreatedAt(date) only if the helper also compares on that millisecond value.
        addEquals(EmailProviderInstructionColumns.CREATED_AT, value);
        return this;
    }
    public EmailProviderInstructionSelection createdAtNot(Date... value) {
        addNotEquals(EmailProviderInstructionColumns.CREATED_AT, value);
        return this;
    }

    public EmailProviderInstructionSelection createdAt(Long... value) {
        // Takes raw epoch milliseconds, the same number putCreatedAt(Long) writes. For example, a
        // Date 1000 ms after the epoch is stored as 1000 and matched by createdAt(1000L).
        addEquals(EmailProviderInstructionColumns.CREATED_AT, value);
        return this;
    }

    public EmailProviderInstructionSelection createdAtAfter(Date value) {
        // After and Before are strict comparisons; the Eq variants also include the boundary value
        // itself.
        addGreaterThan(EmailProviderInstructionColumns.CREATED_AT, value);
        return this;
    }

    public EmailProviderInstructionSelection createdAtAfterEq(Date value) {
        addGreaterThanOrEquals(EmailProviderInstructionColumns.CREATED_AT, value);
        return this;
    }

    public EmailProviderInstructionSelection createdAtBefore(Date value) {
        addLessThan(EmailProviderInstructionColumns.CREATED_AT, value);
        return this;
    }

    public EmailProviderInstructionSelection createdAtBeforeEq(Date value) {
        addLessThanOrEquals(EmailProviderInstructionColumns.CREATED_AT, value);
        return this;
    }

    public EmailProviderInstructionSelection orderByCreatedAt(boolean desc) {
        orderBy(EmailProviderInstructionColumns.CREATED_AT, desc);
        return this;
    }

    public EmailProviderInstructionSelection orderByCreatedAt() {
        orderBy(EmailProviderInstructionColumns.CREATED_AT, false);
        return this;
    }

    public EmailProviderInstructionSelection updatedAt(Date... value) {
        // updated_at filters follow the same scheme as created_at: Date arrays for equality, a
        // Long overload for raw milliseconds, and single Dates for ranges.
        addEquals(EmailProviderInstructionColumns.UPDATED_AT, value);
        return this;
    }
    public EmailProviderInstructionSelection updatedAtNot(Date... value) {
        addNotEquals(EmailProviderInstructionColumns.UPDATED_AT, value);
        return this;
    }

    public EmailProviderInstructionSelection updatedAt(Long... value) {
        // Raw millisecond form, matching what putUpdatedAt(Long) stores.
        addEquals(EmailProviderInstructionColumns.UPDATED_AT, value);
        return this;
    }

    public EmailProviderInstructionSelection updatedAtAfter(Date value) {
        addGreaterThan(EmailProviderInstructionColumns.UPDATED_AT, value);
        return this;
    }

    public EmailProviderInstructionSelection updatedAtAfterEq(Date value) {
        addGreaterThanOrEquals(EmailProviderInstructionColumns.UPDATED_AT, value);
        return this;
    }

    public EmailProviderInstructionSelection updatedAtBefore(Date value) {
        addLessThan(EmailProviderInstructionColumns.UPDATED_AT, value);
        return this;
    }

    public EmailProviderInstructionSelection updatedAtBeforeEq(Date value) {
        addLessThanOrEquals(EmailProviderInstructionColumns.UPDATED_AT, value);
        return this;
    }

    public EmailProviderInstructionSelection orderByUpdatedAt(boolean desc) {
        // With desc false the sort is ascending, which for stored millisecond values puts earlier
        // updates first.
        orderBy(EmailProviderInstructionColumns.UPDATED_AT, desc);
        return this;
    }

    public EmailProviderInstructionSelection orderByUpdatedAt() {
        orderBy(EmailProviderInstructionColumns.UPDATED_AT, false);
        return this;
    }

    /**
     * Return a CursorLoader set to return this EmailProviderInstructionSelection
     * @param context the calling context
     * @param projection The list of columns to include in the result.
     * @return a CursorLoader
     */
    @Override
    public CursorLoader getCursorLoader(Context context, String[] projection) {
        // Builds the loader from the selection's current sel(), args() and order(). Changes made
        // to this selection after this call do not reach the loader.
        return new CursorLoader(context, uri(), projection, sel(), args(), order()) {
            @Override
            public Cursor loadInBackground() {
                    // Wraps each background load in EmailProviderInstructionCursor, so the
                    // loader's consumers get the typed getters instead of a bare Cursor.
                    return new EmailProviderInstructionCursor(super.loadInBackground());
            }
        };
    }
}

/*
 * Builds a WHERE clause, its arguments and an ORDER BY for the email_account table through chained
 * calls, then runs them against a ContentResolver or a CursorLoader. Each criterion method passes
 * a column name and values to a helper in AbstractSelection and returns this, so calls can be
 * chained in any order before a query. Every query path reads uri(), sel(), args() and order()
 * from that accumulated state and wraps the resulting Cursor in an EmailAccountCursor for typed
 * access. String columns get equality, not-equal, like, contains, starts-with and ends-with
 * filters, while numeric columns get equality and range comparisons.
 */
package com.bellano.dorvono.provider.generated.emailaccount;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import com.bellano.dorvono.provider.generated.base.AbstractSelection;

/**
 * Fluent api for selecting rows from {@link EmailAccountColumns}. Provide selection criteria and
 * query data using {@link #query(ContentResolver, String[])}. For example:
 *
 * <pre class="prettyprint">
 *     EmailAccountCursor cursor = new EmailAccountSelection()
 *         .id(3)
 *         .query(getContentResolver(), null);
 * </pre>
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class EmailAccountSelection extends AbstractSelection<EmailAccountSelection> {
    @Override
    protected Uri baseUri() {
        // Supplies the table's URI, which uri() is built from for both queries and loaders.
        return EmailAccountColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns.
     * @return A {@code EmailAccountCursor} object, which is positioned before the first entry, or null.
     */
    public EmailAccountCursor query(ContentResolver contentResolver, String[] projection) {
        // Selection, arguments and order are all taken from the criteria chained before this call,
        // so criteria added afterwards do not affect this cursor.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), order());
        // ContentResolver.query can return null, for example when no provider handles the URI, and
        // that null is passed on rather than wrapped.
        if (cursor == null) return null;
        return new EmailAccountCursor(cursor);
    }

    public EmailAccountCursor query(ContentResolver contentResolver) {
        // A null projection asks the provider for every column.
        return query(contentResolver, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param context The context to use.
     * @param projection A list of which columns to return. Passing null will return all columns.
     * @return A {@code EmailAccountCursor} object, which is positioned before the first entry, or null.
     */
    public EmailAccountCursor query(Context context, String[] projection) {
        // Same path as the ContentResolver overload, with the resolver taken from the context.
        Cursor cursor = context.getContentResolver().query(uri(), projection, sel(), args(), order());
        if (cursor == null) return null;
        return new EmailAccountCursor(cursor);
    }

    public EmailAccountCursor query(Context context) {
        // Delegates with a null projection, so all columns are returned.
        return query(context, null);
    }

    /**
     * Create a new {@link CursorLoader} to perform this query in the background. This method can
     * safely be used directly in {@link LoaderManager.LoaderCallbacks#onCreateLoader(int, Bundle)}.
     *
     * @param context     The context from which the ContentResolver of the query should be obtained.
     * @param projection A list of which columns to return. Passing null will return all columns.
     * @return A new {@link CursorLoader} configured to query this selection.
     */
    @Override
    public CursorLoader getCursorLoader(Context context, String[] projection) {
        // An anonymous CursorLoader subclass lets the loader's result arrive already wrapped as an
        // EmailAccountCursor.
        return new CursorLoader(context, uri(), projection, sel(), args(), order()) {
            @Override
            public Cursor loadInBackground() {
                // Runs on the loader's background thread and wraps whatever the standard
                // CursorLoader query returned.
                return new EmailAccountCursor(super.loadInBackground());
            }
        };
    }

    public EmailAccountSelection id(long... value) {
        // The id column is qualified as email_account._id because _id is the one column name not
        // prefixed with the table; the primitive long varargs go through toObjectArray, whereas
        // the Long... methods below pass their arrays straight through.
        addEquals(EmailAccountColumns.TABLE_NAME + "." + EmailAccountColumns._ID, toObjectArray(value));
        return this;
    }

    public EmailAccountSelection idNot(long... value) {
        // Same qualified id column and conversion as id, but adds a not-equal condition.
        addNotEquals(EmailAccountColumns.TABLE_NAME + "." + EmailAccountColumns._ID, toObjectArray(value));
        return this;
    }

    public EmailAccountSelection orderById(boolean desc) {
        orderBy(EmailAccountColumns.TABLE_NAME + "." + EmailAccountColumns._ID, desc);
        return this;
    }

    public EmailAccountSelection orderById() {
        // Passing false sorts by id in ascending order.
        return orderById(false);
    }

    public EmailAccountSelection smeEmailAccountId(Long... value) {
        // Taking Long rather than long lets callers pass null values into the equality helper.
        addEquals(EmailAccountColumns.SME_EMAIL_ACCOUNT_ID, value);
        return this;
    }

    public EmailAccountSelection smeEmailAccountIdNot(Long... value) {
        addNotEquals(EmailAccountColumns.SME_EMAIL_ACCOUNT_ID, value);
        return this;
    }

    public EmailAccountSelection smeEmailAccountIdGt(long value) {
        // Range filters take a primitive long, so they cannot be given null.
        addGreaterThan(EmailAccountColumns.SME_EMAIL_ACCOUNT_ID, value);
        return this;
    }

    public EmailAccountSelection smeEmailAccountIdGtEq(long value) {
        addGreaterThanOrEquals(EmailAccountColumns.SME_EMAIL_ACCOUNT_ID, value);
        return this;
    }

    public EmailAccountSelection smeEmailAccountIdLt(long value) {
        addLessThan(EmailAccountColumns.SME_EMAIL_ACCOUNT_ID, value);
        return this;
    }

    public EmailAccountSelection smeEmailAccountIdLtEq(long value) {
        addLessThanOrEquals(EmailAccountColumns.SME_EMAIL_ACCOUNT_ID, value);
        return this;
    }

    public EmailAccountSelection orderBySmeEmailAccountId(boolean desc) {
        orderBy(EmailAccountColumns.SME_EMAIL_ACCOUNT_ID, desc);
        return this;
    }

    public EmailAccountSelection orderBySmeEmailAccountId() {
        // Same as calling orderBySmeEmailAccountId(false).
        orderBy(EmailAccountColumns.SME_EMAIL_ACCOUNT_ID, false);
        return this;
    }

    public EmailAccountSelection email(String... value) {
        addEquals(EmailAccountColumns.EMAIL, value);
        return this;
    }

    public EmailAccountSelection emailNot(String... value) {
        addNotEquals(EmailAccountColumns.EMAIL, value);
        return this;
    }

    public EmailAccountSelection emailLike(String... value) {
        // The caller supplies any wildcard pattern; contains, starts-with and ends-with below pass
        // plain values to their own helpers.
        addLike(EmailAccountColumns.EMAIL, value);
        return this;
    }

    public EmailAccountSelection emailContains(String... value) {
        addContains(EmailAccountColumns.EMAIL, value);
        return this;
    }

    public EmailAccountSelection emailStartsWith(String... value) {
        addStartsWith(EmailAccountColumns.EMAIL, value);
        return this;
    }

    public EmailAccountSelection emailEndsWith(String... value) {
        addEndsWith(EmailAccountColumns.EMAIL, value);
        return this;
    }

    public EmailAccountSelection orderByEmail(boolean desc) {
        orderBy(EmailAccountColumns.EMAIL, desc);
        return this;
    }

    public EmailAccountSelection orderByEmail() {
        orderBy(EmailAccountColumns.EMAIL, false);
        return this;
    }

    public EmailAccountSelection smeUserId(Long... value) {
        // The owner id column uses the same Long equality and long range set as smeEmailAccountId.
        addEquals(EmailAccountColumns.SME_USER_ID, value);
        return this;
    }

    public EmailAccountSelection smeUserIdNot(Long... value) {
        addNotEquals(EmailAccountColumns.SME_USER_ID, value);
        return this;
    }

    public EmailAccountSelection smeUserIdGt(long value) {
        addGreaterThan(EmailAccountColumns.SME_USER_ID, value);
        return this;
    }

    public EmailAccountSelection smeUserIdGtEq(long value) {
        addGreaterThanOrEquals(EmailAccountColumns.SME_USER_ID, value);
        return this;
    }

    public EmailAccountSelection smeUserIdLt(long value) {
        addLessThan(EmailAccountColumns.SME_USER_ID, value);
        return this;
    }

    public EmailAccountSelection smeUserIdLtEq(long value) {
        addLessThanOrEquals(EmailAccountColumns.SME_USER_ID, value);
        return this;
    }

    public EmailAccountSelection orderBySmeUserId(boolean desc) {
        orderBy(EmailAccountColumns.SME_USER_ID, desc);
        return this;
    }

    public EmailAccountSelection orderBySmeUserId() {
        orderBy(EmailAccountColumns.SME_USER_ID, false);
        return this;
    }

    public EmailAccountSelection personalString(String... value) {
        // Personal string gets the full set of string filters, matching the email and
        // email-signature groups.
        addEquals(EmailAccountColumns.PERSONAL_STRING, value);
        return this;
    }

    public EmailAccountSelection personalStringNot(String... value) {
        addNotEquals(EmailAccountColumns.PERSONAL_STRING, value);
        return this;
    }

    public EmailAccountSelection personalStringLike(String... value) {
        addLike(EmailAccountColumns.PERSONAL_STRING, value);
        return this;
    }

    public EmailAccountSelection personalStringContains(String... value) {
        addContains(EmailAccountColumns.PERSONAL_STRING, value);
        return this;
    }

    public EmailAccountSelection personalStringStartsWith(String... value) {
        addStartsWith(EmailAccountColumns.PERSONAL_STRING, value);
        return this;
    }

    public EmailAccountSelection personalStringEndsWith(String... value) {
        addEndsWith(EmailAccountColumns.PERSONAL_STRING, value);
        return this;
    }

    public EmailAccountSelection orderByPersonalString(boolean desc) {
        orderBy(EmailAccountColumns.PERSONAL_STRING, desc);
        return this;
    }

    public EmailAccountSelection orderByPersonalString() {
        orderBy(EmailAccountColumns.PERSONAL_STRING, false);
        return this;
    }

    public EmailAccountSelection emailSignature(String... value) {
        // Email signature has the same filter set; none of these methods check for null values
        // themselves.
        addEquals(EmailAccountColumns.EMAIL_SIGNATURE, value);
        return this;
    }

    public EmailAccountSelection emailSignatureNot(String... value) {
        addNotEquals(EmailAccountColumns.EMAIL_SIGNATURE, value);
        return this;
    }

    public EmailAccountSelection emailSignatureLike(String... value) {
        addLike(EmailAccountColumns.EMAIL_SIGNATURE, value);
        return this;
    }

    public EmailAccountSelection emailSignatureContains(String... value) {
        addContains(EmailAccountColumns.EMAIL_SIGNATURE, value);
        return this;
    }

    public EmailAccountSelection emailSignatureStartsWith(String... value) {
        addStartsWith(EmailAccountColumns.EMAIL_SIGNATURE, value);
        return this;
    }

    public EmailAccountSelection emailSignatureEndsWith(String... value) {
        addEndsWith(EmailAccountColumns.EMAIL_SIGNATURE, value);
        return this;
    }

    public EmailAccountSelection orderByEmailSignature(boolean desc) {
        orderBy(EmailAccountColumns.EMAIL_SIGNATURE, desc);
        return this;
    }

    public EmailAccountSelection orderByEmailSignature() {
        orderBy(EmailAccountColumns.EMAIL_SIGNATURE, false);
        return this;
    }

    public EmailAccountSelection isPrimary(boolean value) {
        // A primitive boolean allows only true or false, so is_primary cannot be filtered for null
        // this way; toObjectArray boxes the single value for addEquals.
        addEquals(EmailAccountColumns.IS_PRIMARY, toObjectArray(value));
        return this;
    }

    public EmailAccountSelection orderByIsPrimary(boolean desc) {
        orderBy(EmailAccountColumns.IS_PRIMARY, desc);
        return this;
    }

    public EmailAccountSelection orderByIsPrimary() {
        orderBy(EmailAccountColumns.IS_PRIMARY, false);
        return this;
    }

    public EmailAccountSelection enabled(Boolean value) {
        // Unlike isPrimary, this accepts a Boolean wrapper to match the nullable enabled column.
        addEquals(EmailAccountColumns.ENABLED, toObjectArray(value));
        return this;
    }

    public EmailAccountSelection orderByEnabled(boolean desc) {
        orderBy(EmailAccountColumns.ENABLED, desc);
        return this;
    }

    public EmailAccountSelection orderByEnabled() {
        // Both no-argument order methods at the end call orderBy with false, which sorts
        // ascending.
        orderBy(EmailAccountColumns.ENABLED, false);
        return this;
    }
}

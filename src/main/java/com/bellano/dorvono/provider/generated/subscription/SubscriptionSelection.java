/*
 * Builds filter and sort criteria for the subscription table through chained calls, then runs them
 * against a content provider. Each column method hands its column name and values to an inherited
 * AbstractSelection helper and returns this, so callers chain filters and orderings first and then
 * call a query overload or getCursorLoader. Those read the accumulated state through uri(), sel(),
 * args() and order() and wrap the raw Cursor in a SubscriptionCursor. Text columns get equals,
 * not-equals, like, contains, starts-with and ends-with filters; server_id and max_emails get
 * equals, not-equals and four comparisons; _id gets only equals and not-equals; is_primary gets
 * only equals.
 */
package com.bellano.dorvono.provider.generated.subscription;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import com.bellano.dorvono.provider.generated.base.AbstractSelection;

/**
 * Selection for the {@code subscription} table.
 */
public class SubscriptionSelection extends AbstractSelection<SubscriptionSelection> {
    /**
     * Supplies the subscription table's content URI to the base class; the query paths below
     * target uri() rather than reading this constant themselves.
     */
    @Override
    protected Uri baseUri() {
        return SubscriptionColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection The projection to return, or {@code null} to return all columns.
     * @return A {@code SubscriptionCursor} object, which is positioned before the first entry, or null.
     */
    public SubscriptionCursor query(ContentResolver contentResolver, String[] projection) {
        // Reads the criteria accumulated by earlier chained calls at this moment, so filters added
        // after the call do not affect the returned cursor.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), order());
        // The resolver may return null; that is passed back unwrapped, so callers must check for
        // null before reading rows.
        if (cursor == null) {
            return null;
        }
        return new SubscriptionCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code SubscriptionCursor} object, which is positioned before the first entry, or null.
     */
    public SubscriptionCursor query(ContentResolver contentResolver) {
        // A null projection asks the resolver for every column of the table.
        return query(contentResolver, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param context The context to use for the query.
     * @param projection The projection to return, or {@code null} to return all columns.
     * @return A {@code SubscriptionCursor} object, which is positioned before the first entry, or null.
     */
    public SubscriptionCursor query(Context context, String[] projection)
    {
        // Same query as the ContentResolver overload, using the resolver obtained from the given
        // context.
        Cursor cursor = context.getContentResolver().query(uri(), projection, sel(), args(), order());
        if (cursor == null) {
            return null;
        }
        return new SubscriptionCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param context The context to use for the query.
     * @return A {@code SubscriptionCursor} object, which is positioned before the first entry, or null.
     */
    public SubscriptionCursor query(Context context)
    {
        // Delegates with a null projection, so every column is returned.
        return query(context, null);
    }

    @Override
    public CursorLoader getCursorLoader(Context context, String[] projection) {
        // uri(), sel(), args() and order() are evaluated once here, when the loader is created,
        // not each time it loads.
        return new CursorLoader(context, uri(), projection, sel(), args(), order()) {
            @Override
            public Cursor loadInBackground() {
                // Wraps the background load's cursor so loader consumers receive a
                // SubscriptionCursor, the same type the query overloads return.
                return new SubscriptionCursor(super.loadInBackground());
            }
        };
    }

    /**
     * The primitive longs are converted by toObjectArray before reaching addEquals; for example
     * id(3, 7) passes both ids as one filter. The column is qualified with the table name, unlike
     * the other columns in this class.
     */
    public SubscriptionSelection id(long... value) {
        addEquals("subscription._id", toObjectArray(value));
        return this;
    }

    /**
     * Negated form of id, with the same conversion and qualified column name.
     */
    public SubscriptionSelection idNot(long... value) {
        addNotEquals("subscription._id", toObjectArray(value));
        return this;
    }

    /**
     * Passing true sorts descending, false ascending.
     */
    public SubscriptionSelection orderById(boolean desc) {
        orderBy("subscription._id", desc);
        return this;
    }

    /**
     * Ascending order by row id.
     */
    public SubscriptionSelection orderById() {
        return orderById(false);
    }

    /**
     * Takes boxed Long values and passes them straight to addEquals, so no toObjectArray
     * conversion is needed as it is for id.
     */
    public SubscriptionSelection serverId(Long... value) {
        addEquals("server_id", value);
        return this;
    }

    public SubscriptionSelection serverIdNot(Long... value) {
        addNotEquals("server_id", value);
        return this;
    }

    /**
     * Each comparison filter takes exactly one value, unlike the varargs equality filters.
     */
    public SubscriptionSelection serverIdGt(long value) {
        addGreaterThan("server_id", value);
        return this;
    }

    public SubscriptionSelection serverIdGtEq(long value) {
        addGreaterThanOrEquals("server_id", value);
        return this;
    }

    public SubscriptionSelection serverIdLt(long value) {
        addLessThan("server_id", value);
        return this;
    }

    public SubscriptionSelection serverIdLtEq(long value) {
        addLessThanOrEquals("server_id", value);
        return this;
    }

    public SubscriptionSelection orderByServerId(boolean desc) {
        orderBy("server_id", desc);
        return this;
    }

    /**
     * Same effect as orderByServerId(false), written as a direct orderBy call.
     */
    public SubscriptionSelection orderByServerId() {
        orderBy("server_id", false);
        return this;
    }

    /**
     * Equality on one or more addresses; email("a", "b") hands both strings to addEquals in a
     * single call.
     */
    public SubscriptionSelection email(String... value) {
        addEquals("email", value);
        return this;
    }

    public SubscriptionSelection emailNot(String... value) {
        addNotEquals("email", value);
        return this;
    }

    /**
     * The pattern goes to addLike exactly as the caller wrote it; the contains, starts-with and
     * ends-with variants below use their own helpers.
     */
    public SubscriptionSelection emailLike(String... value) {
        addLike("email", value);
        return this;
    }

    public SubscriptionSelection emailContains(String... value) {
        addContains("email", value);
        return this;
    }

    public SubscriptionSelection emailStartsWith(String... value) {
        addStartsWith("email", value);
        return this;
    }

    public SubscriptionSelection emailEndsWith(String... value) {
        addEndsWith("email", value);
        return this;
    }

    public SubscriptionSelection orderByEmail(boolean desc) {
        orderBy("email", desc);
        return this;
    }

    public SubscriptionSelection orderByEmail() {
        orderBy("email", false);
        return this;
    }

    /**
     * expires_at is filtered only as text, so these are string matches; this class offers no
     * greater-than or less-than methods for it.
     */
    public SubscriptionSelection expiresAt(String... value) {
        addEquals("expires_at", value);
        return this;
    }

    public SubscriptionSelection expiresAtNot(String... value) {
        addNotEquals("expires_at", value);
        return this;
    }

    public SubscriptionSelection expiresAtLike(String... value) {
        addLike("expires_at", value);
        return this;
    }

    public SubscriptionSelection expiresAtContains(String... value) {
        addContains("expires_at", value);
        return this;
    }

    public SubscriptionSelection expiresAtStartsWith(String... value) {
        addStartsWith("expires_at", value);
        return this;
    }

    public SubscriptionSelection expiresAtEndsWith(String... value) {
        addEndsWith("expires_at", value);
        return this;
    }

    public SubscriptionSelection orderByExpiresAt(boolean desc) {
        orderBy("expires_at", desc);
        return this;
    }

    public SubscriptionSelection orderByExpiresAt() {
        orderBy("expires_at", false);
        return this;
    }

    /**
     * Takes a single boolean, converted with toObjectArray before the equality filter; there is no
     * negated or varargs variant.
     */
    public SubscriptionSelection isPrimary(boolean value) {
        addEquals("is_primary", toObjectArray(value));
        return this;
    }

    public SubscriptionSelection orderByIsPrimary(boolean desc) {
        orderBy("is_primary", desc);
        return this;
    }

    public SubscriptionSelection orderByIsPrimary() {
        orderBy("is_primary", false);
        return this;
    }

    /**
     * Boxed Integer values go straight to addEquals, mirroring serverId.
     */
    public SubscriptionSelection maxEmails(Integer... value) {
        addEquals("max_emails", value);
        return this;
    }

    public SubscriptionSelection maxEmailsNot(Integer... value) {
        addNotEquals("max_emails", value);
        return this;
    }

    /**
     * Single-value comparison on max_emails, like the server_id comparisons.
     */
    public SubscriptionSelection maxEmailsGt(int value) {
        addGreaterThan("max_emails", value);
        return this;
    }

    public SubscriptionSelection maxEmailsGtEq(int value) {
        addGreaterThanOrEquals("max_emails", value);
        return this;
    }

    public SubscriptionSelection maxEmailsLt(int value) {
        addLessThan("max_emails", value);
        return this;
    }

    public SubscriptionSelection maxEmailsLtEq(int value) {
        addLessThanOrEquals("max_emails", value);
        return this;
    }

    public SubscriptionSelection orderByMaxEmails(boolean desc) {
        orderBy("max_emails", desc);
        return this;
    }

    public SubscriptionSelection orderByMaxEmails() {
        orderBy("max_emails", false);
        return this;
    }

    /**
     * status follows the same six text filters and ordering pair as email.
     */
    public SubscriptionSelection status(String... value) {
        addEquals("status", value);
        return this;
    }

    public SubscriptionSelection statusNot(String... value) {
        addNotEquals("status", value);
        return this;
    }

    public SubscriptionSelection statusLike(String... value) {
        addLike("status", value);
        return this;
    }

    public SubscriptionSelection statusContains(String... value) {
        addContains("status", value);
        return this;
    }

    public SubscriptionSelection statusStartsWith(String... value) {
        addStartsWith("status", value);
        return this;
    }

    public SubscriptionSelection statusEndsWith(String... value) {
        addEndsWith("status", value);
        return this;
    }

    public SubscriptionSelection orderByStatus(boolean desc) {
        orderBy("status", desc);
        return this;
    }

    public SubscriptionSelection orderByStatus() {
        orderBy("status", false);
        return this;
    }

    /**
     * frequency uses the same text filter set as status.
     */
    public SubscriptionSelection frequency(String... value) {
        addEquals("frequency", value);
        return this;
    }

    public SubscriptionSelection frequencyNot(String... value) {
        addNotEquals("frequency", value);
        return this;
    }

    public SubscriptionSelection frequencyLike(String... value) {
        addLike("frequency", value);
        return this;
    }

    public SubscriptionSelection frequencyContains(String... value) {
        addContains("frequency", value);
        return this;
    }

    public SubscriptionSelection frequencyStartsWith(String... value) {
        addStartsWith("frequency", value);
        return this;
    }

    public SubscriptionSelection frequencyEndsWith(String... value) {
        addEndsWith("frequency", value);
        return this;
    }

    public SubscriptionSelection orderByFrequency(boolean desc) {
        orderBy("frequency", desc);
        return this;
    }

    public SubscriptionSelection orderByFrequency() {
        orderBy("frequency", false);
        return this;
    }

    /**
     * vendor uses the same text filter set as status.
     */
    public SubscriptionSelection vendor(String... value) {
        addEquals("vendor", value);
        return this;
    }

    public SubscriptionSelection vendorNot(String... value) {
        addNotEquals("vendor", value);
        return this;
    }

    public SubscriptionSelection vendorLike(String... value) {
        addLike("vendor", value);
        return this;
    }

    public SubscriptionSelection vendorContains(String... value) {
        addContains("vendor", value);
        return this;
    }

    public SubscriptionSelection vendorStartsWith(String... value) {
        addStartsWith("vendor", value);
        return this;
    }

    public SubscriptionSelection vendorEndsWith(String... value) {
        addEndsWith("vendor", value);
        return this;
    }

    public SubscriptionSelection orderByVendor(boolean desc) {
        orderBy("vendor", desc);
        return this;
    }

    public SubscriptionSelection orderByVendor() {
        orderBy("vendor", false);
        return this;
    }

    /**
     * renewal_token is matched as text with the same six filters as the other string columns.
     */
    public SubscriptionSelection renewalToken(String... value) {
        addEquals("renewal_token", value);
        return this;
    }

    public SubscriptionSelection renewalTokenNot(String... value) {
        addNotEquals("renewal_token", value);
        return this;
    }

    public SubscriptionSelection renewalTokenLike(String... value) {
        addLike("renewal_token", value);
        return this;
    }

    public SubscriptionSelection renewalTokenContains(String... value) {
        addContains("renewal_token", value);
        return this;
    }

    public SubscriptionSelection renewalTokenStartsWith(String... value) {
        addStartsWith("renewal_token", value);
        return this;
    }

    public SubscriptionSelection renewalTokenEndsWith(String... value) {
        addEndsWith("renewal_token", value);
        return this;
    }

    public SubscriptionSelection orderByRenewalToken(boolean desc) {
        orderBy("renewal_token", desc);
        return this;
    }

    /**
     * Ascending order by renewal_token, equal to orderByRenewalToken(false).
     */
    public SubscriptionSelection orderByRenewalToken() {
        orderBy("renewal_token", false);
        return this;
    }
}

/*
 * Collects new column values for subscription rows and writes them through the content resolver.
 * Each put method records one key in the inherited mContentValues and returns this, so calls
 * chain, while the Null variants record an explicit null. An update call then sends those values
 * to the subscription URI with a SubscriptionSelection's clause and arguments. Columns never put
 * are absent from the values and so are left unchanged by the update.
 */
package com.bellano.dorvono.provider.generated.subscription;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.bellano.dorvono.provider.generated.base.AbstractContentValues;

public class SubscriptionContentValues extends AbstractContentValues<SubscriptionContentValues> {
    @Override
    protected Uri baseUri() {
        // Supplies the subscription table's content URI to the base class.
        return SubscriptionColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, @Nullable SubscriptionSelection where) {
        // A null where passes null for both clause and arguments, which makes
        // ContentResolver.update apply the values to every row; the return is the count of rows
        // changed.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param context The context to use.
     * @param where The selection to use (can be {@code null}).
     */
    public int update(Context context, @Nullable SubscriptionSelection where) {
        // Same as the resolver overload, fetching the resolver from the context on each call.
        return context.getContentResolver().update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    public SubscriptionContentValues putServerId(Long value) {
        mContentValues.put(SubscriptionColumns.SERVER_ID, value);
        return this;
    }

    /**
     * Records an explicit null, which sets server_id to NULL on update; not calling putServerId at
     * all leaves the column as it was.
     */
    public SubscriptionContentValues putServerIdNull() {
        mContentValues.putNull(SubscriptionColumns.SERVER_ID);
        return this;
    }

    public SubscriptionContentValues putEmail(String value) {
        mContentValues.put(SubscriptionColumns.EMAIL, value);
        return this;
    }

    public SubscriptionContentValues putEmailNull() {
        mContentValues.putNull(SubscriptionColumns.EMAIL);
        return this;
    }

    public SubscriptionContentValues putExpiresAt(String value) {
        mContentValues.put(SubscriptionColumns.EXPIRES_AT, value);
        return this;
    }

    public SubscriptionContentValues putExpiresAtNull() {
        mContentValues.putNull(SubscriptionColumns.EXPIRES_AT);
        return this;
    }

    /**
     * No putIsPrimaryNull exists, matching SubscriptionCursor, which throws when is_primary reads
     * back null.
     */
    public SubscriptionContentValues putIsPrimary(boolean value) {
        mContentValues.put(SubscriptionColumns.IS_PRIMARY, value);
        return this;
    }

    /**
     * Boxed Integer, with putMaxEmailsNull for clearing the column.
     */
    public SubscriptionContentValues putMaxEmails(Integer value) {
        mContentValues.put(SubscriptionColumns.MAX_EMAILS, value);
        return this;
    }

    public SubscriptionContentValues putMaxEmailsNull() {
        mContentValues.putNull(SubscriptionColumns.MAX_EMAILS);
        return this;
    }

    public SubscriptionContentValues putStatus(String value) {
        mContentValues.put(SubscriptionColumns.STATUS, value);
        return this;
    }

    public SubscriptionContentValues putStatusNull() {
        mContentValues.putNull(SubscriptionColumns.STATUS);
        return this;
    }

    public SubscriptionContentValues putFrequency(String value) {
        mContentValues.put(SubscriptionColumns.FREQUENCY, value);
        return this;
    }

    public SubscriptionContentValues putFrequencyNull() {
        mContentValues.putNull(SubscriptionColumns.FREQUENCY);
        return this;
    }

    public SubscriptionContentValues putVendor(String value) {
        mContentValues.put(SubscriptionColumns.VENDOR, value);
        return this;
    }

    public SubscriptionContentValues putVendorNull() {
        mContentValues.putNull(SubscriptionColumns.VENDOR);
        return this;
    }

    public SubscriptionContentValues putRenewalToken(String value) {
        mContentValues.put(SubscriptionColumns.RENEWAL_TOKEN, value);
        return this;
    }

    /**
     * Clears renewal_token the same way the other Null variants clear their columns.
     */
    public SubscriptionContentValues putRenewalTokenNull() {
        mContentValues.putNull(SubscriptionColumns.RENEWAL_TOKEN);
        return this;
    }
}

package com.bellano.dorvono.provider.generated.emailaccount;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.bellano.dorvono.provider.generated.base.AbstractContentValues;

/**
 * Fluent api for creating {@link ContentValues} for {@link EmailAccountColumns}.
 * Update methods can be used to modify rows matching a {@link EmailAccountSelection}, or inserting
 * a row if used with {@link ContentProvider#insert(Uri, ContentValues)}.
 */
@SuppressWarnings("unused")
public class EmailAccountContentValues extends AbstractContentValues<EmailAccountContentValues> {

    @Override
    protected Uri baseUri() {
        return EmailAccountColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be {@code null}).
     * @return Number of rows updated.
     */
    public int update(ContentResolver contentResolver, EmailAccountSelection where) {
        return contentResolver.update(uri(), values(), ((where == null) ? null : where.sel()), ((where != null) ? where.args() : null));
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param context The context to use.
     * @param where The selection to use (can be {@code null}).
     * @return Number of rows updated.
     */
    public int update(Context context, EmailAccountSelection where) {
        return update(context.getContentResolver(), where);
    }

    /**
     * Reference to SME account ID (unique identifier for external SME server account)
     */
    public EmailAccountContentValues putSmeEmailAccountId(Long value) {
        mContentValues.put(EmailAccountColumns.SME_EMAIL_ACCOUNT_ID, value);
        return this;
    }

    public EmailAccountContentValues putSmeEmailAccountIdNull() {
        mContentValues.putNull(EmailAccountColumns.SME_EMAIL_ACCOUNT_ID);
        return this;
    }

    /**
     * The email address
     */
    public EmailAccountContentValues putEmail(String value) {
        if (value == null) throw new IllegalArgumentException("email must not be null");
        mContentValues.put(EmailAccountColumns.EMAIL, value);
        return this;
    }

    /**
     * A reference to the account owner ID on SME's server
     */
    public EmailAccountContentValues putSmeUserId(Long value) {
        mContentValues.put(EmailAccountColumns.SME_USER_ID, value);
        return this;
    }

    public EmailAccountContentValues putSmeUserIdNull() {
        mContentValues.putNull(EmailAccountColumns.SME_USER_ID);
        return this;
    }

    public EmailAccountContentValues putPersonalString(String value) {
        mContentValues.put(EmailAccountColumns.PERSONAL_STRING, value);
        return this;
    }

    public EmailAccountContentValues putPersonalStringNull() {
        mContentValues.putNull(EmailAccountColumns.PERSONAL_STRING);
        return this;
    }

    /**
     * The email signature for the given account
     */
    public EmailAccountContentValues putEmailSignature(String value) {
        mContentValues.put(EmailAccountColumns.EMAIL_SIGNATURE, value);
        return this;
    }

    public EmailAccountContentValues putEmailSignatureNull() {
        mContentValues.putNull(EmailAccountColumns.EMAIL_SIGNATURE);
        return this;
    }

    public EmailAccountContentValues putIsPrimary(boolean value) {
        mContentValues.put(EmailAccountColumns.IS_PRIMARY, value);
        return this;
    }

    public EmailAccountContentValues putEnabled(Boolean value) {
        mContentValues.put(EmailAccountColumns.ENABLED, value);
        return this;
    }

    public EmailAccountContentValues putEnabledNull() {
        mContentValues.putNull(EmailAccountColumns.ENABLED);
        return this;
    }
}

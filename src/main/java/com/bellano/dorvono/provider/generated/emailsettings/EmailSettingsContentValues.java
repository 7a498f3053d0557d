/*
 * Collects email_settings column values in the base class's value map and writes them to matching
 * rows through a ContentResolver update. Each put method stores one column under its
 * EmailSettingsColumns name and returns this, so calls can be chained before update. The Null
 * variants store an explicit null for a column, and SecurityType values are stored as their enum
 * ordinal. An optional EmailSettingsSelection limits which rows an update reaches.
 */
package com.bellano.dorvono.provider.generated.emailsettings;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.bellano.dorvono.provider.generated.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code email_settings} table.
 */
public class EmailSettingsContentValues extends AbstractContentValues<EmailSettingsContentValues> {
    @Override
    protected Uri baseUri() {
        return EmailSettingsColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, EmailSettingsSelection where) {
        // Null checks are made separately for the selection string and its arguments, so a null
        // where passes null for both. That sends no row filter to the provider. The result is the
        // row count that ContentResolver.update reports.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(),
                where == null ? null : where.args());
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param context The context to use for fetching the content resolver.
     * @param where   The selection to use (can be {@code null}).
     */
    public int update(Context context, EmailSettingsSelection where) {
        // Works like the ContentResolver overload but fetches the resolver from the context on
        // each call.
        return context.getContentResolver().update(uri(), values(), where == null ? null : where.sel(),
                where == null ? null : where.args());
    }

    public EmailSettingsContentValues putEmailAccountId(Long value) {
        // Storing under a key that already holds a value replaces it, so only the last put for a
        // column reaches the update. Passing null stores a null, like putEmailAccountIdNull.
        mContentValues.put(EmailSettingsColumns.EMAIL_ACCOUNT_ID, value);
        return this;
    }

    public EmailSettingsContentValues putEmailAccountIdNull() {
        mContentValues.putNull(EmailSettingsColumns.EMAIL_ACCOUNT_ID);
        return this;
    }

    public EmailSettingsContentValues putSmeIncomingId(Long value) {
        mContentValues.put(EmailSettingsColumns.SME_INCOMING_ID, value);
        return this;
    }

    public EmailSettingsContentValues putSmeIncomingIdNull() {
        mContentValues.putNull(EmailSettingsColumns.SME_INCOMING_ID);
        return this;
    }

    public EmailSettingsContentValues putSmeOutgoingId(Long value) {
        mContentValues.put(EmailSettingsColumns.SME_OUTGOING_ID, value);
        return this;
    }

    public EmailSettingsContentValues putSmeOutgoingIdNull() {
        mContentValues.putNull(EmailSettingsColumns.SME_OUTGOING_ID);
        return this;
    }

    public EmailSettingsContentValues putEmailAddress(String value) {
        mContentValues.put(EmailSettingsColumns.EMAIL_ADDRESS, value);
        return this;
    }

    public EmailSettingsContentValues putEmailAddressNull() {
        mContentValues.putNull(EmailSettingsColumns.EMAIL_ADDRESS);
        return this;
    }

    public EmailSettingsContentValues putIncomingUsername(String value) {
        mContentValues.put(EmailSettingsColumns.INCOMING_USERNAME, value);
        return this;
    }

    public EmailSettingsContentValues putIncomingUsernameNull() {
        mContentValues.putNull(EmailSettingsColumns.INCOMING_USERNAME);
        return this;
    }

    public EmailSettingsContentValues putIncomingPassword(String value) {
        mContentValues.put(EmailSettingsColumns.INCOMING_PASSWORD, value);
        return this;
    }

    public EmailSettingsContentValues putIncomingPasswordNull() {
        mContentValues.putNull(EmailSettingsColumns.INCOMING_PASSWORD);
        return this;
    }

    public EmailSettingsContentValues putIncomingServerType(String value) {
        mContentValues.put(EmailSettingsColumns.INCOMING_SERVER_TYPE, value);
        return this;
    }

    public EmailSettingsContentValues putIncomingServerTypeNull() {
        mContentValues.putNull(EmailSettingsColumns.INCOMING_SERVER_TYPE);
        return this;
    }

    public EmailSettingsContentValues putIncomingServerHost(String value) {
        mContentValues.put(EmailSettingsColumns.INCOMING_SERVER_HOST, value);
        return this;
    }

    public EmailSettingsContentValues putIncomingServerHostNull() {
        mContentValues.putNull(EmailSettingsColumns.INCOMING_SERVER_HOST);
        return this;
    }

    public EmailSettingsContentValues putIncomingServerPort(Integer value) {
        mContentValues.put(EmailSettingsColumns.INCOMING_SERVER_PORT, value);
        return this;
    }

    public EmailSettingsContentValues putIncomingServerPortNull() {
        mContentValues.putNull(EmailSettingsColumns.INCOMING_SERVER_PORT);
        return this;
    }

    public EmailSettingsContentValues putIncomingSecurityType(SecurityType value) {
        // Stores the enum's position, not its name. For example, the third declared constant is
        // written as 2, so reordering or inserting SecurityType constants changes what existing
        // stored numbers mean. A null argument stores a null column value.
        mContentValues.put(EmailSettingsColumns.INCOMING_SECURITY_TYPE, value == null ? null : value.ordinal());
        return this;
    }

    public EmailSettingsContentValues putIncomingSecurityTypeNull() {
        mContentValues.putNull(EmailSettingsColumns.INCOMING_SECURITY_TYPE);
        return this;
    }

    public EmailSettingsContentValues putOutgoingUsername(String value) {
        mContentValues.put(EmailSettingsColumns.OUTGOING_USERNAME, value);
        return this;
    }

    public EmailSettingsContentValues putOutgoingUsernameNull() {
        mContentValues.putNull(EmailSettingsColumns.OUTGOING_USERNAME);
        return this;
    }

    public EmailSettingsContentValues putOutgoingPassword(String value) {
        mContentValues.put(EmailSettingsColumns.OUTGOING_PASSWORD, value);
        return this;
    }

    public EmailSettingsContentValues putOutgoingPasswordNull() {
        mContentValues.putNull(EmailSettingsColumns.OUTGOING_PASSWORD);
        return this;
    }

    public EmailSettingsContentValues putOutgoingServerType(String value) {
        mContentValues.put(EmailSettingsColumns.OUTGOING_SERVER_TYPE, value);
        return this;
    }

    public EmailSettingsContentValues putOutgoingServerTypeNull() {
        mContentValues.putNull(EmailSettingsColumns.OUTGOING_SERVER_TYPE);
        return this;
    }

    public EmailSettingsContentValues putOutgoingServerHost(String value) {
        mContentValues.put(EmailSettingsColumns.OUTGOING_SERVER_HOST, value);
        return this;
    }

    public EmailSettingsContentValues putOutgoingServerHostNull() {
        mContentValues.putNull(EmailSettingsColumns.OUTGOING_SERVER_HOST);
        return this;
    }

    public EmailSettingsContentValues putOutgoingServerPort(Integer value) {
        mContentValues.put(EmailSettingsColumns.OUTGOING_SERVER_PORT, value);
        return this;
    }

    public EmailSettingsContentValues putOutgoingServerPortNull() {
        mContentValues.putNull(EmailSettingsColumns.OUTGOING_SERVER_PORT);
        return this;
    }

    public EmailSettingsContentValues putOutgoingSecurityType(SecurityType value) {
        // Uses the same ordinal encoding and null handling as putIncomingSecurityType, for the
        // outgoing column.
        mContentValues.put(EmailSettingsColumns.OUTGOING_SECURITY_TYPE, value == null ? null : value.ordinal());
        return this;
    }

    public EmailSettingsContentValues putOutgoingSecurityTypeNull() {
        mContentValues.putNull(EmailSettingsColumns.OUTGOING_SECURITY_TYPE);
        return this;
    }

    public EmailSettingsContentValues putIsAuthenticated(boolean value) {
        // Takes a primitive boolean, so this column cannot be set to null through this class; that
        // is why it has no Null variant, unlike putUseOauth.
        mContentValues.put(EmailSettingsColumns.IS_AUTHENTICATED, value);
        return this;
    }

    public EmailSettingsContentValues putUseOauth(Boolean value) {
        // The Boolean parameter lets a null be stored, matching the bean's three-state mUseOauth.
        mContentValues.put(EmailSettingsColumns.USE_OAUTH, value);
        return this;
    }

    public EmailSettingsContentValues putUseOauthNull() {
        mContentValues.putNull(EmailSettingsColumns.USE_OAUTH);
        return this;
    }

    public EmailSettingsContentValues putRefreshToken(String value) {
        mContentValues.put(EmailSettingsColumns.REFRESH_TOKEN, value);
        return this;
    }

    public EmailSettingsContentValues putRefreshTokenNull() {
        mContentValues.putNull(EmailSettingsColumns.REFRESH_TOKEN);
        return this;
    }
}

package com.bellano.dorvono.provider.generated.emailaccount;

import android.database.Cursor;

import com.bellano.dorvono.provider.generated.base.AbstractCursor;

import java.util.Objects;

/**
 * Cursor wrapper that provides typed getters for columns in {@link EmailAccountColumns}.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class EmailAccountCursor extends AbstractCursor implements EmailAccountModel {
    public EmailAccountCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Primary key.
     */
    public long getId() {
        Long res = getLongOrNull(EmailAccountColumns._ID);
        return Objects.requireNonNull(res, "The value of '_id' in the database was null, which is not allowed according to the model definition");
    }

    /**
     * Reference to SME account ID (unique identifier for external SME server account)
     * Can be {@code null}.
     */
    public Long getSmeEmailAccountId() {
        return getLongOrNull(EmailAccountColumns.SME_EMAIL_ACCOUNT_ID);
    }

    /**
     * The email address
     * Cannot be {@code null}.
     */
    public String getEmail() {
        String res = getStringOrNull(EmailAccountColumns.EMAIL);
        return Objects.requireNonNull(res, "The value of 'email' in the database was null, which is not allowed according to the model definition");
    }

    /**
     * A reference to the account owner ID on SME's server
     * Can be {@code null}.
     */
    public Long getSmeUserId() {
        return getLongOrNull(EmailAccountColumns.SME_USER_ID);
    }

    /**
     * Can be {@code null}.
     */
    public String getPersonalString() {
        return getStringOrNull(EmailAccountColumns.PERSONAL_STRING);
    }

    /**
     * The email signature for the given account
     * Can be {@code null}.
     */
    public String getEmailSignature() {
        return getStringOrNull(EmailAccountColumns.EMAIL_SIGNATURE);
    }

    public boolean getIsPrimary() {
        Boolean res = getBooleanOrNull(EmailAccountColumns.IS_PRIMARY);
        return Objects.requireNonNull(res, "The value of 'is_primary' in the database was null, which is not allowed according to the model definition");
    }

    /**
     * Can be {@code null}.
     */
    public Boolean getEnabled() {
        return getBooleanOrNull(EmailAccountColumns.ENABLED);
    }
}

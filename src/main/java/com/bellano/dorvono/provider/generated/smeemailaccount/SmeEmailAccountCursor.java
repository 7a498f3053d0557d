/*
 * Wraps a Cursor over sme_email_account rows, possibly joined with email account, sme user and pgp
 * key columns, and exposes each column through a typed getter that looks it up by name. Only id
 * and sme user id are checked and unboxed. Every other getter passes on whatever the base getters
 * return. Each getter reads whichever row the wrapped cursor is on, so callers position the cursor
 * before reading.
 */
package com.bellano.dorvono.provider.generated.smeemailaccount;

import android.database.Cursor;

import com.bellano.dorvono.provider.generated.base.AbstractCursor;

import java.util.Date;
import java.util.Objects;

/**
 * Cursor wrapper for the {@code sme_email_account} table.
 */
public class SmeEmailAccountCursor extends AbstractCursor implements SmeEmailAccountModel {
    public SmeEmailAccountCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Primary key value
     */
    public long getId() {
        Long res = getLongOrNull("_id");
        // requireNonNull throws NullPointerException with this message when the column is null,
        // before the return would unbox null and throw without one.
        Objects.requireNonNull(res, "The value of '_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    public Long getEmailAccountId() {
        // Nullable foreign key, returned boxed without a check.
        return getLongOrNull("email_account_id");
    }

    /**
     * Columns of the joined email account are looked up under names with an email_account__
     * prefix.
     */
    public Long getEmailAccountSmeEmailAccountId() {
        return getLongOrNull("email_account__sme_email_account_id");
    }

    public String getEmailAccountEmail() {
        return getStringOrNull("email_account__email");
    }

    public Long getEmailAccountSmeUserId() {
        return getLongOrNull("email_account__sme_user_id");
    }

    public String getEmailAccountPersonalString() {
        return getStringOrNull("email_account__personal_string");
    }

    public String getEmailAccountEmailSignature() {
        return getStringOrNull("email_account__email_signature");
    }

    public Boolean getEmailAccountIsPrimary() {
        return getBooleanOrNull("email_account__is_primary");
    }

    public Boolean getEmailAccountEnabled() {
        return getBooleanOrNull("email_account__enabled");
    }

    /**
     * Id of the sme user.
     * Cannot be {@code null}.
     */
    public long getSmeUserId() {
        // Reads the prefixed name sme_email_account__sme_user_id, which matches
        // SmeEmailAccountColumns.SME_USER_ID; a null value throws as in getId.
        Long res = getLongOrNull("sme_email_account__sme_user_id");
        Objects.requireNonNull(res, "The value of 'sme_user_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Columns of the joined sme user are read under the bare names defined in SmeUserColumns,
     * except status, which uses sme_user__status.
     */
    public Long getSmeUserSmeId() {
        return getLongOrNull("sme_id");
    }

    public String getSmeUserFirstName() {
        return getStringOrNull("first_name");
    }

    public String getSmeUserLastName() {
        return getStringOrNull("last_name");
    }

    public String getSmeUserPrimaryEmailAddress() {
        return getStringOrNull("primary_email_address");
    }

    public String getSmeUserAvatarFileName() {
        return getStringOrNull("avatar_file_name");
    }

    public String getSmeUserAvatarUrl() {
        return getStringOrNull("avatar_url");
    }

    public String getSmeUserMediumAvatarUrl() {
        return getStringOrNull("medium_avatar_url");
    }

    public Boolean getSmeUserIsSmeUser() {
        return getBooleanOrNull("is_sme_user");
    }

    public Long getSmeUserPrimaryEmailId() {
        return getLongOrNull("primary_email_id");
    }

    /**
     * These seven getters read the same column names as getEmailAccountSmeEmailAccountId through
     * getEmailAccountEnabled, so on any row each pair returns the same value.
     */
    public Long getSmeUserEmailAccountSmeEmailAccountId() {
        return getLongOrNull("email_account__sme_email_account_id");
    }

    public String getSmeUserEmailAccountEmail() {
        return getStringOrNull("email_account__email");
    }

    public Long getSmeUserEmailAccountSmeUserId() {
        return getLongOrNull("email_account__sme_user_id");
    }

    public String getSmeUserEmailAccountPersonalString() {
        return getStringOrNull("email_account__personal_string");
    }

    public String getSmeUserEmailAccountEmailSignature() {
        return getStringOrNull("email_account__email_signature");
    }

    public Boolean getSmeUserEmailAccountIsPrimary() {
        return getBooleanOrNull("email_account__is_primary");
    }

    public Boolean getSmeUserEmailAccountEnabled() {
        return getBooleanOrNull("email_account__enabled");
    }

    public Long getSmeUserActivePublicKeyId() {
        return getLongOrNull("active_public_key_id");
    }

    /**
     * Joined pgp key columns mix prefixed names such as pgp_key__sme_user_id and pgp_key__email
     * with bare ones such as fingerprint and key_id.
     */
    public Long getSmeUserPgpKeySmeUserId() {
        return getLongOrNull("pgp_key__sme_user_id");
    }

    /**
     * Returns Integer, unlike the other id getters, which return Long.
     */
    public Integer getSmeUserPgpKeyServerKeyId() {
        return getIntegerOrNull("server_key_id");
    }

    public String getSmeUserPgpKeyEmail() {
        return getStringOrNull("pgp_key__email");
    }

    public String getSmeUserPgpKeyFingerprint() {
        return getStringOrNull("fingerprint");
    }

    public String getSmeUserPgpKeyContent() {
        return getStringOrNull("content");
    }

    public Long getSmeUserPgpKeyKeyId() {
        return getLongOrNull("key_id");
    }

    public String getSmeUserPgpKeyKeyIdHex() {
        return getStringOrNull("key_id_hex");
    }

    public String getSmeUserPgpKeyAlgorithm() {
        return getStringOrNull("algorithm");
    }

    public String getSmeUserPgpKeyKeyType() {
        return getStringOrNull("key_type");
    }

    public Long getSmeUserPgpKeyTimeToLive() {
        return getLongOrNull("time_to_live");
    }

    public Date getSmeUserPgpKeyUploadedAt() {
        // getDateOrNull does the conversion of the stored value into a Date.
        return getDateOrNull("uploaded_at");
    }

    public Date getSmeUserPgpKeyExportedAt() {
        return getDateOrNull("exported_at");
    }

    public Date getSmeUserPgpKeyExpiresAt() {
        return getDateOrNull("pgp_key__expires_at");
    }

    public Date getSmeUserPgpKeyRevokedAt() {
        return getDateOrNull("revoked_at");
    }

    public Boolean getSmeUserPgpKeyIsActive() {
        return getBooleanOrNull("is_active");
    }

    public Boolean getSmeUserPgpKeyIsSynced() {
        return getBooleanOrNull("is_synced");
    }

    public String getSmeUserPgpKeyPurpose() {
        return getStringOrNull("purpose");
    }

    /**
     * The three trust getters return boxed Integer, read under the bare column names in
     * SmeUserColumns.
     */
    public Integer getSmeUserFullyTrustedBy() {
        return getIntegerOrNull("fully_trusted_by");
    }

    public Integer getSmeUserPartiallyTrusts() {
        return getIntegerOrNull("partially_trusts");
    }

    public Integer getSmeUserFullyTrusts() {
        return getIntegerOrNull("fully_trusts");
    }

    public String getSmeUserStatus() {
        // Prefixed name, equal to SmeUserColumns.STATUS.
        return getStringOrNull("sme_user__status");
    }
}

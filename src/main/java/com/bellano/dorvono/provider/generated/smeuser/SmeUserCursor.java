package com.bellano.dorvono.provider.generated.smeuser;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellano.dorvono.provider.generated.base.AbstractCursor;

import java.util.Date;

/**
 * Cursor wrapper for the {@code sme_user} table.
 */
public class SmeUserCursor extends AbstractCursor implements SmeUserModel {
    public SmeUserCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Primary key.
     */
    @NonNull
    public long getId() {
        Long res = getLongOrNull("_id");
        if (res == null)
            throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public Long getSmeId() {
        return getLongOrNull("sme_id");
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public String getFirstName() {
        return getStringOrNull("first_name");
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public String getLastName() {
        return getStringOrNull("last_name");
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public String getPrimaryEmailAddress() {
        return getStringOrNull("primary_email_address");
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public String getAvatarFileName() {
        return getStringOrNull("avatar_file_name");
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public String getAvatarUrl() {
        return getStringOrNull("avatar_url");
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public String getMediumAvatarUrl() {
        return getStringOrNull("medium_avatar_url");
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public Boolean getIsSmeUser() {
        return getBooleanOrNull("is_sme_user");
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public Long getPrimaryEmailId() {
        return getLongOrNull("primary_email_id");
    }

    /**
     * Get the {@code sme_email_account_id} value.
     * Can be {@code null}.
     */
    @Nullable
    public Long getEmailAccountSmeEmailAccountId() {
        return getLongOrNull("email_account__sme_email_account_id");
    }

    /**
     * Get the {@code email} value.
     * Can be {@code null}.
     */
    @Nullable
    public String getEmailAccountEmail() {
        return getStringOrNull("email_account__email");
    }

    /**
     * Get the {@code sme_user_id} value.
     * Can be {@code null}.
     */
    @Nullable
    public Long getEmailAccountSmeUserId() {
        return getLongOrNull("email_account__sme_user_id");
    }

    /**
     * Get the {@code personal_string} value.
     * Can be {@code null}.
     */
    @Nullable
    public String getEmailAccountPersonalString() {
        return getStringOrNull("email_account__personal_string");
    }

    /**
     * Get the {@code email_signature} value.
     * Can be {@code null}.
     */
    @Nullable
    public String getEmailAccountEmailSignature() {
        return getStringOrNull("email_account__email_signature");
    }

    /**
     * Get the {@code is_primary} value.
     * Can be {@code null}.
     */
    @Nullable
    public Boolean getEmailAccountIsPrimary() {
        return getBooleanOrNull("email_account__is_primary");
    }

    /**
     * Get the {@code enabled} value.
     * Can be {@code null}.
     */
    @Nullable
    public Boolean getEmailAccountEnabled() {
        return getBooleanOrNull("email_account__enabled");
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public Long getActivePublicKeyId() {
        return getLongOrNull("active_public_key_id");
    }

    /**
     * Get the {@code sme_user_id} value.
     * Can be {@code null}.
     */
    @Nullable
    public Long getPgpKeySmeUserId() {
        return getLongOrNull("pgp_key__sme_user_id");
    }

    /**
     * Get the {@code server_key_id} value.
     * Can be {@code null}.
     */
    @Nullable
    public Integer getPgpKeyServerKeyId() {
        return getIntegerOrNull("server_key_id");
    }

    /**
     * Get the {@code email} value.
     * Can be {@code null}.
     */
    @Nullable
    public String getPgpKeyEmail() {
        return getStringOrNull("pgp_key__email");
    }

    /**
     * Get the {@code fingerprint} value.
     * Can be {@code null}.
     */
    @Nullable
    public String getPgpKeyFingerprint() {
        return getStringOrNull("fingerprint");
    }

    /**
     * Get the {@code content} value.
     * Can be {@code null}.
     */
    @Nullable
    public String getPgpKeyContent() {
        return getStringOrNull("content");
    }

    /**
     * Get the {@code key_id} value.
     * Can be {@code null}.
     */
    @Nullable
    public Long getPgpKeyKeyId() {
        return getLongOrNull("key_id");
    }

    /**
     * Get the {@code key_id_hex} value.
     * Can be {@code null}.
     */
    @Nullable
    public String getPgpKeyKeyIdHex() {
        return getStringOrNull("key_id_hex");
    }

    /**
     * Get the {@code algorithm} value.
     * Can be {@code null}.
     */
    @Nullable
    public String getPgpKeyAlgorithm() {
        return getStringOrNull("algorithm");
    }

    /**
     * Get the {@code key_type} value.
     * Can be {@code null}.
     */
    @Nullable
    public String getPgpKeyKeyType() {
        return getStringOrNull("key_type");
    }

    /**
     * Get the {@code time_to_live} value.
     * Can be {@code null}.
     */
    @Nullable
    public Long getPgpKeyTimeToLive() {
        return getLongOrNull("time_to_live");
    }

    /**
     * Get the {@code uploaded_at} value.
     * Can be {@code null}.
     */
    @Nullable
    public Date getPgpKeyUploadedAt() {
        return getDateOrNull("uploaded_at");
    }

    /**
     * Get the {@code exported_at} value.
     * Can be {@code null}.
     */
    @Nullable
    public Date getPgpKeyExportedAt() {
        return getDateOrNull("exported_at");
    }

    /**
     * Get the {@code expires_at} value.
     * Can be {@code null}.
     */
    @Nullable
    public Date getPgpKeyExpiresAt() {
        return getDateOrNull("pgp_key__expires_at");
    }

    /**
     * Get the {@code revoked_at} value.
     * Can be {@code null}.
     */
    @Nullable
    public Date getPgpKeyRevokedAt() {
        return getDateOrNull("revoked_at");
    }

    /**
     * Get the {@code is_active} value.
     * Can be {@code null}.
     */
    @Nullable
    public Boolean getPgpKeyIsActive() {
        return getBooleanOrNull("is_active");
    }

    /**
     * Get the {@code is_synced} value.
     * Can be {@code null}.
     */
    @Nullable
    public Boolean getPgpKeyIsSynced() {
        return getBooleanOrNull("is_synced");
    }

    /**
     * Get the {@code purpose} value.
     * Can be {@code null}.
     */
    @Nullable
    public String getPgpKeyPurpose() {
        return getStringOrNull("purpose");
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public Integer getFullyTrustedBy() {
        return getIntegerOrNull("fully_trusted_by");
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public Integer getPartiallyTrusts() {
        return getIntegerOrNull("partially_trusts");
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public Integer getFullyTrusts() {
        return getIntegerOrNull("fully_trusts");
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public String getStatus() {
        return getStringOrNull("sme_user__status");
    }
}

package com.bellano.dorvono.provider.generated.friendship;

import android.database.Cursor;

import com.bellano.dorvono.provider.generated.base.AbstractCursor;

import java.util.Date;
import java.util.Objects;

/**
 * Cursor wrapper for the {@code friendship} table.
 */
public class FriendshipCursor extends AbstractCursor implements FriendshipModel {
    public FriendshipCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Primary key.
     */
    @Override
    public long getId() {
        Long res = getLongOrNull("_id");
        Objects.requireNonNull(res,
                "The value of '_id' in the database was null, which is not allowed "
                        + "according to the model definition");
        return res;
    }

    /**
     * Get the {@code user_id} value.
     * Cannot be {@code null}.
     */
    @Override
    public long getUserId() {
        Long res = getLongOrNull("user_id");
        Objects.requireNonNull(res,
                "The value of 'user_id' in the database was null, which is not allowed "
                        + "according to the model definition");
        return res;
    }

    /**
     * Get the {@code friend_user_id} value.
     * Cannot be {@code null}.
     */
    @Override
    public long getFriendUserId() {
        Long res = getLongOrNull("friend_user_id");
        Objects.requireNonNull(res,
                "The value of 'friend_user_id' in the database was null, which is not allowed "
                        + "according to the model definition");
        return res;
    }

    /**
     * Get the {@code sme_id} value.
     * Can be {@code null}.
     */
    public Long getSmeUserSmeId() {
        return getLongOrNull("sme_id");
    }

    /**
     * Get the {@code first_name} value.
     * Can be {@code null}.
     */
    public String getSmeUserFirstName() {
        return getStringOrNull("first_name");
    }

    /**
     * Get the {@code last_name} value.
     * Can be {@code null}.
     */
    public String getSmeUserLastName() {
        return getStringOrNull("last_name");
    }

    /**
     * Get the {@code primary_email_address} value.
     * Can be {@code null}.
     */
    public String getSmeUserPrimaryEmailAddress() {
        return getStringOrNull("primary_email_address");
    }

    /**
     * Get the {@code avatar_file_name} value.
     * Can be {@code null}.
     */
    public String getSmeUserAvatarFileName() {
        return getStringOrNull("avatar_file_name");
    }

    /**
     * Get the {@code avatar_url} value.
     * Can be {@code null}.
     */
    public String getSmeUserAvatarUrl() {
        return getStringOrNull("avatar_url");
    }

    /**
     * Get the {@code medium_avatar_url} value.
     * Can be {@code null}.
     */
    public String getSmeUserMediumAvatarUrl() {
        return getStringOrNull("medium_avatar_url");
    }

    /**
     * Get the {@code is_sme_user} value.
     * Can be {@code null}.
     */
    public Boolean getSmeUserIsSmeUser() {
        return getBooleanOrNull("is_sme_user");
    }

    /**
     * Get the {@code primary_email_id} value.
     * Can be {@code null}.
     */
    public Long getSmeUserPrimaryEmailId() {
        return getLongOrNull("primary_email_id");
    }

    /**
     * Get the {@code email_account__sme_email_account_id} value.
     * Can be {@code null}.
     */
    public Long getSmeUserEmailAccountSmeEmailAccountId() {
        return getLongOrNull("email_account__sme_email_account_id");
    }

    /**
     * Get the {@code email_account__email} value.
     * Can be {@code null}.
     */
    public String getSmeUserEmailAccountEmail() {
        return getStringOrNull("email_account__email");
    }

    /**
     * Get the {@code email_account__sme_user_id} value.
     * Can be {@code null}.
     */
    public Long getSmeUserEmailAccountSmeUserId() {
        return getLongOrNull("email_account__sme_user_id");
    }

    /**
     * Get the {@code email_account__personal_string} value.
     * Can be {@code null}.
     */
    public String getSmeUserEmailAccountPersonalString() {
        return getStringOrNull("email_account__personal_string");
    }

    /**
     * Get the {@code email_account__email_signature} value.
     * Can be {@code null}.
     */
    public String getSmeUserEmailAccountEmailSignature() {
        return getStringOrNull("email_account__email_signature");
    }

    /**
     * Get the {@code email_account__is_primary} value.
     * Can be {@code null}.
     */
    public Boolean getSmeUserEmailAccountIsPrimary() {
        return getBooleanOrNull("email_account__is_primary");
    }

    /**
     * Get the {@code email_account__enabled} value.
     * Can be {@code null}.
     */
    public Boolean getSmeUserEmailAccountEnabled() {
        return getBooleanOrNull("email_account__enabled");
    }

    /**
     * Get the {@code active_public_key_id} value.
     * Can be {@code null}.
     */
    public Long getSmeUserActivePublicKeyId() {
        return getLongOrNull("active_public_key_id");
    }

    /**
     * Get the {@code pgp_key__sme_user_id} value.
     * Can be {@code null}.
     */
    public Long getSmeUserPgpKeySmeUserId() {
        return getLongOrNull("pgp_key__sme_user_id");
    }

    /**
     * Get the {@code server_key_id} value.
     * Can be {@code null}.
     */
    public Integer getSmeUserPgpKeyServerKeyId() {
        return getIntegerOrNull("server_key_id");
    }

    /**
     * Get the {@code pgp_key__email} value.
     * Can be {@code null}.
     */
    public String getSmeUserPgpKeyEmail() {
        return getStringOrNull("pgp_key__email");
    }

    /**
     * Get the {@code fingerprint} value.
     * Can be {@code null}.
     */
    public String getSmeUserPgpKeyFingerprint() {
        return getStringOrNull("fingerprint");
    }

    /**
     * Get the {@code content} value.
     * Can be {@code null}.
     */
    public String getSmeUserPgpKeyContent() {
        return getStringOrNull("content");
    }

    /**
     * Get the {@code key_id} value.
     * Can be {@code null}.
     */
    public Long getSmeUserPgpKeyKeyId() {
        return getLongOrNull("key_id");
    }

    /**
     * Get the {@code key_id_hex} value.
     * Can be {@code null}.
     */
    public String getSmeUserPgpKeyKeyIdHex() {
        return getStringOrNull("key_id_hex");
    }

    /**
     * Get the {@code algorithm} value.
     * Can be {@code null}.
     */
    public String getSmeUserPgpKeyAlgorithm() {
        return getStringOrNull("algorithm");
    }

    /**
     * Get the {@code key_type} value.
     * Can be {@code null}.
     */
    public String getSmeUserPgpKeyKeyType() {
        return getStringOrNull("key_type");
    }

    /**
     * Get the {@code time_to_live} value.
     * Can be {@code null}.
     */
    public Long getSmeUserPgpKeyTimeToLive() {
        return getLongOrNull("time_to_live");
    }

    /**
     * Get the {@code uploaded_at} value.
     * Can be {@code null}.
     */
    public Date getSmeUserPgpKeyUploadedAt() {
        return getDateOrNull("uploaded_at");
    }

    /**
     * Get the {@code exported_at} value.
     * Can be {@code null}.
     */
    public Date getSmeUserPgpKeyExportedAt() {
        return getDateOrNull("exported_at");
    }

    /**
     * Get the {@code pgp_key__expires_at} value.
     * Can be {@code null}.
     */
    public Date getSmeUserPgpKeyExpiresAt() {
        return getDateOrNull("pgp_key__expires_at");
    }

    /**
     * Get the {@code revoked_at} value.
     * Can be {@code null}.
     */
    public Date getSmeUserPgpKeyRevokedAt() {
        return getDateOrNull("revoked_at");
    }

    /**
     * Get the {@code is_active} value.
     * Can be {@code null}.
     */
    public Boolean getSmeUserPgpKeyIsActive() {
        return getBooleanOrNull("is_active");
    }

    /**
     * Get the {@code is_synced} value.
     * Can be {@code null}.
     */
    public Boolean getSmeUserPgpKeyIsSynced() {
        return getBooleanOrNull("is_synced");
    }

    /**
     * Get the {@code purpose} value.
     * Can be {@code null}.
     */
    public String getSmeUserPgpKeyPurpose() {
        return getStringOrNull("purpose");
    }

    /**
     * Get the {@code fully_trusted_by} value.
     * Can be {@code null}.
     */
    public Integer getSmeUserFullyTrustedBy() {
        return getIntegerOrNull("fully_trusted_by");
    }

    /**
     * Get the {@code partially_trusts} value.
     * Can be {@code null}.
     */
    public Integer getSmeUserPartiallyTrusts() {
        return getIntegerOrNull("partially_trusts");
    }

    /**
     * Get the {@code fully_trusts} value.
     * Can be {@code null}.
     */
    public Integer getSmeUserFullyTrusts() {
        return getIntegerOrNull("fully_trusts");
    }

    /**
     * Get the {@code sme_user__status} value.
     * Can be {@code null}.
     */
    public String getSmeUserStatus() {
        return getStringOrNull("sme_user__status");
    }

    /**
     * Get the {@code server_friend_user_id} value.
     * Cannot be {@code null}.
     */
    @Override
    public long getServerFriendUserId() {
        Long res = getLongOrNull("server_friend_user_id");
        Objects.requireNonNull(res,
                "The value of 'server_friend_user_id' in the database was null, which is not allowed "
                        + "according to the model definition");
        return res;
    }

    /**
     * Get the {@code invited_at} value.
     * Can be {@code null}.
     */
    @Override
    public Date getInvitedAt() {
        return getDateOrNull("invited_at");
    }

    /**
     * Get the {@code friendship__expires_at} value.
     * Can be {@code null}.
     */
    @Override
    public Date getExpiresAt() {
        return getDateOrNull("friendship__expires_at");
    }

    /**
     * Get the {@code accepted_at} value.
     * Can be {@code null}.
     */
    @Override
    public Date getAcceptedAt() {
        return getDateOrNull("accepted_at");
    }

    /**
     * Get the {@code ended_at} value.
     * Can be {@code null}.
     */
    @Override
    public Date getEndedAt() {
        return getDateOrNull("ended_at");
    }

    /**
     * Get the {@code trust_level} value.
     * Can be {@code null}.
     */
    @Override
    public TrustLevel getTrustLevel() {
        Integer intValue = getIntegerOrNull("trust_level");
        if (intValue == null) {
            return null;
        }
        return TrustLevel.values()[intValue];
    }

    /**
     * Get the {@code blocked_at} value.
     * Can be {@code null}.
     */
    @Override
    public Date getBlockedAt() {
        return getDateOrNull("blocked_at");
    }

    /**
     * Get the {@code friendship__status} value.
     * Can be {@code null}.
     */
    @Override
    public ContactStatus getStatus() {
        Integer intValue = getIntegerOrNull("friendship__status");
        if (intValue == null) {
            return null;
        }
        return ContactStatus.values()[intValue];
    }

    /**
     * Get the {@code num_mutual_contacts} value.
     * Can be {@code null}.
     */
    @Override
    public Integer getNumMutualContacts() {
        return getIntegerOrNull("num_mutual_contacts");
    }
}

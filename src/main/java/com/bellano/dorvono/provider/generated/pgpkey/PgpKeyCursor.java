package com.bellano.dorvono.provider.generated.pgpkey;

import android.database.Cursor;

import com.bellano.dorvono.provider.generated.base.AbstractCursor;

import java.util.Date;
import java.util.Objects;

/**
 * Cursor wrapper for the {@code pgp_key} table.
 */
public class PgpKeyCursor extends AbstractCursor implements PgpKeyModel {
    public PgpKeyCursor(Cursor cursor) {
        super(cursor);
    }

    @Override
    public long getId() {
        Long id = getLongOrNull("_id");
        Objects.requireNonNull(id,
                "The value of '_id' in the database was null, which is not allowed according to the model definition");
        return id;
    }

    /**
     * Get the {@code sme_user_id} value. Cannot be {@code null}.
     */
    @Override
    public long getSmeUserId() {
        Long res = getLongOrNull("pgp_key__sme_user_id");
        Objects.requireNonNull(res,
                "The value of 'sme_user_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code server_key_id} value.
     * Can be {@code null}.
     */
    @Override
    public Integer getServerKeyId() {
        return getIntegerOrNull("server_key_id");
    }

    /**
     * Get the {@code email} value.
     * Can be {@code null}.
     */
    @Override
    public String getEmail() {
        return getStringOrNull("pgp_key__email");
    }

    /**
     * Get the {@code fingerprint} value.
     * Can be {@code null}.
     */
    @Override
    public String getFingerprint() {
        return getStringOrNull("fingerprint");
    }

    /**
     * Get the {@code content} value.
     * Can be {@code null}.
     */
    @Override
    public String getContent() {
        return getStringOrNull("content");
    }

    /**
     * Get the {@code key_id} value.
     * Can be {@code null}.
     */
    @Override
    public Long getKeyId() {
        return getLongOrNull("key_id");
    }

    /**
     * Get the {@code key_id_hex} value.
     * Can be {@code null}.
     */
    @Override
    public String getKeyIdHex() {
        return getStringOrNull("key_id_hex");
    }

    /**
     * Get the {@code algorithm} value.
     * Can be {@code null}.
     */
    @Override
    public String getAlgorithm() {
        return getStringOrNull("algorithm");
    }

    /**
     * Get the {@code key_type} value.
     * Can be {@code null}.
     */
    @Override
    public String getKeyType() {
        return getStringOrNull("key_type");
    }

    /**
     * Get the {@code time_to_live} value.
     * Can be {@code null}.
     */
    @Override
    public Long getTimeToLive() {
        return getLongOrNull("time_to_live");
    }

    /**
     * Get the {@code uploaded_at} value.
     * Can be {@code null}.
     */
    @Override
    public Date getUploadedAt() {
        return getDateOrNull("uploaded_at");
    }

    /**
     * Get the {@code exported_at} value.
     * Can be {@code null}.
     */
    @Override
    public Date getExportedAt() {
        return getDateOrNull("exported_at");
    }

    /**
     * Get the {@code expires_at} value.
     * Can be {@code null}.
     */
    @Override
    public Date getExpiresAt() {
        return getDateOrNull("pgp_key__expires_at");
    }

    /**
     * Get the {@code revoked_at} value.
     * Can be {@code null}.
     */
    @Override
    public Date getRevokedAt() {
        return getDateOrNull("revoked_at");
    }

    /**
     * Get the {@code is_active} value.
     * Can be {@code null}.
     */
    @Override
    public Boolean getIsActive() {
        return getBooleanOrNull("is_active");
    }

    /**
     * Get the {@code is_synced} value. Cannot be {@code null}.
     */
    @Override
    public boolean getIsSynced() {
        Boolean res = getBooleanOrNull("is_synced");
        Objects.requireNonNull(res,
                "The value of 'is_synced' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code purpose} value.
     * Can be {@code null}.
     */
    @Override
    public String getPurpose() {
        return getStringOrNull("purpose");
    }
}

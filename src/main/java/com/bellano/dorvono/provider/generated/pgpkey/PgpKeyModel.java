package com.bellano.dorvono.provider.generated.pgpkey;

import com.bellano.dorvono.provider.generated.base.BaseModel;

import java.util.Date;

public interface PgpKeyModel extends BaseModel {
    long getId();

    /**
     * Get the {@code sme_user_id} value.
     * Cannot be {@code null}.
     */
    long getSmeUserId();

    /**
     * Get the {@code server_key_id} value.
     * Can be {@code null}.
     */
    Integer getServerKeyId();

    /**
     * Get the {@code email} value.
     * Can be {@code null}.
     */
    String getEmail();

    /**
     * Get the {@code fingerprint} value.
     * Can be {@code null}.
     */
    String getFingerprint();

    /**
     * Get the {@code content} value.
     * Can be {@code null}.
     */
    String getContent();

    /**
     * Get the {@code key_id} value.
     * Can be {@code null}.
     */
    Long getKeyId();

    /**
     * Get the {@code key_id_hex} value.
     * Can be {@code null}.
     */
    String getKeyIdHex();

    /**
     * Get the {@code algorithm} value.
     * Can be {@code null}.
     */
    String getAlgorithm();

    /**
     * Get the {@code key_type} value.
     * Can be {@code null}.
     */
    String getKeyType();

    /**
     * Get the {@code time_to_live} value.
     * Can be {@code null}.
     */
    Long getTimeToLive();

    /**
     * Get the {@code uploaded_at} value.
     * Can be {@code null}.
     */
    Date getUploadedAt();

    /**
     * Get the {@code exported_at} value.
     * Can be {@code null}.
     */
    Date getExportedAt();

    /**
     * Get the {@code expires_at} value.
     * Can be {@code null}.
     */
    Date getExpiresAt();

    /**
     * Get the {@code revoked_at} value.
     * Can be {@code null}.
     */
    Date getRevokedAt();

    /**
     * Get the {@code is_active} value.
     * Can be {@code null}.
     */
    Boolean getIsActive();

    /**
     * Get the {@code is_synced} value.
     * Cannot be {@code null}.
     */
    boolean getIsSynced();

    /**
     * Get the {@code purpose} value.
     * Can be {@code null}.
     */
    String getPurpose();
}

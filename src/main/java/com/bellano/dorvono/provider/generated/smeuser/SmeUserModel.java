package com.bellano.dorvono.provider.generated.smeuser;

import androidx.annotation.Nullable;

import com.bellano.dorvono.provider.generated.base.BaseModel;

/**
 * SME Users and their PGP Keys
 */
public interface SmeUserModel extends BaseModel {

    /**
     * Primary key.
     */
    long getId();

    /**
     * Sme API user id
     * Can be {@code null}.
     */
    @Nullable
    Long getSmeId();

    /**
     * Sme User's First Name
     * Can be {@code null}.
     */
    @Nullable
    String getFirstName();

    /**
     * Sme User's Last Name
     * Can be {@code null}.
     */
    @Nullable
    String getLastName();

    /**
     * SME User's Primary Email Address
     * Can be {@code null}.
     */
    @Nullable
    String getPrimaryEmailAddress();

    /**
     * File Name of Avatar
     * Can be {@code null}.
     */
    @Nullable
    String getAvatarFileName();

    /**
     * SME API Avatar Url
     * Can be {@code null}.
     */
    @Nullable
    String getAvatarUrl();

    /**
     * SME API Medium Avatar Url
     * Can be {@code null}.
     */
    @Nullable
    String getMediumAvatarUrl();

    /**
     * Whether this user is an SME user.
     * Can be {@code null}.
     */
    @Nullable
    Boolean getIsSmeUser();

    /**
     * Id of the Sme User's primary email account.
     * Can be {@code null}.
     */
    @Nullable
    Long getPrimaryEmailId();

    /**
     * Can be {@code null}.
     */
    @Nullable
    Long getActivePublicKeyId();

    /**
     * Who fully trusts this user.
     * Can be {@code null}.
     */
    @Nullable
    Integer getFullyTrustedBy();

    /**
     * Who partially trusts this user.
     * Can be {@code null}.
     */
    @Nullable
    Integer getPartiallyTrusts();

    /**
     * Who fully trusts this user.
     * Can be {@code null}.
     */
    @Nullable
    Integer getFullyTrusts();

    /**
     * Can be {@code null}.
     */
    @Nullable
    String getStatus();
}

package com.bellano.dorvono.provider.generated.socialmediasite;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellano.dorvono.provider.generated.base.BaseModel;

/**
 * A social profile pertaining to the user
 */
public interface SocialMediaSiteModel extends BaseModel {

    /**
     * Primary key.
     */
    long getId();

    /**
     * Server relationship ID
     * Can be {@code null}.
     */
    @Nullable
    Long getServerId();

    /**
     * The user ID.
     */
    long getUserId();

    /**
     * The URL for the profile.
     */
    @NonNull
    String getProfileUrl();

    /**
     * The site type.
     * Can be {@code null}.
     */
    @Nullable
    SocialMediaSiteType getSiteType();
}

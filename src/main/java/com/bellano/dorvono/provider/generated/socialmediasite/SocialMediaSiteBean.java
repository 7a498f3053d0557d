package com.bellano.dorvono.provider.generated.socialmediasite;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A social profile pertaining to the user
 */
public class SocialMediaSiteBean implements SocialMediaSiteModel {
    private long mId;

    private Long mServerId;

    private long mUserId;

    @NonNull
    private String mProfileUrl;

    @Nullable
    private SocialMediaSiteType mSiteType;

    @Override
    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    @Nullable @Override
    public Long getServerId() {
        return mServerId;
    }

    public void setServerId(@Nullable Long serverId) {
        mServerId = serverId;
    }

    @Override
    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }

    @NonNull @Override
    public String getProfileUrl() {
        return mProfileUrl;
    }

    public void setProfileUrl(@NonNull String profileUrl) {
        if (profileUrl == null) throw new IllegalArgumentException("profileUrl must not be null");
        mProfileUrl = profileUrl;
    }

    @Nullable @Override
    public SocialMediaSiteType getSiteType() {
        return mSiteType;
    }

    public void setSiteType(@Nullable SocialMediaSiteType siteType) {
        mSiteType = siteType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SocialMediaSiteBean that = (SocialMediaSiteBean) o;

        if (mId != that.mId) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return (int) (mId ^ (mId >>> 32));
    }

    /**
     * Construct a new instance.
     * @param id The ID.
     * @param serverId The server ID.
     * @param userId The user ID.
     * @param profileUrl The URL for the profile.
     * @param siteType The site type.
     * @return The instance.
     * @throws IllegalArgumentException If {@code profileUrl} is {@code null}.
     */
    public static SocialMediaSiteBean newInstance(long id, @Nullable Long serverId, long userId, @NonNull String profileUrl, @Nullable SocialMediaSiteType siteType) {
        SocialMediaSiteBean res = new SocialMediaSiteBean();
        if (profileUrl == null) throw new IllegalArgumentException("profileUrl must not be null");
        res.mId = id;
        res.mServerId = serverId;
        res.mUserId = userId;
        res.mProfileUrl = profileUrl;
        res.mSiteType = siteType;
        return res;
    }

    /**
     * Make a copy of the given interface implementation.
     * @param instance The instance.
     * @return The copy.
     */
    public static SocialMediaSiteBean copy(SocialMediaSiteModel instance) {
        SocialMediaSiteBean res = new SocialMediaSiteBean();
        res.mId = instance.getId();
        res.mServerId = instance.getServerId();
        res.mUserId = instance.getUserId();
        res.mProfileUrl = instance.getProfileUrl();
        res.mSiteType = instance.getSiteType();
        return res;
    }

    /**
     * Creates a builder to create instances of {@link SocialMediaSiteBean}.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder to creates instances of {@link SocialMediaSiteBean}.
     */
    public static class Builder {
        private SocialMediaSiteBean mRes = new SocialMediaSiteBean();

        /**
         * Sets the value to be associated with {@code id}.
         * Primary key.
         * @param value The new value.
         */
        public Builder id(long value) {
            mRes.mId = value;
            return this;
        }

        /**
         * Sets the value to be associated with {@code serverId}.
         * Can be {@code null}.
         * @param value The new value.
         */
        public Builder serverId(@Nullable Long value) {
            mRes.mServerId = value;
            return this;
        }

        /**
         * Sets the value to be associated with {@code userId}.
         * @param value The new value.
         */
        public Builder userId(long value) {
            mRes.mUserId = value;
            return this;
        }

        /**
         * Sets the value to be associated with {@code profileUrl}.
         * The URL for the profile.
         * @param value The new value.
         */
        public Builder profileUrl(@NonNull String value) {
            if (value == null) throw new IllegalArgumentException("profileUrl must not be null");
            mRes.mProfileUrl = value;
            return this;
        }

        /**
         * Sets the value to be associated with {@code siteType}.
         * Can be {@code null}.
         * @param value The new value.
         */
        public Builder siteType(@Nullable SocialMediaSiteType value) {
            mRes.mSiteType = value;
            return this;
        }

        public SocialMediaSiteBean build() {
            if (mRes.mProfileUrl == null) throw new IllegalArgumentException("profileUrl must not be null");
            return mRes;
        }
    }
}

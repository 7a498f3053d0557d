package com.bellano.dorvono.provider.generated.friendship;

import java.util.Date;

/**
 * Simple JavaBean version of {@link FriendshipModel}.
 */
public class FriendshipBean implements FriendshipModel {
    private long mId;
    private long mUserId;
    private long mFriendUserId;
    private long mServerFriendUserId;
    private Date mInvitedAt;
    private Date mExpiresAt;
    private Date mAcceptedAt;
    private Date mEndedAt;
    private TrustLevel mTrustLevel;
    private Date mBlockedAt;
    private ContactStatus mStatus;
    private Integer mNumMutualContacts;

    /**
     * Get the {@code _id} value.
     */
    @Override
    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    /**
     * Get the {@code user_id} value.
     */
    @Override
    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }

    /**
     * Get the {@code friend_user_id} value.
     */
    @Override
    public long getFriendUserId() {
        return mFriendUserId;
    }

    public void setFriendUserId(long friendUserId) {
        mFriendUserId = friendUserId;
    }

    /**
     * Get the {@code server_friend_user_id} value.
     */
    @Override
    public long getServerFriendUserId() {
        return mServerFriendUserId;
    }

    public void setServerFriendUserId(long serverFriendUserId) {
        mServerFriendUserId = serverFriendUserId;
    }

    /**
     * Get the {@code invited_at} value.
     * Can be {@code null}.
     */
    @Override
    public Date getInvitedAt() {
        return mInvitedAt;
    }

    public void setInvitedAt(Date invitedAt) {
        mInvitedAt = invitedAt;
    }

    /**
     * Get the {@code friendship__expires_at} value.
     * Can be {@code null}.
     */
    @Override
    public Date getExpiresAt() {
        return mExpiresAt;
    }

    public void setExpiresAt(Date expiresAt) {
        mExpiresAt = expiresAt;
    }

    /**
     * Get the {@code accepted_at} value.
     * Can be {@code null}.
     */
    @Override
    public Date getAcceptedAt() {
        return mAcceptedAt;
    }

    public void setAcceptedAt(Date acceptedAt) {
        mAcceptedAt = acceptedAt;
    }

    /**
     * Get the {@code ended_at} value.
     * Can be {@code null}.
     */
    @Override
    public Date getEndedAt() {
        return mEndedAt;
    }

    public void setEndedAt(Date endedAt) {
        mEndedAt = endedAt;
    }

    /**
     * Get the {@code trust_level} value.
     * Can be {@code null}.
     */
    @Override
    public TrustLevel getTrustLevel() {
        return mTrustLevel;
    }

    public void setTrustLevel(TrustLevel trustLevel) {
        mTrustLevel = trustLevel;
    }

    /**
     * Get the {@code blocked_at} value.
     * Can be {@code null}.
     */
    @Override
    public Date getBlockedAt() {
        return mBlockedAt;
    }

    public void setBlockedAt(Date blockedAt) {
        mBlockedAt = blockedAt;
    }

    /**
     * Get the {@code friendship__status} value.
     */
    @Override
    public ContactStatus getStatus() {
        return mStatus;
    }

    public void setStatus(ContactStatus status) {
        mStatus = status;
    }

    /**
     * Get the {@code num_mutual_contacts} value.
     * Can be {@code null}.
     */
    @Override
    public Integer getNumMutualContacts() {
        return mNumMutualContacts;
    }

    public void setNumMutualContacts(Integer numMutualContacts) {
        mNumMutualContacts = numMutualContacts;
    }

    /**
     * Return true if both objects represent the same record in the database.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FriendshipBean that = (FriendshipBean) o;
        if (mId != that.mId) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return (int) (mId ^ (mId >>> 32));
    }

    /**
     * Create a new instance of this class with all fields.
     */
    public static FriendshipBean newInstance(
            long id,
            long userId,
            long friendUserId,
            long serverFriendUserId,
            Date invitedAt,
            Date expiresAt,
            Date acceptedAt,
            Date endedAt,
            TrustLevel trustLevel,
            Date blockedAt,
            ContactStatus status,
            Integer numMutualContacts
            ) {
        FriendshipBean newInstance = new FriendshipBean();
        newInstance.mId = id;
        newInstance.mUserId = userId;
        newInstance.mFriendUserId = friendUserId;
        newInstance.mServerFriendUserId = serverFriendUserId;
        newInstance.mInvitedAt = invitedAt;
        newInstance.mExpiresAt = expiresAt;
        newInstance.mAcceptedAt = acceptedAt;
        newInstance.mEndedAt = endedAt;
        newInstance.mTrustLevel = trustLevel;
        newInstance.mBlockedAt = blockedAt;
        newInstance.mStatus = status;
        newInstance.mNumMutualContacts = numMutualContacts;
        return newInstance;
    }

    /**
     * Create a new instance of this class and fill in fields from {@code copyFrom}.
     */
    public static FriendshipBean copy(FriendshipModel copyFrom) {
        FriendshipBean newInstance = new FriendshipBean();
        newInstance.mId = copyFrom.getId();
        newInstance.mUserId = copyFrom.getUserId();
        newInstance.mFriendUserId = copyFrom.getFriendUserId();
        newInstance.mServerFriendUserId = copyFrom.getServerFriendUserId();
        newInstance.mInvitedAt = copyFrom.getInvitedAt();
        newInstance.mExpiresAt = copyFrom.getExpiresAt();
        newInstance.mAcceptedAt = copyFrom.getAcceptedAt();
        newInstance.mEndedAt = copyFrom.getEndedAt();
        newInstance.mTrustLevel = copyFrom.getTrustLevel();
        newInstance.mBlockedAt = copyFrom.getBlockedAt();
        newInstance.mStatus = copyFrom.getStatus();
        newInstance.mNumMutualContacts = copyFrom.getNumMutualContacts();
        return newInstance;
    }

    /**
     * Create a new instance of {@link Builder}.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * This class can be used to fill in values on new instances of {@link FriendshipBean}.
     */
    public static class Builder {
        private FriendshipBean mRes = new FriendshipBean();

        public Builder id(long x) {
            mRes.mId = x;
            return this;
        }

        public Builder userId(long x) {
            mRes.mUserId = x;
            return this;
        }

        public Builder friendUserId(long x) {
            mRes.mFriendUserId = x;
            return this;
        }

        public Builder serverFriendUserId(long x) {
            mRes.mServerFriendUserId = x;
            return this;
        }

        public Builder invitedAt(Date x) {
            mRes.mInvitedAt = x;
            return this;
        }

        public Builder expiresAt(Date x) {
            mRes.mExpiresAt = x;
            return this;
        }

        public Builder acceptedAt(Date x) {
            mRes.mAcceptedAt = x;
            return this;
        }

        public Builder endedAt(Date x) {
            mRes.mEndedAt = x;
            return this;
        }

        public Builder trustLevel(TrustLevel x) {
            mRes.mTrustLevel = x;
            return this;
        }

        public Builder blockedAt(Date x) {
            mRes.mBlockedAt = x;
            return this;
        }

        public Builder status(ContactStatus x) {
            mRes.mStatus = x;
            return this;
        }

        public Builder numMutualContacts(Integer x) {
            mRes.mNumMutualContacts = x;
            return this;
        }

        public FriendshipBean build() {
            return mRes;
        }
    }
}

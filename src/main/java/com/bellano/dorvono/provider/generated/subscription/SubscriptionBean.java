/*
 * Holds one subscription row in memory as a mutable object implementing SubscriptionModel. It can
 * be filled through setters, all at once through newInstance, from any other SubscriptionModel
 * such as a SubscriptionCursor row through copy, or step by step through Builder. Identity rests
 * on mId alone, because equals and hashCode ignore every other field. No call order is required,
 * and unset fields keep Java defaults (0, false, null).
 */
package com.bellano.dorvono.provider.generated.subscription;

/**
 * This represents a single row in the subscription table.
 */
public class SubscriptionBean implements SubscriptionModel {
    /**
     * Row id, the only field equals and hashCode read; it stays 0 until set.
     */
    private long mId;
    private String mEmail;
    private String mExpiresAt;
    /**
     * Primitive, so it can never be null and defaults to false, matching the model's non-null
     * is_primary.
     */
    private boolean mIsPrimary;
    /**
     * Boxed so it can hold null, as the model allows for server_id.
     */
    private Long mServerId;
    private String mStatus;
    private String mFrequency;
    private String mVendor;
    /**
     * Boxed so null can be kept, since max_emails is nullable in the model.
     */
    private Integer mMaxEmails;
    private String mRenewalToken;

    @Override
    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    @Override
    public Long getServerId() {
        return mServerId;
    }

    public void setServerId(Long serverId) {
        mServerId = serverId;
    }

    @Override
    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    @Override
    public String getExpiresAt() {
        return mExpiresAt;
    }

    public void setExpiresAt(String expiresAt) {
        mExpiresAt = expiresAt;
    }

    @Override
    public boolean getIsPrimary() {
        return mIsPrimary;
    }

    public void setIsPrimary(boolean isPrimary) {
        mIsPrimary = isPrimary;
    }

    @Override
    public Integer getMaxEmails() {
        return mMaxEmails;
    }

    public void setMaxEmails(Integer maxEmails) {
        mMaxEmails = maxEmails;
    }

    @Override
    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    @Override
    public String getFrequency() {
        return mFrequency;
    }

    public void setFrequency(String frequency) {
        mFrequency = frequency;
    }

    @Override
    public String getVendor() {
        return mVendor;
    }

    public void setVendor(String vendor) {
        mVendor = vendor;
    }

    @Override
    public String getRenewalToken() {
        return mRenewalToken;
    }

    public void setRenewalToken(String renewalToken) {
        mRenewalToken = renewalToken;
    }

    /**
     * Two beans are equal when their IDs are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a subclass instance never equals a plain
        // SubscriptionBean even with the same id.
        if (o == null || getClass() != o.getClass()) return false;

        SubscriptionBean that = (SubscriptionBean) o;

        // Only ids are compared, so two beans whose id was never set both hold 0 and compare
        // equal.
        return mId == that.mId;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low ones with XOR, the same mix Long.hashCode uses; for
        // id 4294967301 (2^32 + 5) the result is 5 XOR 1 = 4.
        return (int) (mId ^ (mId >>> 32));
    }

    public static SubscriptionBean newInstance(
            long id,
            Long serverId,
            String email,
            String expiresAt,
            boolean isPrimary,
            Integer maxEmails,
            String status,
            String frequency,
            String vendor,
            String renewalToken
    ) {
        // Fields are assigned directly rather than through setters; parameter order follows the
        // model getters, not field declaration order, so serverId comes second and email third.
        SubscriptionBean result = new SubscriptionBean();
        result.mId = id;
        result.mServerId = serverId;
        result.mEmail = email;
        result.mExpiresAt = expiresAt;
        result.mIsPrimary = isPrimary;
        result.mMaxEmails = maxEmails;
        result.mStatus = status;
        result.mFrequency = frequency;
        result.mVendor = vendor;
        result.mRenewalToken = renewalToken;
        return result;
    }

    public static SubscriptionBean copy(SubscriptionModel subscriptionModel) {
        SubscriptionBean result = new SubscriptionBean();
        // Each value is read once through the model's getters; when the source is a
        // SubscriptionCursor they come from its current row, and getId or getIsPrimary there
        // throws NullPointerException on a null column.
        result.mId = subscriptionModel.getId();
        result.mServerId = subscriptionModel.getServerId();
        result.mEmail = subscriptionModel.getEmail();
        result.mExpiresAt = subscriptionModel.getExpiresAt();
        result.mIsPrimary = subscriptionModel.getIsPrimary();
        result.mMaxEmails = subscriptionModel.getMaxEmails();
        result.mStatus = subscriptionModel.getStatus();
        result.mFrequency = subscriptionModel.getFrequency();
        result.mVendor = subscriptionModel.getVendor();
        result.mRenewalToken = subscriptionModel.getRenewalToken();
        return result;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Helper class to create new instances of this class.
     */
    public static class Builder {
        /**
         * The single instance that every builder call writes into.
         */
        private SubscriptionBean mRes;

        public Builder() {
            mRes = new SubscriptionBean();
        }

        public Builder id(long id) {
            mRes.mId = id;
            return this;
        }

        public Builder serverId(Long serverId) {
            mRes.mServerId = serverId;
            return this;
        }

        public Builder email(String email) {
            mRes.mEmail = email;
            return this;
        }

        public Builder expiresAt(String expiresAt) {
            mRes.mExpiresAt = expiresAt;
            return this;
        }

        public Builder isPrimary(boolean isPrimary) {
            mRes.mIsPrimary = isPrimary;
            return this;
        }

        public Builder maxEmails(Integer maxEmails) {
            mRes.mMaxEmails = maxEmails;
            return this;
        }

        public Builder status(String status) {
            mRes.mStatus = status;
            return this;
        }

        public Builder frequency(String frequency) {
            mRes.mFrequency = frequency;
            return this;
        }

        public Builder vendor(String vendor) {
            mRes.mVendor = vendor;
            return this;
        }

        public Builder renewalToken(String renewalToken) {
            mRes.mRenewalToken = renewalToken;
            return this;
        }

        public SubscriptionBean build() {
            // Returns that same instance without copying, so builder calls made after build keep
            // changing the returned bean.
            return mRes;
        }
    }
}

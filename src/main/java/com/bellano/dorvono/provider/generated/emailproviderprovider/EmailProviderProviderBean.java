/*
 * Holds one email_provider_provider row as a plain mutable object implementing
 * EmailProviderProviderModel. It is filled through setters, the newInstance factory, copy from any
 * other model, or the chained Builder. Identity rests on the id alone: two beans with equal ids
 * but different names compare equal and share a hash code. Changing the id of a bean used as a
 * HashMap key or HashSet member therefore strands it.
 */
package com.bellano.dorvono.provider.generated.emailproviderprovider;

import java.util.Date;

/**
 * Value type that reflects the public data model interface.
 * 
 * Note that {@link #equals} and {@link #hashCode} are based on the "_ID" column, since that is
 * usually unique.
 */
public class EmailProviderProviderBean implements EmailProviderProviderModel {
    private long mId;

    private String mName;

    private long mServerId;

    private Date mCreatedAt;

    private Date mUpdatedAt;

    @Override
    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    @Override
    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    @Override
    public long getServerId() {
        return mServerId;
    }

    public void setServerId(long serverId) {
        mServerId = serverId;
    }

    @Override
    public Date getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(Date createdAt) {
        mCreatedAt = createdAt;
    }

    @Override
    public Date getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        mUpdatedAt = updatedAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain bean, even with the same id.
        if (o == null || getClass() != o.getClass()) return false;
        EmailProviderProviderBean bean = (EmailProviderProviderBean) o;
        return mId == bean.mId;
    }

    @Override
    public int hashCode() {
        // Folds the upper 32 bits of the id into the lower ones before truncating to int; for id
        // 4294967301 (2^32 + 5) that is (2^32+5) ^ 1 = 2^32+4, which casts to 4.
        return (int) (mId ^ (mId >>> 32));
    }

    public static EmailProviderProviderBean newInstance(long id, String name, long serverId, Date createdAt, Date updatedAt) {
        EmailProviderProviderBean res = new EmailProviderProviderBean();
        res.mId = id;
        res.mName = name;
        res.mServerId = serverId;
        res.mCreatedAt = createdAt;
        res.mUpdatedAt = updatedAt;
        return res;
    }

    /**
     * Reads each getter of the source once, so copying an EmailProviderProviderCursor captures the
     * row it is positioned on at that moment.
     */
    public static EmailProviderProviderBean copy(EmailProviderProviderModel modelToCopy) {
        EmailProviderProviderBean res = new EmailProviderProviderBean();
        res.mId = modelToCopy.getId();
        res.mName = modelToCopy.getName();
        res.mServerId = modelToCopy.getServerId();
        res.mCreatedAt = modelToCopy.getCreatedAt();
        res.mUpdatedAt = modelToCopy.getUpdatedAt();
        return res;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * build returns this same instance rather than a new one, so builder calls made after
         * build still change the bean already handed out.
         */
        private EmailProviderProviderBean mRes = new EmailProviderProviderBean();

        public Builder id(long id) {
            mRes.mId = id;
            return this;
        }

        public Builder name(String name) {
            mRes.mName = name;
            return this;
        }

        public Builder serverId(long serverId) {
            mRes.mServerId = serverId;
            return this;
        }

        public Builder createdAt(Date createdAt) {
            mRes.mCreatedAt = createdAt;
            return this;
        }

        public Builder updatedAt(Date updatedAt) {
            mRes.mUpdatedAt = updatedAt;
            return this;
        }

        public EmailProviderProviderBean build() {
            return mRes;
        }
    }
}

/*
 * A plain in-memory row of the email_provider_domain_server table, holding its own id plus two
 * linked ids. It can be created three ways: with all values at once through newInstance, by
 * copying any EmailProviderDomainServerModel through copy, or step by step through Builder.
 * Equality and hashing look only at the row id.
 */
package com.bellano.dorvono.provider.generated.emailproviderdomainserver;

public class EmailProviderDomainServerBean implements EmailProviderDomainServerModel {

    private long mId;
    private long mEmailProviderDomainId;
    private long mEmailProviderServerId;

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public long getEmailProviderDomainId() {
        return mEmailProviderDomainId;
    }

    public void setEmailProviderDomainId(long emailProviderDomainId) {
        mEmailProviderDomainId = emailProviderDomainId;
    }

    public long getEmailProviderServerId() {
        return mEmailProviderServerId;
    }

    public void setEmailProviderServerId(long emailProviderServerId) {
        mEmailProviderServerId = emailProviderServerId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EmailProviderDomainServerBean other = (EmailProviderDomainServerBean) o;
        // Only mId is compared, so two beans with id 5 are equal even when their domain or server
        // ids differ.
        return !(mId != other.mId);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves. For example, id
        // 4294967297 (high half 1, low half 1) hashes to 0.
        return (int) (mId ^ (mId >>> 32));
    }

    public static EmailProviderDomainServerBean newInstance(long id, long emailProviderDomainId, long emailProviderServerId) {
        EmailProviderDomainServerBean bean = new EmailProviderDomainServerBean();
        bean.mId = id;
        bean.mEmailProviderDomainId = emailProviderDomainId;
        bean.mEmailProviderServerId = emailProviderServerId;
        return bean;
    }

    /**
     * Each value is read once through the model's getters. When the model is a cursor, this copies
     * its current row, and a null column makes that getter throw.
     */
    public static EmailProviderDomainServerBean copy(EmailProviderDomainServerModel model) {
        EmailProviderDomainServerBean bean = new EmailProviderDomainServerBean();
        bean.mId = model.getId();
        bean.mEmailProviderDomainId = model.getEmailProviderDomainId();
        bean.mEmailProviderServerId = model.getEmailProviderServerId();
        return bean;
    }

    /**
     * Returns a new builder for creating an instance of {@code EmailProviderDomainServerBean}.
     *
     * @return The builder.
     */
    public static EmailProviderDomainServerBean.Builder newBuilder() {
        return new EmailProviderDomainServerBean.Builder();
    }

    public static class Builder {

        /**
         * The builder fills this one instance directly and build returns that same object. Setting
         * values after build therefore changes the bean already returned, and calling build twice
         * gives the same bean.
         */
        private EmailProviderDomainServerBean mRes = new EmailProviderDomainServerBean();

        public EmailProviderDomainServerBean.Builder id(long id) {
            mRes.mId = id;
            return this;
        }

        public EmailProviderDomainServerBean.Builder emailProviderDomainId(long emailProviderDomainId) {
            mRes.mEmailProviderDomainId = emailProviderDomainId;
            return this;
        }

        public EmailProviderDomainServerBean.Builder emailProviderServerId(long emailProviderServerId) {
            mRes.mEmailProviderServerId = emailProviderServerId;
            return this;
        }

        public EmailProviderDomainServerBean build() {
            return mRes;
        }
    }
}

/*
 * Holds one email_provider_instruction record in memory as a mutable object implementing
 * EmailProviderInstructionModel. Values are set in one of four ways: the setters, the all-field
 * newInstance factory, copy from any model (including an EmailProviderInstructionCursor positioned
 * on a row), or the nested Builder, which writes straight into one bean's fields. Identity is the
 * database id alone. Because equals and hashCode ignore every other field, a bean used as a map
 * key or set element keeps working as long as its id is not changed while stored.
 */
package com.bellano.dorvono.provider.generated.emailproviderinstruction;

import java.util.Date;

/**
 * Plain data holder implementing {@link EmailProviderInstructionModel}.
 */
public class EmailProviderInstructionBean implements EmailProviderInstructionModel {

    /**
     * Database id, and the only field that equals and hashCode look at. It stays at the default 0
     * until a setter, factory or builder assigns it.
     */
    private long mId;
    private long mServerId;
    private long mEmailProviderProviderId;
    private String mDeviceType;
    private String mServerType;
    private String mContent;
    /**
     * The Date references are stored as passed in, so if a caller later changes its own Date
     * object, this bean shows the change.
     */
    private Date mCreatedAt;
    private Date mUpdatedAt;

    @Override
    public long getId() {
        return mId;
    }

    public void setId(long id) {
        this.mId = id;
    }

    @Override
    public long getServerId() {
        return mServerId;
    }

    public void setServerId(long serverId) {
        this.mServerId = serverId;
    }

    @Override
    public long getEmailProviderProviderId() {
        return mEmailProviderProviderId;
    }

    public void setEmailProviderProviderId(long emailProviderProviderId) {
        this.mEmailProviderProviderId = emailProviderProviderId;
    }

    @Override
    public String getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(String deviceType) {
        this.mDeviceType = deviceType;
    }

    @Override
    public String getServerType() {
        return mServerType;
    }

    public void setServerType(String serverType) {
        this.mServerType = serverType;
    }

    @Override
    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    @Override
    public Date getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.mCreatedAt = createdAt;
    }

    @Override
    public Date getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.mUpdatedAt = updatedAt;
    }



    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Comparing getClass instead of using instanceof means a subclass instance never equals a
        // plain bean, even when the ids match.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        EmailProviderInstructionBean that = (EmailProviderInstructionBean) other;

        // Only the id decides equality: two beans with id 7 but different content or dates are
        // equal.
        return this.mId == that.mId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by xoring its high and low halves. For id 5 this gives 5
        // ^ 0 = 5. For id 4294967297 (high half 1, low half 1) the xor clears the low word, and
        // the cast to int leaves 0.
        return (int) (mId ^ (mId >>> 32));
    }

    /**
     * Create EmailProviderInstructionBean
     * @return EmailProviderInstructionBean
     */
    public static EmailProviderInstructionBean newInstance(long id, long serverId, long emailProviderProviderId, String deviceType, String serverType, String content, Date createdAt, Date updatedAt) {
        
        EmailProviderInstructionBean res = new EmailProviderInstructionBean();
        res.mId = id;
        res.mServerId = serverId;
        res.mEmailProviderProviderId = emailProviderProviderId;
        res.mDeviceType = deviceType;
        res.mServerType = serverType;
        res.mContent = content;
        res.mCreatedAt = createdAt;
        res.mUpdatedAt = updatedAt;
        return res;
    }

    /**
     *  Create From existing EmailProviderInstruction
     * @return EmailProviderInstructionBean

     */
    @SuppressWarnings("unused")
    public static EmailProviderInstructionBean copy(EmailProviderInstructionModel source) {

        EmailProviderInstructionBean res = new EmailProviderInstructionBean();
        // Reads through the model getters, so when source is an EmailProviderInstructionCursor
        // this copies the cursor's current row. A null _id, server_id or
        // email_provider_provider_id in that row throws NullPointerException before the copy
        // finishes.
        res.mId = source.getId();
        res.mServerId = source.getServerId();
        res.mEmailProviderProviderId = source.getEmailProviderProviderId();
        res.mDeviceType = source.getDeviceType();
        res.mServerType = source.getServerType();
        res.mContent = source.getContent();
        res.mCreatedAt = source.getCreatedAt();
        res.mUpdatedAt = source.getUpdatedAt();
        return res;
    }

    /**
     * Create new EmailProviderInstruction Bean
     */
    public static EmailProviderInstructionBean.Builder newBuilder() {
        return new EmailProviderInstructionBean.Builder();
    }

    public static class Builder {

        /**
         * The single bean this builder fills; every setter writes into it directly.
         */
        private EmailProviderInstructionBean mRes;

        public Builder() {mRes = new EmailProviderInstructionBean();}

        public EmailProviderInstructionBean.Builder id(long id) {
            mRes.mId = id;
            return this;
        }

        public EmailProviderInstructionBean.Builder serverId(long serverId) {
            mRes.mServerId = serverId;
            return this;
        }

        public EmailProviderInstructionBean.Builder emailProviderProviderId(long emailProviderProviderId) {
            mRes.mEmailProviderProviderId = emailProviderProviderId;
            return this;
        }

        public EmailProviderInstructionBean.Builder deviceType(String deviceType) {
            mRes.mDeviceType = deviceType;
            return this;
        }

        public EmailProviderInstructionBean.Builder serverType(String serverType) {
            mRes.mServerType = serverType;
            return this;
        }

        public EmailProviderInstructionBean.Builder content(String content) {
            mRes.mContent = content;
            return this;
        }

        public EmailProviderInstructionBean.Builder createdAt(Date createdAt) {
            mRes.mCreatedAt = createdAt;
            return this;
        }

        public EmailProviderInstructionBean.Builder updatedAt(Date updatedAt) {
            mRes.mUpdatedAt = updatedAt;
            return this;
        }

        public EmailProviderInstructionBean build() {
            // Returns the same instance every time, not a fresh one. Setter calls made on the
            // builder after build therefore also change the bean already handed out.
            return mRes;
        }

    }
}

package com.bellano.dorvono.provider.generated.recipientemail;

/**
 * A RecipientEmail represents a record that intersects an email and a user in a to, cc, bcc or from field
 */
public class RecipientEmailBean implements RecipientEmailModel {
    private long mId;

    private long mEmailUserId;

    private long mEmailId;

    private RecipientType mRecipienttype;

    private String mPublicKeyContent;

    @Override public long getId() {
        return mId;
    }
    public void setId(long id) {
        mId = id;
    }

    @Override public long getEmailUserId() {
        return mEmailUserId;
    }
    public void setEmailUserId(long emailUserId) {
        mEmailUserId = emailUserId;
    }

    @Override public long getEmailId() {
        return mEmailId;
    }
    public void setEmailId(long emailId) {
        mEmailId = emailId;
    }

    @Override public RecipientType getRecipienttype() {
        return mRecipienttype;
    }
    public void setRecipienttype(RecipientType recipienttype) {
        if (recipienttype == null) {
            throw new IllegalArgumentException("recipienttype must not be null");
        }
        mRecipienttype = recipienttype;
    }

    @Override public String getPublicKeyContent() {
        return mPublicKeyContent;
    }
    public void setPublicKeyContent(String publicKeyContent) {
        mPublicKeyContent = publicKeyContent;
    }

    /**
     * {@inheritDoc}
     *
     * Note that equality is affected by the primary key of these entities, i.e., {@link android.provider.BaseColumns#_ID}.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RecipientEmailBean that = (RecipientEmailBean) o;
        return mId == that.mId;

    }

    /**
     * {@inheritDoc}
     *
     * Note that equality is affected by the primary key of these entities, i.e., {@link android.provider.BaseColumns#_ID}.
     */
    @Override
    public int hashCode() {
        return (int) (mId ^ (mId >>> 32));
    }

    /**
     * Create a recipient email with all required values and default values for non-required ones.
     */
    public static RecipientEmailBean newInstance(long id, long emailUserId, long emailId, RecipientType recipienttype, String publicKeyContent) {
        if (recipienttype == null) {
            throw new IllegalArgumentException("recipienttype must not be null");
        }
        RecipientEmailBean res = new RecipientEmailBean();
        res.mId = id;
        res.mEmailUserId = emailUserId;
        res.mEmailId = emailId;
        res.mRecipienttype = recipienttype;
        res.mPublicKeyContent = publicKeyContent;
        return res;
    }

    /**
     * Create a new recipient email populated with all the attributes on the passed in object.
     */
    public static RecipientEmailBean copy(RecipientEmailModel other) {
        RecipientEmailBean res = new RecipientEmailBean();
        res.mId = other.getId();
        res.mEmailUserId = other.getEmailUserId();
        res.mEmailId = other.getEmailId();
        res.mRecipienttype = other.getRecipienttype();
        res.mPublicKeyContent = other.getPublicKeyContent();
        return res;
    }

    /**
     * Create a builder for recipient email.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private RecipientEmailBean mRes = new RecipientEmailBean();

        /**
         * {@see RecipientEmailModel#getId()}.
         */
        public Builder id(long id) {
            mRes.mId = id;
            return this;
        }

        /**
         * {@see RecipientEmailModel#getEmailUserId()}.
         */
        public Builder emailUserId(long emailUserId) {
            mRes.mEmailUserId = emailUserId;
            return this;
        }

        /**
         * {@see RecipientEmailModel#getEmailId()}.
         */
        public Builder emailId(long emailId) {
            mRes.mEmailId = emailId;
            return this;
        }

        /**
         * {@see RecipientEmailModel#getRecipienttype()}.
         */
        public Builder recipienttype(RecipientType recipienttype) {
            if (recipienttype == null) {
                throw new IllegalArgumentException("recipienttype must not be null");
            }
            mRes.mRecipienttype = recipienttype;
            return this;
        }

        /**
         * {@see RecipientEmailModel#getPublicKeyContent()}.
         */
        public Builder publicKeyContent(String publicKeyContent) {
            mRes.mPublicKeyContent = publicKeyContent;
            return this;
        }

        public RecipientEmailBean build() {
            if (mRes.mRecipienttype == null) {
                throw new IllegalArgumentException("recipienttype must not be null");
            }
            return mRes;
        }
    }
}

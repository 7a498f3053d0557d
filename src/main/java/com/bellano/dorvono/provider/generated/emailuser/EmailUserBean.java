package com.bellano.dorvono.provider.generated.emailuser;

/**
 * Helper class for inserting/updating records in the {@code email_user} table.
 *
 * @see EmailUserContentValues
 */
public class EmailUserBean implements EmailUserModel {
    private long mId;
    private String mEmailAddress;
    private String mPersonalString;

    @Override
    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    @Override
    public String getEmailAddress() {
        return mEmailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        mEmailAddress = emailAddress;
    }

    @Override
    public String getPersonalString() {
        return mPersonalString;
    }

    public void setPersonalString(String personalString) {
        mPersonalString = personalString;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EmailUserBean bean = (EmailUserBean) o;

        return mId == bean.mId;

    }

    @Override
    public int hashCode() {
        return (int) (mId ^ (mId >>> 32));
    }

    /**
     * Creates a new instance with the given field values.
     *
     * @param id the field value
     * @param emailAddress the field value
     * @param personalString the field value
     */
    public static EmailUserBean newInstance(long id, String emailAddress, String personalString) {
        EmailUserBean res = new EmailUserBean();
        res.mId = id;
        res.mEmailAddress = emailAddress;
        res.mPersonalString = personalString;
        return res;
    }

    /**
     * Creates a new instance based on the values in the given model.
     *
     * @param model the values for the new instance to take
     */
    public static EmailUserBean copy(EmailUserModel model) {
        EmailUserBean res = new EmailUserBean();
        res.mId = model.getId();
        res.mEmailAddress = model.getEmailAddress();
        res.mPersonalString = model.getPersonalString();
        return res;
    }

    /**
     * Creates a new builder whose instance starts with default values.
     * <p>
     * Unlike with the static {@link #newInstance(long, String, String)} method, you must set the
     * desired field values manually.
     *
     * @return a new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private EmailUserBean mRes = new EmailUserBean();

        public Builder id(long id) {
            mRes.mId = id;
            return this;
        }

        public Builder emailAddress(String emailAddress) {
            mRes.mEmailAddress = emailAddress;
            return this;
        }

        public Builder personalString(String personalString) {
            mRes.mPersonalString = personalString;
            return this;
        }

        public EmailUserBean build() {
            return mRes;
        }
    }
}

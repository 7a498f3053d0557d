/*
 * Holds one email account row as a plain mutable object that implements EmailAccountModel, with
 * three ways to fill it: setters on a blank instance, the all-arguments newInstance, or the fluent
 * Builder. Email is the only field that refuses null, and setEmail, newInstance, Builder.email and
 * build each check it. The copy method reads every getter of another model, such as a cursor row,
 * into a new bean. Identity is the id alone, so equals and hashCode ignore every other field.
 */
package com.bellano.dorvono.provider.generated.emailaccount;

/** Mutable version of {@link EmailAccountModel} */
@SuppressWarnings({"unused", "WeakerAccess"})
public class EmailAccountBean implements EmailAccountModel {

    // Primitive, so a bean made with the default constructor or an empty Builder has id 0 until it
    // is set; it is the only field that equals and hashCode read.
    private long mId;
    private Long mSmeEmailAccountId;
    private String mEmail;
    private Long mSmeUserId;
    private String mPersonalString;
    private String mEmailSignature;
    // Unlike mEnabled, this primitive cannot hold null and defaults to false when never set.
    private boolean mIsPrimary;
    private Boolean mEnabled;

    @Override
    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    @Override
    public Long getSmeEmailAccountId() {
        return mSmeEmailAccountId;
    }

    public void setSmeEmailAccountId(Long smeEmailAccountId) {
        mSmeEmailAccountId = smeEmailAccountId;
    }

    @Override
    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        // The same null check appears in newInstance, Builder.email and Builder.build, which keeps
        // the model's rule that email cannot be null.
        if (email == null) throw new IllegalArgumentException("email must not be null");
        mEmail = email;
    }

    @Override
    public Long getSmeUserId() {
        return mSmeUserId;
    }

    public void setSmeUserId(Long smeUserId) {
        mSmeUserId = smeUserId;
    }

    @Override
    public String getPersonalString() {
        return mPersonalString;
    }

    public void setPersonalString(String personalString) {
        mPersonalString = personalString;
    }

    @Override
    public String getEmailSignature() {
        return mEmailSignature;
    }

    public void setEmailSignature(String emailSignature) {
        mEmailSignature = emailSignature;
    }

    @Override
    public boolean getIsPrimary() {
        return mIsPrimary;
    }

    public void setIsPrimary(boolean isPrimary) {
        mIsPrimary = isPrimary;
    }

    @Override
    public Boolean getEnabled() {
        return mEnabled;
    }

    public void setEnabled(Boolean enabled) {
        mEnabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a bean never equals an
        // EmailAccountCursor or a subclass instance, even with the same id.
        if (o == null || getClass() != o.getClass()) return false;

        EmailAccountBean that = (EmailAccountBean) o;

        // Only the id decides equality, so two beans with id 7 but different emails are equal and
        // land in the same hash bucket.
        if (mId != that.mId) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its high half into its low half; for id
        // 0x0000000100000005 the high half is 1, the XOR gives 0x0000000100000004, and the int
        // cast keeps 4.
        return (int) (mId ^ (mId >>> 32));
    }

    /** Create a new {@link EmailAccountBean} */
    public static EmailAccountBean newInstance(long id, Long smeEmailAccountId, String email, Long smeUserId, String personalString, String emailSignature, boolean isPrimary, Boolean enabled) {
        if (email == null) throw new IllegalArgumentException("email must not be null");
        final EmailAccountBean res = new EmailAccountBean();
        res.mId = id;
        res.mSmeEmailAccountId = smeEmailAccountId;
        res.mEmail = email;
        res.mSmeUserId = smeUserId;
        res.mPersonalString = personalString;
        res.mEmailSignature = emailSignature;
        res.mIsPrimary = isPrimary;
        res.mEnabled = enabled;
        return res;
    }

    /** Create a new {@link EmailAccountBean} which is a copy of the provided {@link EmailAccountModel} */
    public static EmailAccountBean copy(EmailAccountModel obj) {
        // Email is not re-checked here, so the bean takes whatever the source returns; a null obj
        // throws NullPointerException at the first getter call.
        final EmailAccountBean res = new EmailAccountBean();
        res.mId = obj.getId();
        res.mSmeEmailAccountId = obj.getSmeEmailAccountId();
        res.mEmail = obj.getEmail();
        res.mSmeUserId = obj.getSmeUserId();
        res.mPersonalString = obj.getPersonalString();
        res.mEmailSignature = obj.getEmailSignature();
        res.mIsPrimary = obj.getIsPrimary();
        res.mEnabled = obj.getEnabled();
        return res;
    }

    /** Create a new {@link EmailAccountBean.Builder} */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        /**
         * Every builder method writes into this single instance, and build returns it without
         * copying, so calling setters on the builder after build changes the bean already handed
         * out.
         */
        private EmailAccountBean mRes = new EmailAccountBean();

        public Builder id(long id) {
            mRes.mId = id;
            return this;
        }

        public Builder smeEmailAccountId(Long smeEmailAccountId) {
            mRes.mSmeEmailAccountId = smeEmailAccountId;
            return this;
        }

        public Builder email(String email) {
            if (email == null) throw new IllegalArgumentException("email must not be null");
            mRes.mEmail = email;
            return this;
        }

        public Builder smeUserId(Long smeUserId) {
            mRes.mSmeUserId = smeUserId;
            return this;
        }

        public Builder personalString(String personalString) {
            mRes.mPersonalString = personalString;
            return this;
        }

        public Builder emailSignature(String emailSignature) {
            mRes.mEmailSignature = emailSignature;
            return this;
        }

        public Builder isPrimary(boolean isPrimary) {
            mRes.mIsPrimary = isPrimary;
            return this;
        }

        public Builder enabled(Boolean enabled) {
            mRes.mEnabled = enabled;
            return this;
        }

        /**
         * Build an instance of {@link EmailAccountBean} with the currently set properties.
         * @throws IllegalArgumentException if any non-null fields are missing
         */
        public EmailAccountBean build() {
            // Catches a builder whose email() was never called, since mRes starts with mEmail
            // null.
            if (mRes.mEmail == null) throw new IllegalArgumentException("email must not be null");
            return mRes;
        }
    }
}

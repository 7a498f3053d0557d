/*
 * Holds one sme_email_account row in memory as a mutable SmeEmailAccountModel. The values get in
 * through setters, newInstance, copy from any other model such as a cursor row, or the Builder.
 * Identity for equals and hashCode rests on the id alone, so beans with equal ids but different
 * email account or user ids collide in sets and maps.
 */
package com.bellano.dorvono.provider.generated.smeemailaccount;

/** Plain object holding the values of one {@code sme_email_account} row */
@SuppressWarnings("InnerClassMayBeStatic")
public class SmeEmailAccountBean implements SmeEmailAccountModel {
    @Override
    public long getId() { return mId; }

    public void setId(long id) {
        mId = id;
    }

    /**
     * Primitive, so a bean that was never given an id holds 0 rather than null.
     */
    private long mId;

    @Override
    public Long getEmailAccountId() { return mEmailAccountId; }

    public void setEmailAccountId(Long emailAccountId) {
        mEmailAccountId = emailAccountId;
    }

    /**
     * Boxed, unlike the other two fields, so null can stand for an absent email account id.
     */
    private Long mEmailAccountId;

    @Override
    public long getSmeUserId() { return mSmeUserId; }

    public void setSmeUserId(long smeUserId) {
        mSmeUserId = smeUserId;
    }

    private long mSmeUserId;

    /** Equals and hash methods based only on ID */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain bean
        // even when the ids match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SmeEmailAccountBean that = (SmeEmailAccountBean) o;

        return mId == that.mId;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits onto the low 32, the same result as Long.hashCode; for id
        // (1L<<32)+1 the XOR is 0x1_00000000, which casts to hash 0.
        return (int)(mId ^ (mId >>> 32));
    }

    /** Constructs a new SmeEmailAccountBean object with all the model fields set */
    public static SmeEmailAccountBean newInstance(
            long id,
            Long emailAccountId,
            long smeUserId) {
        SmeEmailAccountBean res = new SmeEmailAccountBean();
        res.mId = id;
        res.mEmailAccountId = emailAccountId;
        res.mSmeUserId = smeUserId;
        return res;
    }

    /** Constructs a new SmeEmailAccountBean object from the given model */
    public static SmeEmailAccountBean copy(SmeEmailAccountModel model) {
        SmeEmailAccountBean res = new SmeEmailAccountBean();
        // Reads each getter once; when the model is a SmeEmailAccountCursor, a null _id or sme
        // user id throws NullPointerException here.
        res.mId = model.getId();
        res.mEmailAccountId = model.getEmailAccountId();
        res.mSmeUserId = model.getSmeUserId();
        return res;
    }

    /** Constructs a new SmeEmailAccountBean.Builder object */
    public static SmeEmailAccountBean.Builder newBuilder() {
        return new Builder();
    }

    /** Builder for instances of SmeEmailAccountBean objects */
    @SuppressWarnings("ALL")
    public static class Builder {
        private SmeEmailAccountBean mRes = new SmeEmailAccountBean();

        public SmeEmailAccountBean.Builder id(long id) {
            mRes.mId = id;
            return this;
        }

        public SmeEmailAccountBean.Builder emailAccountId(Long emailAccountId) {
            mRes.mEmailAccountId = emailAccountId;
            return this;
        }

        public SmeEmailAccountBean.Builder smeUserId(long smeUserId) {
            mRes.mSmeUserId = smeUserId;
            return this;
        }

        public SmeEmailAccountBean build() {
            // Returns the one instance the Builder holds, so setters called after build still
            // change the bean already handed out.
            return mRes;
        }
    }
}

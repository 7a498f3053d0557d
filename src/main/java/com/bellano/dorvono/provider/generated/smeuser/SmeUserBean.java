/*
 * Holds one sme_user row in memory as a mutable object implementing SmeUserModel: primary key,
 * name, email, avatar, key and trust fields, plus status. Instances come from setters,
 * newInstance, copy of any other SmeUserModel, or the Builder, and all of these write the same
 * private fields directly. Equality and hash code look at the id alone, so two beans for the same
 * row compare equal whatever their other fields hold.
 */
package com.bellano.dorvono.provider.generated.smeuser;

/** Plain object holding the values of one {@code sme_user} row */
@SuppressWarnings("InnerClassMayBeStatic")
public class SmeUserBean implements SmeUserModel {
    @Override
    public long getId() { return mId; }

    public void setId(long id) {
        mId = id;
    }

    /**
     * The only primitive field; an id that was never set reads 0, and two such beans are equal to
     * each other.
     */
    private long mId;

    @Override
    public Long getSmeId() { return mSmeId; }

    public void setSmeId(Long smeId) {
        mSmeId = smeId;
    }

    /**
     * Every field from here on is boxed or a String, so null can stand for a missing column value.
     */
    private Long mSmeId;

    @Override
    public String getFirstName() { return mFirstName; }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    private String mFirstName;

    @Override
    public String getLastName() { return mLastName; }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    private String mLastName;

    @Override
    public String getPrimaryEmailAddress() { return mPrimaryEmailAddress; }

    public void setPrimaryEmailAddress(String primaryEmailAddress) {
        mPrimaryEmailAddress = primaryEmailAddress;
    }

    private String mPrimaryEmailAddress;

    @Override
    public String getAvatarFileName() { return mAvatarFileName; }

    public void setAvatarFileName(String avatarFileName) {
        mAvatarFileName = avatarFileName;
    }

    private String mAvatarFileName;

    @Override
    public String getAvatarUrl() { return mAvatarUrl; }

    public void setAvatarUrl(String avatarUrl) {
        mAvatarUrl = avatarUrl;
    }

    private String mAvatarUrl;

    @Override
    public String getMediumAvatarUrl() { return mMediumAvatarUrl; }

    public void setMediumAvatarUrl(String mediumAvatarUrl) {
        mMediumAvatarUrl = mediumAvatarUrl;
    }

    private String mMediumAvatarUrl;

    @Override
    public Boolean getIsSmeUser() { return mIsSmeUser; }

    public void setIsSmeUser(Boolean isSmeUser) {
        mIsSmeUser = isSmeUser;
    }

    /**
     * Boolean, so it holds three states: true, false, or null for unknown.
     */
    private Boolean mIsSmeUser;

    @Override
    public Long getPrimaryEmailId() { return mPrimaryEmailId; }

    public void setPrimaryEmailId(Long primaryEmailId) {
        mPrimaryEmailId = primaryEmailId;
    }

    private Long mPrimaryEmailId;

    @Override
    public Long getActivePublicKeyId() { return mActivePublicKeyId; }

    public void setActivePublicKeyId(Long activePublicKeyId) {
        mActivePublicKeyId = activePublicKeyId;
    }

    private Long mActivePublicKeyId;

    @Override
    public Integer getFullyTrustedBy() { return mFullyTrustedBy; }

    public void setFullyTrustedBy(Integer fullyTrustedBy) {
        mFullyTrustedBy = fullyTrustedBy;
    }

    /**
     * The three trust counts are Integer while the ids are Long; unboxing any of them when null
     * throws NullPointerException.
     */
    private Integer mFullyTrustedBy;

    @Override
    public Integer getPartiallyTrusts() { return mPartiallyTrusts; }

    public void setPartiallyTrusts(Integer partiallyTrusts) {
        mPartiallyTrusts = partiallyTrusts;
    }

    private Integer mPartiallyTrusts;

    @Override
    public Integer getFullyTrusts() { return mFullyTrusts; }

    public void setFullyTrusts(Integer fullyTrusts) {
        mFullyTrusts = fullyTrusts;
    }

    private Integer mFullyTrusts;

    @Override
    public String getStatus() { return mStatus; }

    public void setStatus(String status) {
        mStatus = status;
    }

    /**
     * Status is free text here; the bean enforces no set of allowed values.
     */
    private String mStatus;

    /** Equals and hash methods based only on ID */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass never equals a SmeUserBean even with
        // the same id, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SmeUserBean that = (SmeUserBean) o;

        // Only the ids are compared; beans that differ in every other field are still equal.
        return mId == that.mId;
    }

    @Override
    public int hashCode() {
        // Folds the upper 32 bits into the lower 32, matching Long.hashCode; for id 0x1_00000005
        // the halves are 1 and 5, and the XOR leaves 4 in the low bits, so the hash is 4.
        return (int)(mId ^ (mId >>> 32));
    }

    /** Constructs a new SmeUserBean object with all the model fields set */
    public static SmeUserBean newInstance(
            long id,
            Long smeId,
            String firstName,
            String lastName,
            String primaryEmailAddress,
            String avatarFileName,
            String avatarUrl,
            String mediumAvatarUrl,
            Boolean isSmeUser,
            Long primaryEmailId,
            Long activePublicKeyId,
            Integer fullyTrustedBy,
            Integer partiallyTrusts,
            Integer fullyTrusts,
            String status) {
        // Arguments are positional and several share a type, so swapping two String or Long
        // arguments at a call site still compiles and stores the values in the wrong fields.
        SmeUserBean res = new SmeUserBean();
        res.mId = id;
        res.mSmeId = smeId;
        res.mFirstName = firstName;
        res.mLastName = lastName;
        res.mPrimaryEmailAddress = primaryEmailAddress;
        res.mAvatarFileName = avatarFileName;
        res.mAvatarUrl = avatarUrl;
        res.mMediumAvatarUrl = mediumAvatarUrl;
        res.mIsSmeUser = isSmeUser;
        res.mPrimaryEmailId = primaryEmailId;
        res.mActivePublicKeyId = activePublicKeyId;
        res.mFullyTrustedBy = fullyTrustedBy;
        res.mPartiallyTrusts = partiallyTrusts;
        res.mFullyTrusts = fullyTrusts;
        res.mStatus = status;
        return res;
    }

    /** Constructs a new SmeUserBean object from the given model */
    public static SmeUserBean copy(SmeUserModel model) {
        // Copies field by field in declaration order; a null model throws NullPointerException at
        // getId, and an exception from any model getter ends the copy before a bean is returned.
        SmeUserBean res = new SmeUserBean();
        res.mId = model.getId();
        res.mSmeId = model.getSmeId();
        res.mFirstName = model.getFirstName();
        res.mLastName = model.getLastName();
        res.mPrimaryEmailAddress = model.getPrimaryEmailAddress();
        res.mAvatarFileName = model.getAvatarFileName();
        res.mAvatarUrl = model.getAvatarUrl();
        res.mMediumAvatarUrl = model.getMediumAvatarUrl();
        res.mIsSmeUser = model.getIsSmeUser();
        res.mPrimaryEmailId = model.getPrimaryEmailId();
        res.mActivePublicKeyId = model.getActivePublicKeyId();
        res.mFullyTrustedBy = model.getFullyTrustedBy();
        res.mPartiallyTrusts = model.getPartiallyTrusts();
        res.mFullyTrusts = model.getFullyTrusts();
        res.mStatus = model.getStatus();
        return res;
    }

    /** Constructs a new SmeUserBean.Builder object */
    public static SmeUserBean.Builder newBuilder() {
        return new Builder();
    }

    /** Builder for instances of SmeUserBean objects */
    @SuppressWarnings("ALL")
    public static class Builder {
        /**
         * Created together with the Builder and handed out by build, so one Builder yields one
         * bean.
         */
        private SmeUserBean mRes = new SmeUserBean();

        /**
         * Each setter writes straight into mRes and returns this for chaining; fields left unset
         * keep their defaults, 0 for id and null for the rest.
         */
        public SmeUserBean.Builder id(long id) {
            mRes.mId = id;
            return this;
        }

        public SmeUserBean.Builder smeId(Long smeId) {
            mRes.mSmeId = smeId;
            return this;
        }

        public SmeUserBean.Builder firstName(String firstName) {
            mRes.mFirstName = firstName;
            return this;
        }

        public SmeUserBean.Builder lastName(String lastName) {
            mRes.mLastName = lastName;
            return this;
        }

        public SmeUserBean.Builder primaryEmailAddress(String primaryEmailAddress) {
            mRes.mPrimaryEmailAddress = primaryEmailAddress;
            return this;
        }

        public SmeUserBean.Builder avatarFileName(String avatarFileName) {
            mRes.mAvatarFileName = avatarFileName;
            return this;
        }

        public SmeUserBean.Builder avatarUrl(String avatarUrl) {
            mRes.mAvatarUrl = avatarUrl;
            return this;
        }

        public SmeUserBean.Builder mediumAvatarUrl(String mediumAvatarUrl) {
            mRes.mMediumAvatarUrl = mediumAvatarUrl;
            return this;
        }

        public SmeUserBean.Builder isSmeUser(Boolean isSmeUser) {
            mRes.mIsSmeUser = isSmeUser;
            return this;
        }

        public SmeUserBean.Builder primaryEmailId(Long primaryEmailId) {
            mRes.mPrimaryEmailId = primaryEmailId;
            return this;
        }

        public SmeUserBean.Builder activePublicKeyId(Long activePublicKeyId) {
            mRes.mActivePublicKeyId = activePublicKeyId;
            return this;
        }

        public SmeUserBean.Builder fullyTrustedBy(Integer fullyTrustedBy) {
            mRes.mFullyTrustedBy = fullyTrustedBy;
            return this;
        }

        public SmeUserBean.Builder partiallyTrusts(Integer partiallyTrusts) {
            mRes.mPartiallyTrusts = partiallyTrusts;
            return this;
        }

        public SmeUserBean.Builder fullyTrusts(Integer fullyTrusts) {
            mRes.mFullyTrusts = fullyTrusts;
            return this;
        }

        public SmeUserBean.Builder status(String status) {
            mRes.mStatus = status;
            return this;
        }

        public SmeUserBean build() {
            // Returns mRes itself, not a copy: calling build twice gives the same object, and
            // setters used after build still change that returned bean.
            return mRes;
        }
    }
}

/*
 * Holds one pgp_key row in memory as a mutable object that implements PgpKeyModel. An instance can
 * be filled by setters, all at once through newInstance, from any PgpKeyModel through copy, or
 * through Builder, which writes the same private fields directly. Nullable values are held as
 * boxed types such as Integer, Long, Boolean and Date. id, smeUserId and isSynced are primitives
 * that default to 0 or false. equals and hashCode depend on mId alone.
 */
package com.bellano.dorvono.provider.generated.pgpkey;

import java.util.Date;

/**
 * Bean for the {@code pgp_key} table.
 */
 
public class PgpKeyBean implements PgpKeyModel {
    
    /**
     * Primitive, so a bean whose id was never set reports 0 and is equal to any other such bean.
     */
    private long mId;
    
    private long mSmeUserId;
    
    /**
     * Boxed fields like this one stay null until set, which lets them represent a missing value;
     * the primitive fields cannot.
     */
    private Integer mServerKeyId;
    
    private String mEmail;
    
    private String mFingerprint;
    
    private String mContent;
    
    private Long mKeyId;
    
    private String mKeyIdHex;
    
    private String mAlgorithm;
    
    private String mKeyType;
    
    private Long mTimeToLive;
    
    private Date mUploadedAt;
    
    private Date mExportedAt;
    
    private Date mExpiresAt;
    
    private Date mRevokedAt;
    
    private Boolean mIsActive;
    
    /**
     * Primitive like mId, so it reads false rather than null before being set, unlike mIsActive.
     */
    private boolean mIsSynced;
    
    private String mPurpose;

    /**
     * Auto-generated primary key.
     */
    @Override
    public long getId() {
        return mId;
    }

    /**
     * Auto-generated primary key.
     */
    public void setId(long id) {
        mId = id;
    }

    @Override
    public long getSmeUserId() {
        return mSmeUserId;
    }

    public void setSmeUserId(long smeUserId) {
        mSmeUserId = smeUserId;
    }

    @Override
    public Integer getServerKeyId() {
        return mServerKeyId;
    }

    public void setServerKeyId(Integer serverKeyId) {
        mServerKeyId = serverKeyId;
    }

    @Override
    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    @Override
    public String getFingerprint() {
        return mFingerprint;
    }

    public void setFingerprint(String fingerprint) {
        mFingerprint = fingerprint;
    }

    @Override
    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    @Override
    public Long getKeyId() {
        return mKeyId;
    }

    public void setKeyId(Long keyId) {
        mKeyId = keyId;
    }

    @Override
    public String getKeyIdHex() {
        return mKeyIdHex;
    }

    public void setKeyIdHex(String keyIdHex) {
        mKeyIdHex = keyIdHex;
    }

    @Override
    public String getAlgorithm() {
        return mAlgorithm;
    }

    public void setAlgorithm(String algorithm) {
        mAlgorithm = algorithm;
    }

    @Override
    public String getKeyType() {
        return mKeyType;
    }

    public void setKeyType(String keyType) {
        mKeyType = keyType;
    }

    @Override
    public Long getTimeToLive() {
        return mTimeToLive;
    }

    public void setTimeToLive(Long timeToLive) {
        mTimeToLive = timeToLive;
    }

    @Override
    public Date getUploadedAt() {
        return mUploadedAt;
    }

    public void setUploadedAt(Date uploadedAt) {
        mUploadedAt = uploadedAt;
    }

    @Override
    public Date getExportedAt() {
        return mExportedAt;
    }

    public void setExportedAt(Date exportedAt) {
        mExportedAt = exportedAt;
    }

    @Override
    public Date getExpiresAt() {
        return mExpiresAt;
    }

    public void setExpiresAt(Date expiresAt) {
        mExpiresAt = expiresAt;
    }

    @Override
    public Date getRevokedAt() {
        return mRevokedAt;
    }

    public void setRevokedAt(Date revokedAt) {
        mRevokedAt = revokedAt;
    }

    @Override
    public Boolean getIsActive() {
        return mIsActive;
    }

    public void setIsActive(Boolean isActive) {
        mIsActive = isActive;
    }

    @Override
    public boolean getIsSynced() {
        return mIsSynced;
    }

    public void setIsSynced(boolean isSynced) {
        mIsSynced = isSynced;
    }

    @Override
    public String getPurpose() {
        return mPurpose;
    }

    public void setPurpose(String purpose) {
        mPurpose = purpose;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PgpKeyBean that = (PgpKeyBean) o;

        // Only mId is compared, so two beans with the same id but different email or content are
        // equal. The getClass check, rather than instanceof, means an instance of a subclass never
        // equals a PgpKeyBean.
        if (mId != that.mId) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves, which is the same
        // formula as Long.hashCode. For example, id 5 gives 5, while id 4294967297 (2^32 plus 1)
        // XORs with 1 to 2^32, whose low 32 bits cast to 0. Like equals, it uses only mId, which
        // keeps the two consistent.
        return (int) (mId ^ (mId >>> 32));
    }

    /**
     * The 18 parameters follow the field order, which is also the order of ALL_COLUMNS in
     * PgpKeyColumns. Many neighbouring parameters share a type, so swapping two of them still
     * compiles.
     */
    public static PgpKeyBean newInstance(long id,long smeUserId,Integer serverKeyId,String email,String fingerprint,String content,Long keyId,String keyIdHex,String algorithm,String keyType,Long timeToLive,Date uploadedAt,Date exportedAt,Date expiresAt,Date revokedAt,Boolean isActive,boolean isSynced,String purpose) {
        PgpKeyBean res = new PgpKeyBean();
        res.mId = id;
        res.mSmeUserId = smeUserId;
        res.mServerKeyId = serverKeyId;
        res.mEmail = email;
        res.mFingerprint = fingerprint;
        res.mContent = content;
        res.mKeyId = keyId;
        res.mKeyIdHex = keyIdHex;
        res.mAlgorithm = algorithm;
        res.mKeyType = keyType;
        res.mTimeToLive = timeToLive;
        res.mUploadedAt = uploadedAt;
        res.mExportedAt = exportedAt;
        res.mExpiresAt = expiresAt;
        res.mRevokedAt = revokedAt;
        res.mIsActive = isActive;
        res.mIsSynced = isSynced;
        res.mPurpose = purpose;
        return res;
    }

    /**
     * Reads every field through the PgpKeyModel getters, so orig must be non-null. References are
     * assigned as returned: when orig is a PgpKeyBean, both beans share the same Date objects, and
     * mutating one Date changes both beans.
     */
    public static PgpKeyBean copy(PgpKeyModel orig) {
        PgpKeyBean res = new PgpKeyBean();
        res.mId = orig.getId();
        res.mSmeUserId = orig.getSmeUserId();
        res.mServerKeyId = orig.getServerKeyId();
        res.mEmail = orig.getEmail();
        res.mFingerprint = orig.getFingerprint();
        res.mContent = orig.getContent();
        res.mKeyId = orig.getKeyId();
        res.mKeyIdHex = orig.getKeyIdHex();
        res.mAlgorithm = orig.getAlgorithm();
        res.mKeyType = orig.getKeyType();
        res.mTimeToLive = orig.getTimeToLive();
        res.mUploadedAt = orig.getUploadedAt();
        res.mExportedAt = orig.getExportedAt();
        res.mExpiresAt = orig.getExpiresAt();
        res.mRevokedAt = orig.getRevokedAt();
        res.mIsActive = orig.getIsActive();
        res.mIsSynced = orig.getIsSynced();
        res.mPurpose = orig.getPurpose();
        return res;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder for {@link PgpKeyBean}.
     */
    public static class Builder {
        /**
         * The bean under construction; each builder method writes straight into its fields.
         */
        private PgpKeyBean mRes;

        public Builder() {
            mRes = new PgpKeyBean();
        }

        /**
         * Auto-generated primary key.
         */
        public Builder id(long id) {
            mRes.mId = id;
            return this;
        }

        public Builder smeUserId(long smeUserId) {
            mRes.mSmeUserId = smeUserId;
            return this;
        }

        public Builder serverKeyId(Integer serverKeyId) {
            mRes.mServerKeyId = serverKeyId;
            return this;
        }

        public Builder email(String email) {
            mRes.mEmail = email;
            return this;
        }

        public Builder fingerprint(String fingerprint) {
            mRes.mFingerprint = fingerprint;
            return this;
        }

        public Builder content(String content) {
            mRes.mContent = content;
            return this;
        }

        public Builder keyId(Long keyId) {
            mRes.mKeyId = keyId;
            return this;
        }

        public Builder keyIdHex(String keyIdHex) {
            mRes.mKeyIdHex = keyIdHex;
            return this;
        }

        public Builder algorithm(String algorithm) {
            mRes.mAlgorithm = algorithm;
            return this;
        }

        public Builder keyType(String keyType) {
            mRes.mKeyType = keyType;
            return this;
        }

        public Builder timeToLive(Long timeToLive) {
            mRes.mTimeToLive = timeToLive;
            return this;
        }

        public Builder uploadedAt(Date uploadedAt) {
            mRes.mUploadedAt = uploadedAt;
            return this;
        }

        public Builder exportedAt(Date exportedAt) {
            mRes.mExportedAt = exportedAt;
            return this;
        }

        public Builder expiresAt(Date expiresAt) {
            mRes.mExpiresAt = expiresAt;
            return this;
        }

        public Builder revokedAt(Date revokedAt) {
            mRes.mRevokedAt = revokedAt;
            return this;
        }

        public Builder isActive(Boolean isActive) {
            mRes.mIsActive = isActive;
            return this;
        }

        public Builder isSynced(boolean isSynced) {
            mRes.mIsSynced = isSynced;
            return this;
        }

        public Builder purpose(String purpose) {
            mRes.mPurpose = purpose;
            return this;
        }

        /**
         * Returns the same object the builder has been filling, not a copy. Builder calls made
         * after build still change the returned bean, and calling build twice yields one shared
         * instance.
         */
        public PgpKeyBean build() {
            return mRes;
        }
    }
}

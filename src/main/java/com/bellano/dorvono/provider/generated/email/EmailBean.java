package com.bellano.dorvono.provider.generated.email;

import java.util.Date;

/**
 * Simple Bean-style POJO for convenient interaction with table "email".
 * <p/>
 * Thread safety and logic contained inside this POJO must be added manually.
 * <p/>
 * To instantiate new instances of this POJO, use {@code newInstance()} in one of the Bean classes.
 */
public class EmailBean implements EmailModel {

    /**
     * Primary key.
     */
    private long mId;

    private String mUniqueidentifier;

    private String mSmeMessageId;

    private String mFromemailaddress;

    private String mFrompersonalstring;

    private Long mFolderId;

    private Long mEmailAccountId;

    private long mFromUserId;

    private Date mTimesent;

    private String mContenttype;

    private Boolean mIsread;

    private Boolean mIsflagged;

    private Boolean mIsdeleted;

    private Boolean mIsDownloaded;

    private boolean mHasAttachments;

    private String mPlaintextmessagefilename;

    private String mHtmlMessageFilename;

    private String mEncrypteddatafilename;

    private String mToemailaddress;

    private String mSubject;

    private String mSignaturedatafilename;

    private String mDatatoverifyfilename;

    private String mVersionHeader;

    private String mSmeVerificationCode;

    private Boolean mIsSigned;

    private Boolean mIsVerified;

    private String mImapSynchId;

    private String mNonSmeStatus;

    private Date mExpirationTime;

    @Override
    public long getId() {
        return mId;
    }

    public void setId(long id) {
        this.mId = id;
    }

    @Override
    public String getUniqueidentifier() {
        return mUniqueidentifier;
    }

    public void setUniqueidentifier(String uniqueIdentifier) {
        this.mUniqueidentifier = uniqueIdentifier;
    }

    @Override
    public String getSmeMessageId() {
        return mSmeMessageId;
    }

    public void setSmeMessageId(String smeMessageId) {
        this.mSmeMessageId = smeMessageId;
    }

    @Override
    public String getFromemailaddress() {
        return mFromemailaddress;
    }

    public void setFromemailaddress(String fromEmailAddress) {
        this.mFromemailaddress = fromEmailAddress;
    }

    @Override
    public String getFrompersonalstring() {
        return mFrompersonalstring;
    }

    public void setFrompersonalstring(String fromPersonalString) {
        this.mFrompersonalstring = fromPersonalString;
    }

    @Override
    public Long getFolderId() {
        return mFolderId;
    }

    public void setFolderId(Long folderId) {
        this.mFolderId = folderId;
    }

    @Override
    public Long getEmailAccountId() {
        return mEmailAccountId;
    }

    public void setEmailAccountId(Long emailAccountId) {
        this.mEmailAccountId = emailAccountId;
    }

    @Override
    public long getFromUserId() {
        return mFromUserId;
    }

    public void setFromUserId(long fromUserId) {
        this.mFromUserId = fromUserId;
    }

    @Override
    public Date getTimesent() {
        return mTimesent;
    }

    public void setTimesent(Date timeSent) {
        this.mTimesent = timeSent;
    }

    @Override
    public String getContenttype() {
        return mContenttype;
    }

    public void setContenttype(String contentType) {
        this.mContenttype = contentType;
    }

    @Override
    public Boolean getIsread() {
        return mIsread;
    }

    public void setIsread(Boolean isRead) {
        this.mIsread = isRead;
    }

    @Override
    public Boolean getIsflagged() {
        return mIsflagged;
    }

    public void setIsflagged(Boolean isFlagged) {
        this.mIsflagged = isFlagged;
    }

    @Override
    public Boolean getIsdeleted() {
        return mIsdeleted;
    }

    public void setIsdeleted(Boolean isDeleted) {
        this.mIsdeleted = isDeleted;
    }

    @Override
    public Boolean getIsDownloaded() {
        return mIsDownloaded;
    }

    public void setIsDownloaded(Boolean isDownloaded) {
        this.mIsDownloaded = isDownloaded;
    }

    @Override
    public boolean getHasAttachments() {
        return mHasAttachments;
    }

    public void setHasAttachments(boolean hasAttachments) {
        this.mHasAttachments = hasAttachments;
    }

    @Override
    public String getPlaintextmessagefilename() {
        return mPlaintextmessagefilename;
    }

    public void setPlaintextmessagefilename(String plainTextMessageFileName) {
        this.mPlaintextmessagefilename = plainTextMessageFileName;
    }

    @Override
    public String getHtmlMessageFilename() {
        return mHtmlMessageFilename;
    }

    public void setHtmlMessageFilename(String htmlMessageFilename) {
        this.mHtmlMessageFilename = htmlMessageFilename;
    }

    @Override
    public String getEncrypteddatafilename() {
        return mEncrypteddatafilename;
    }

    public void setEncrypteddatafilename(String encryptedDataFileName) {
        this.mEncrypteddatafilename = encryptedDataFileName;
    }

    @Override
    public String getToemailaddress() {
        return mToemailaddress;
    }

    public void setToemailaddress(String toEmailAddress) {
        this.mToemailaddress = toEmailAddress;
    }

    @Override
    public String getSubject() {
        return mSubject;
    }

    public void setSubject(String subject) {
        this.mSubject = subject;
    }

    @Override
    public String getSignaturedatafilename() {
        return mSignaturedatafilename;
    }

    public void setSignaturedatafilename(String signatureDataFileName) {
        this.mSignaturedatafilename = signatureDataFileName;
    }

    @Override
    public String getDatatoverifyfilename() {
        return mDatatoverifyfilename;
    }

    public void setDatatoverifyfilename(String dataToVerifyFileName) {
        this.mDatatoverifyfilename = dataToVerifyFileName;
    }

    @Override
    public String getVersionHeader() {
        return mVersionHeader;
    }

    public void setVersionHeader(String versionHeader) {
        this.mVersionHeader = versionHeader;
    }

    @Override
    public String getSmeVerificationCode() {
        return mSmeVerificationCode;
    }

    public void setSmeVerificationCode(String smeVerificationCode) {
        this.mSmeVerificationCode = smeVerificationCode;
    }

    @Override
    public Boolean getIsSigned() {
        return mIsSigned;
    }

    public void setIsSigned(Boolean isSigned) {
        this.mIsSigned = isSigned;
    }

    @Override
    public Boolean getIsVerified() {
        return mIsVerified;
    }

    public void setIsVerified(Boolean isVerified) {
        this.mIsVerified = isVerified;
    }

    @Override
    public String getImapSynchId() {
        return mImapSynchId;
    }

    public void setImapSynchId(String imapSynchId) {
        this.mImapSynchId = imapSynchId;
    }

    @Override
    public String getNonSmeStatus() {
        return mNonSmeStatus;
    }

    public void setNonSmeStatus(String nonSmeStatus) {
        this.mNonSmeStatus = nonSmeStatus;
    }

    @Override
    public Date getExpirationTime() {
        return mExpirationTime;
    }

    public void setExpirationTime(Date expirationTime) {
        this.mExpirationTime = expirationTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EmailBean that = (EmailBean) o;

        if (mId != that.mId) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return (int) (mId ^ (mId >>> 32));
    }

    /**
     * @param id the value for id property. Cannot be {@code null} for existing model.
     * @param uniqueidentifier the value for uniqueidentifier property. Can be {@code null}.
     * @param smeMessageId the value for smeMessageId property. Can be {@code null}.
     * @param fromemailaddress the value for fromemailaddress property. Can be {@code null}.
     * @param frompersonalstring the value for frompersonalstring property. Can be {@code null}.
     * @param folderId the value for folderId property. Can be {@code null}.
     * @param emailAccountId the value for emailAccountId property. Can be {@code null}.
     * @param fromUserId the value for fromUserId property. Cannot be {@code null} for existing model.
     * @param timesent the value for timesent property. Can be {@code null}.
     * @param contenttype the value for contenttype property. Can be {@code null}.
     * @param isread the value for isread property. Can be {@code null}.
     * @param isflagged the value for isflagged property. Can be {@code null}.
     * @param isdeleted the value for isdeleted property. Can be {@code null}.
     * @param isDownloaded the value for isDownloaded property. Can be {@code null}.
     * @param hasAttachments the value for hasAttachments property. Cannot be {@code null} for existing model.
     * @param plaintextmessagefilename the value for plaintextmessagefilename property. Can be {@code null}.
     * @param htmlMessageFilename the value for htmlMessageFilename property. Can be {@code null}.
     * @param encrypteddatafilename the value for encrypteddatafilename property. Can be {@code null}.
     * @param toemailaddress the value for toemailaddress property. Can be {@code null}.
     * @param subject the value for subject property. Can be {@code null}.
     * @param signaturedatafilename the value for signaturedatafilename property. Can be {@code null}.
     * @param datatoverifyfilename the value for datatoverifyfilename property. Can be {@code null}.
     * @param versionHeader the value for versionHeader property. Can be {@code null}.
     * @param smeVerificationCode the value for smeVerificationCode property. Can be {@code null}.
     * @param isSigned the value for isSigned property. Can be {@code null}.
     * @param isVerified the value for isVerified property. Can be {@code null}.
     * @param imapSynchId the value for imapSynchId property. Can be {@code null}.
     * @param nonSmeStatus the value for nonSmeStatus property. Can be {@code null}.
     * @param expirationTime the value for expirationTime property. Can be {@code null}.
     */
    public static EmailBean newInstance(long id, String uniqueidentifier, String smeMessageId, String fromemailaddress, String frompersonalstring, Long folderId, Long emailAccountId, long fromUserId, Date timesent, String contenttype, Boolean isread, Boolean isflagged, Boolean isdeleted, Boolean isDownloaded, boolean hasAttachments, String plaintextmessagefilename, String htmlMessageFilename, String encrypteddatafilename, String toemailaddress, String subject, String signaturedatafilename, String datatoverifyfilename, String versionHeader, String smeVerificationCode, Boolean isSigned, Boolean isVerified, String imapSynchId, String nonSmeStatus, Date expirationTime ) {
        EmailBean res = new EmailBean();
        res.mId = id;
        res.mUniqueidentifier = uniqueidentifier;
        res.mSmeMessageId = smeMessageId;
        res.mFromemailaddress = fromemailaddress;
        res.mFrompersonalstring = frompersonalstring;
        res.mFolderId = folderId;
        res.mEmailAccountId = emailAccountId;
        res.mFromUserId = fromUserId;
        res.mTimesent = timesent;
        res.mContenttype = contenttype;
        res.mIsread = isread;
        res.mIsflagged = isflagged;
        res.mIsdeleted = isdeleted;
        res.mIsDownloaded = isDownloaded;
        res.mHasAttachments = hasAttachments;
        res.mPlaintextmessagefilename = plaintextmessagefilename;
        res.mHtmlMessageFilename = htmlMessageFilename;
        res.mEncrypteddatafilename = encrypteddatafilename;
        res.mToemailaddress = toemailaddress;
        res.mSubject = subject;
        res.mSignaturedatafilename = signaturedatafilename;
        res.mDatatoverifyfilename = datatoverifyfilename;
        res.mVersionHeader = versionHeader;
        res.mSmeVerificationCode = smeVerificationCode;
        res.mIsSigned = isSigned;
        res.mIsVerified = isVerified;
        res.mImapSynchId = imapSynchId;
        res.mNonSmeStatus = nonSmeStatus;
        res.mExpirationTime = expirationTime;
        return res;
    }

    /**
     * Create an instance of EmailBean holding every property value of the given EmailModel.
     */
    public static EmailBean copy(EmailModel from) {
        EmailBean to = new EmailBean();
        to.mId = from.getId();
        to.mUniqueidentifier = from.getUniqueidentifier();
        to.mSmeMessageId = from.getSmeMessageId();
        to.mFromemailaddress = from.getFromemailaddress();
        to.mFrompersonalstring = from.getFrompersonalstring();
        to.mFolderId = from.getFolderId();
        to.mEmailAccountId = from.getEmailAccountId();
        to.mFromUserId = from.getFromUserId();
        to.mTimesent = from.getTimesent();
        to.mContenttype = from.getContenttype();
        to.mIsread = from.getIsread();
        to.mIsflagged = from.getIsflagged();
        to.mIsdeleted = from.getIsdeleted();
        to.mIsDownloaded = from.getIsDownloaded();
        to.mHasAttachments = from.getHasAttachments();
        to.mPlaintextmessagefilename = from.getPlaintextmessagefilename();
        to.mHtmlMessageFilename = from.getHtmlMessageFilename();
        to.mEncrypteddatafilename = from.getEncrypteddatafilename();
        to.mToemailaddress = from.getToemailaddress();
        to.mSubject = from.getSubject();
        to.mSignaturedatafilename = from.getSignaturedatafilename();
        to.mDatatoverifyfilename = from.getDatatoverifyfilename();
        to.mVersionHeader = from.getVersionHeader();
        to.mSmeVerificationCode = from.getSmeVerificationCode();
        to.mIsSigned = from.getIsSigned();
        to.mIsVerified = from.getIsVerified();
        to.mImapSynchId = from.getImapSynchId();
        to.mNonSmeStatus = from.getNonSmeStatus();
        to.mExpirationTime = from.getExpirationTime();
        return to;
    }

    /**
     * Create a builder from which to construct an instance.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private EmailBean mRes = new EmailBean();

        /**
        * @param id the value for id property. Cannot be {@code null} for existing model.
         */
        public Builder id(long id) {
            mRes.mId = id;
            return this;
        }

        /**
         * @param uniqueidentifier the value for uniqueidentifier property. Can be {@code null}.
         */
        public Builder uniqueidentifier(String uniqueidentifier) {
            mRes.mUniqueidentifier = uniqueidentifier;
            return this;
        }

        /**
         * @param smeMessageId the value for smeMessageId property. Can be {@code null}.
         */
        public Builder smeMessageId(String smeMessageId) {
            mRes.mSmeMessageId = smeMessageId;
            return this;
        }

        /**
         * @param fromemailaddress the value for fromemailaddress property. Can be {@code null}.
         */
        public Builder fromemailaddress(String fromemailaddress) {
            mRes.mFromemailaddress = fromemailaddress;
            return this;
        }

        /**
         * @param frompersonalstring the value for frompersonalstring property. Can be {@code null}.
         */
        public Builder frompersonalstring(String frompersonalstring) {
            mRes.mFrompersonalstring = frompersonalstring;
            return this;
        }

        /**
         * @param folderId the value for folderId property. Can be {@code null}.
         */
        public Builder folderId(Long folderId) {
            mRes.mFolderId = folderId;
            return this;
        }

        /**
         * @param emailAccountId the value for emailAccountId property. Can be {@code null}.
         */
        public Builder emailAccountId(Long emailAccountId) {
            mRes.mEmailAccountId = emailAccountId;
            return this;
        }

        /**
        * @param fromUserId the value for fromUserId property. Cannot be {@code null} for existing model.
         */
        public Builder fromUserId(long fromUserId) {
            mRes.mFromUserId = fromUserId;
            return this;
        }

        /**
         * @param timesent the value for timesent property. Can be {@code null}.
         */
        public Builder timesent(Date timesent) {
            mRes.mTimesent = timesent;
            return this;
        }

        /**
         * @param contenttype the value for contenttype property. Can be {@code null}.
         */
        public Builder contenttype(String contenttype) {
            mRes.mContenttype = contenttype;
            return this;
        }

        /**
         * @param isread the value for isread property. Can be {@code null}.
         */
        public Builder isread(Boolean isread) {
            mRes.mIsread = isread;
            return this;
        }

        /**
         * @param isflagged the value for isflagged property. Can be {@code null}.
         */
        public Builder isflagged(Boolean isflagged) {
            mRes.mIsflagged = isflagged;
            return this;
        }

        /**
         * @param isdeleted the value for isdeleted property. Can be {@code null}.
         */
        public Builder isdeleted(Boolean isdeleted) {
            mRes.mIsdeleted = isdeleted;
            return this;
        }

        /**
         * @param isDownloaded the value for isDownloaded property. Can be {@code null}.
         */
        public Builder isDownloaded(Boolean isDownloaded) {
            mRes.mIsDownloaded = isDownloaded;
            return this;
        }

        /**
        * @param hasAttachments the value for hasAttachments property. Cannot be {@code null} for existing model.
         */
        public Builder hasAttachments(boolean hasAttachments) {
            mRes.mHasAttachments = hasAttachments;
            return this;
        }

        /**
         * @param plaintextmessagefilename the value for plaintextmessagefilename property. Can be {@code null}.
         */
        public Builder plaintextmessagefilename(String plaintextmessagefilename) {
            mRes.mPlaintextmessagefilename = plaintextmessagefilename;
            return this;
        }

        /**
         * @param htmlMessageFilename the value for htmlMessageFilename property. Can be {@code null}.
         */
        public Builder htmlMessageFilename(String htmlMessageFilename) {
            mRes.mHtmlMessageFilename = htmlMessageFilename;
            return this;
        }

        /**
         * @param encrypteddatafilename the value for encrypteddatafilename property. Can be {@code null}.
         */
        public Builder encrypteddatafilename(String encrypteddatafilename) {
            mRes.mEncrypteddatafilename = encrypteddatafilename;
            return this;
        }

        /**
         * @param toemailaddress the value for toemailaddress property. Can be {@code null}.
         */
        public Builder toemailaddress(String toemailaddress) {
            mRes.mToemailaddress = toemailaddress;
            return this;
        }

        /**
         * @param subject the value for subject property. Can be {@code null}.
         */
        public Builder subject(String subject) {
            mRes.mSubject = subject;
            return this;
        }

        /**
         * @param signaturedatafilename the value for signaturedatafilename property. Can be {@code null}.
         */
        public Builder signaturedatafilename(String signaturedatafilename) {
            mRes.mSignaturedatafilename = signaturedatafilename;
            return this;
        }

        /**
         * @param datatoverifyfilename the value for datatoverifyfilename property. Can be {@code null}.
         */
        public Builder datatoverifyfilename(String datatoverifyfilename) {
            mRes.mDatatoverifyfilename = datatoverifyfilename;
            return this;
        }

        /**
         * @param versionHeader the value for versionHeader property. Can be {@code null}.
         */
        public Builder versionHeader(String versionHeader) {
            mRes.mVersionHeader = versionHeader;
            return this;
        }

        /**
         * @param smeVerificationCode the value for smeVerificationCode property. Can be {@code null}.
         */
        public Builder smeVerificationCode(String smeVerificationCode) {
            mRes.mSmeVerificationCode = smeVerificationCode;
            return this;
        }

        /**
         * @param isSigned the value for isSigned property. Can be {@code null}.
         */
        public Builder isSigned(Boolean isSigned) {
            mRes.mIsSigned = isSigned;
            return this;
        }

        /**
         * @param isVerified the value for isVerified property. Can be {@code null}.
         */
        public Builder isVerified(Boolean isVerified) {
            mRes.mIsVerified = isVerified;
            return this;
        }

        /**
         * @param imapSynchId the value for imapSynchId property. Can be {@code null}.
         */
        public Builder imapSynchId(String imapSynchId) {
            mRes.mImapSynchId = imapSynchId;
            return this;
        }

        /**
         * @param nonSmeStatus the value for nonSmeStatus property. Can be {@code null}.
         */
        public Builder nonSmeStatus(String nonSmeStatus) {
            mRes.mNonSmeStatus = nonSmeStatus;
            return this;
        }

        /**
         * @param expirationTime the value for expirationTime property. Can be {@code null}.
         */
        public Builder expirationTime(Date expirationTime) {
            mRes.mExpirationTime = expirationTime;
            return this;
        }

        /**
         * Returns the EmailBean holding this builder's content.
         */
        public EmailBean build() {
            return mRes;
        }
    }
}

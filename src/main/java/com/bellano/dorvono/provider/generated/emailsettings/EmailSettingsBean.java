/*
 * Holds one email_settings row as a plain mutable Java object that implements EmailSettingsModel,
 * detached from any cursor or provider. Values get in four ways: setters on an existing bean,
 * newInstance with every field as a parameter, copy from any EmailSettingsModel, or the fluent
 * Builder, which fills a single bean in place and returns it from build. Getters return the stored
 * fields unchanged, so a bean shows exactly what was last assigned. Identity rests on the primary
 * key alone, because equals and hashCode read mId and no other field.
 */
package com.bellano.dorvono.provider.generated.emailsettings;

/**
 * Mutable bean representing an {@link EmailSettingsModel}. It doesn't write to the
 * {@link android.content.ContentProvider} and is disconnected from any {@link android.database.Cursor}.
 */
public class EmailSettingsBean implements EmailSettingsModel {
    /**
     * Primitive key that starts at 0 until setId, newInstance, copy or Builder.id assigns it.
     * Every bean built without an id therefore compares equal to every other one.
     */
    private long mId;

    /**
     * The three id fields use boxed Long, so null can stand for "no linked row", unlike the
     * primitive mId.
     */
    private Long mEmailAccountId;

    private Long mSmeIncomingId;

    private Long mSmeOutgoingId;

    private String mEmailAddress;

    private String mIncomingUsername;

    private String mIncomingPassword;

    private String mIncomingServerType;

    private String mIncomingServerHost;

    /**
     * Boxed Integer so a port can be absent (null) rather than defaulting to 0.
     */
    private Integer mIncomingServerPort;

    /**
     * Enum value kept as the object here; only the content values wrapper turns it into an ordinal
     * for storage.
     */
    private SecurityType mIncomingSecurityType;

    private String mOutgoingUsername;

    private String mOutgoingPassword;

    private String mOutgoingServerType;

    private String mOutgoingServerHost;

    private Integer mOutgoingServerPort;

    private SecurityType mOutgoingSecurityType;

    /**
     * Primitive, so it is false unless set and cannot be null, while mUseOauth below is a Boolean
     * with three states: true, false and null.
     */
    private boolean mIsAuthenticated;

    private Boolean mUseOauth;

    private String mRefreshToken;

    /**
     * Primary key.
     */
    @Override
    public long getId() {
        return mId;
    }

    /**
     * Changing the id changes equals and hashCode, so a bean held in a HashSet or used as a
     * HashMap key should not have its id reset while it is stored there.
     */
    public void setId(final long id) {
        mId = id;
    }

    @Override
    public Long getEmailAccountId() {
        return mEmailAccountId;
    }

    public void setEmailAccountId(final Long emailAccountId) {
        mEmailAccountId = emailAccountId;
    }

    @Override
    public Long getSmeIncomingId() {
        return mSmeIncomingId;
    }

    public void setSmeIncomingId(final Long smeIncomingId) {
        mSmeIncomingId = smeIncomingId;
    }

    @Override
    public Long getSmeOutgoingId() {
        return mSmeOutgoingId;
    }

    public void setSmeOutgoingId(final Long smeOutgoingId) {
        mSmeOutgoingId = smeOutgoingId;
    }

    @Override
    public String getEmailAddress() {
        return mEmailAddress;
    }

    public void setEmailAddress(final String emailAddress) {
        mEmailAddress = emailAddress;
    }

    @Override
    public String getIncomingUsername() {
        return mIncomingUsername;
    }

    public void setIncomingUsername(final String incomingUsername) {
        mIncomingUsername = incomingUsername;
    }

    @Override
    public String getIncomingPassword() {
        return mIncomingPassword;
    }

    public void setIncomingPassword(final String incomingPassword) {
        mIncomingPassword = incomingPassword;
    }

    @Override
    public String getIncomingServerType() {
        return mIncomingServerType;
    }

    public void setIncomingServerType(final String incomingServerType) {
        mIncomingServerType = incomingServerType;
    }

    @Override
    public String getIncomingServerHost() {
        return mIncomingServerHost;
    }

    public void setIncomingServerHost(final String incomingServerHost) {
        mIncomingServerHost = incomingServerHost;
    }

    @Override
    public Integer getIncomingServerPort() {
        return mIncomingServerPort;
    }

    public void setIncomingServerPort(final Integer incomingServerPort) {
        mIncomingServerPort = incomingServerPort;
    }

    @Override
    public SecurityType getIncomingSecurityType() {
        return mIncomingSecurityType;
    }

    public void setIncomingSecurityType(final SecurityType incomingSecurityType) {
        mIncomingSecurityType = incomingSecurityType;
    }

    @Override
    public String getOutgoingUsername() {
        return mOutgoingUsername;
    }

    public void setOutgoingUsername(final String outgoingUsername) {
        mOutgoingUsername = outgoingUsername;
    }

    @Override
    public String getOutgoingPassword() {
        return mOutgoingPassword;
    }

    public void setOutgoingPassword(final String outgoingPassword) {
        mOutgoingPassword = outgoingPassword;
    }

    @Override
    public String getOutgoingServerType() {
        return mOutgoingServerType;
    }

    public void setOutgoingServerType(final String outgoingServerType) {
        mOutgoingServerType = outgoingServerType;
    }

    @Override
    public String getOutgoingServerHost() {
        return mOutgoingServerHost;
    }

    public void setOutgoingServerHost(final String outgoingServerHost) {
        mOutgoingServerHost = outgoingServerHost;
    }

    @Override
    public Integer getOutgoingServerPort() {
        return mOutgoingServerPort;
    }

    public void setOutgoingServerPort(final Integer outgoingServerPort) {
        mOutgoingServerPort = outgoingServerPort;
    }

    @Override
    public SecurityType getOutgoingSecurityType() {
        return mOutgoingSecurityType;
    }

    public void setOutgoingSecurityType(final SecurityType outgoingSecurityType) {
        mOutgoingSecurityType = outgoingSecurityType;
    }

    @Override
    public boolean getIsAuthenticated() {
        return mIsAuthenticated;
    }

    public void setIsAuthenticated(final boolean isAuthenticated) {
        mIsAuthenticated = isAuthenticated;
    }

    @Override
    public Boolean getUseOauth() {
        return mUseOauth;
    }

    public void setUseOauth(final Boolean useOauth) {
        mUseOauth = useOauth;
    }

    @Override
    public String getRefreshToken() {
        return mRefreshToken;
    }

    public void setRefreshToken(final String refreshToken) {
        mRefreshToken = refreshToken;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final EmailSettingsBean that = (EmailSettingsBean) o;
        return mId == that.mId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its high half into its low half. For
        // example, id 0x1_0000_0005 gives 0x1_0000_0005 ^ 0x1 = 0x1_0000_0004, which the int cast
        // cuts to 4. It stays consistent with equals because it reads only mId.
        return (int) (mId ^ (mId >>> 32));
    }

    /**
     * Instantiate a new bean with every field set.
     */
    public static EmailSettingsBean newInstance(final long id, final Long emailAccountId, final Long smeIncomingId, final Long smeOutgoingId, final String emailAddress, final String incomingUsername, final String incomingPassword,
                                                final String incomingServerType, final String incomingServerHost, final Integer incomingServerPort, final SecurityType incomingSecurityType, final String outgoingUsername, final String outgoingPassword,
                                                final String outgoingServerType, final String outgoingServerHost, final Integer outgoingServerPort, final SecurityType outgoingSecurityType, final boolean isAuthenticated, final Boolean useOauth,
                                                final String refreshToken) {
                                                  // Assigns the fields directly, in the same order as
                                                  // the parameter list. Because several neighbouring
                                                  // parameters share a type (Long, Long, Long, then
                                                  // many Strings), swapped arguments compile without
                                                  // error and land in the wrong field.
                                                  final EmailSettingsBean res = new EmailSettingsBean();
                                                  res.mId = id;
                                                  res.mEmailAccountId = emailAccountId;
                                                  res.mSmeIncomingId = smeIncomingId;
                                                  res.mSmeOutgoingId = smeOutgoingId;
                                                  res.mEmailAddress = emailAddress;
                                                  res.mIncomingUsername = incomingUsername;
                                                  res.mIncomingPassword = incomingPassword;
                                                  res.mIncomingServerType = incomingServerType;
                                                  res.mIncomingServerHost = incomingServerHost;
                                                  res.mIncomingServerPort = incomingServerPort;
                                                  res.mIncomingSecurityType = incomingSecurityType;
                                                  res.mOutgoingUsername = outgoingUsername;
                                                  res.mOutgoingPassword = outgoingPassword;
                                                  res.mOutgoingServerType = outgoingServerType;
                                                  res.mOutgoingServerHost = outgoingServerHost;
                                                  res.mOutgoingServerPort = outgoingServerPort;
                                                  res.mOutgoingSecurityType = outgoingSecurityType;
                                                  res.mIsAuthenticated = isAuthenticated;
                                                  res.mUseOauth = useOauth;
                                                  res.mRefreshToken = refreshToken;
                                                  return res;
                                                }

    /**
     * Copy every field of the given model into a new bean.
     */
    public static EmailSettingsBean copy(final EmailSettingsModel bean) {
        // Reads each value through the model's getters, so any EmailSettingsModel implementation,
        // not only another bean, can be the source. A null argument fails at the first getter call
        // with a NullPointerException. The result shares the source's field objects (Strings,
        // boxed numbers, enum constants) rather than building new ones.
        final EmailSettingsBean res = new EmailSettingsBean();
        res.mId = bean.getId();
        res.mEmailAccountId = bean.getEmailAccountId();
        res.mSmeIncomingId = bean.getSmeIncomingId();
        res.mSmeOutgoingId = bean.getSmeOutgoingId();
        res.mEmailAddress = bean.getEmailAddress();
        res.mIncomingUsername = bean.getIncomingUsername();
        res.mIncomingPassword = bean.getIncomingPassword();
        res.mIncomingServerType = bean.getIncomingServerType();
        res.mIncomingServerHost = bean.getIncomingServerHost();
        res.mIncomingServerPort = bean.getIncomingServerPort();
        res.mIncomingSecurityType = bean.getIncomingSecurityType();
        res.mOutgoingUsername = bean.getOutgoingUsername();
        res.mOutgoingPassword = bean.getOutgoingPassword();
        res.mOutgoingServerType = bean.getOutgoingServerType();
        res.mOutgoingServerHost = bean.getOutgoingServerHost();
        res.mOutgoingServerPort = bean.getOutgoingServerPort();
        res.mOutgoingSecurityType = bean.getOutgoingSecurityType();
        res.mIsAuthenticated = bean.getIsAuthenticated();
        res.mUseOauth = bean.getUseOauth();
        res.mRefreshToken = bean.getRefreshToken();
        return res;
    }

    /**
     * Build a new bean.
     */
    public static class Builder {
        /**
         * The single bean this builder fills. Each setter writes straight into it, so its state
         * builds up across calls, and a later call overwrites an earlier one for the same field.
         */
        private EmailSettingsBean mRes = new EmailSettingsBean();

        public Builder id(final long id) {
            mRes.mId = id;
            // Returning the builder itself lets the calls chain, for example
            // newBuilder().id(3).emailAddress(a).build().
            return Builder.this;
        }

        public Builder emailAccountId(final Long emailAccountId) {
            mRes.mEmailAccountId = emailAccountId;
            return Builder.this;
        }

        public Builder smeIncomingId(final Long smeIncomingId) {
            mRes.mSmeIncomingId = smeIncomingId;
            return Builder.this;
        }

        public Builder smeOutgoingId(final Long smeOutgoingId) {
            mRes.mSmeOutgoingId = smeOutgoingId;
            return Builder.this;
        }

        public Builder emailAddress(final String emailAddress) {
            mRes.mEmailAddress = emailAddress;
            return Builder.this;
        }

        public Builder incomingUsername(final String incomingUsername) {
            mRes.mIncomingUsername = incomingUsername;
            return Builder.this;
        }

        public Builder incomingPassword(final String incomingPassword) {
            mRes.mIncomingPassword = incomingPassword;
            return Builder.this;
        }

        public Builder incomingServerType(final String incomingServerType) {
            mRes.mIncomingServerType = incomingServerType;
            return Builder.this;
        }

        public Builder incomingServerHost(final String incomingServerHost) {
            mRes.mIncomingServerHost = incomingServerHost;
            return Builder.this;
        }

        public Builder incomingServerPort(final Integer incomingServerPort) {
            mRes.mIncomingServerPort = incomingServerPort;
            return Builder.this;
        }

        public Builder incomingSecurityType(final SecurityType incomingSecurityType) {
            mRes.mIncomingSecurityType = incomingSecurityType;
            return Builder.this;
        }

        public Builder outgoingUsername(final String outgoingUsername) {
            mRes.mOutgoingUsername = outgoingUsername;
            return Builder.this;
        }

        public Builder outgoingPassword(final String outgoingPassword) {
            mRes.mOutgoingPassword = outgoingPassword;
            return Builder.this;
        }

        public Builder outgoingServerType(final String outgoingServerType) {
            mRes.mOutgoingServerType = outgoingServerType;
            return Builder.this;
        }

        public Builder outgoingServerHost(final String outgoingServerHost) {
            mRes.mOutgoingServerHost = outgoingServerHost;
            return Builder.this;
        }

        public Builder outgoingServerPort(final Integer outgoingServerPort) {
            mRes.mOutgoingServerPort = outgoingServerPort;
            return Builder.this;
        }

        public Builder outgoingSecurityType(final SecurityType outgoingSecurityType) {
            mRes.mOutgoingSecurityType = outgoingSecurityType;
            return Builder.this;
        }

        public Builder isAuthenticated(final boolean isAuthenticated) {
            mRes.mIsAuthenticated = isAuthenticated;
            return Builder.this;
        }

        public Builder useOauth(final Boolean useOauth) {
            mRes.mUseOauth = useOauth;
            return Builder.this;
        }

        public Builder refreshToken(final String refreshToken) {
            mRes.mRefreshToken = refreshToken;
            return Builder.this;
        }

        /**
         * Returns the same instance each time rather than a copy. Calling a setter on the builder
         * after build therefore also changes the bean already returned, and two build calls give
         * one shared object.
         */
        public EmailSettingsBean build() {
            return mRes;
        }
    }

    /**
     * Each call makes a fresh builder with its own empty bean, so separate builds do not share
     * state.
     */
    public static Builder newBuilder() {
        return new Builder();
    }
}

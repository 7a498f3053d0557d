/*
 * Holds one installation row as plain mutable fields that never touch the database. There are
 * three ways to fill a bean: the setters, newInstance with every value at once, or copy from any
 * InstallationModel. The nested Builder fills one hidden instance field by field and hands it back
 * from build. Equality and hashing use only the id, so beans for the same row compare equal even
 * when their other fields differ.
 */
package com.bellano.dorvono.provider.generated.installation;

/**
 * Value-object (a.k.a data-class) for the {@code installation} table.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class InstallationBean
        implements InstallationModel {
    // Defaults to 0 when a bean is filled through the Builder or setters without ever setting an
    // id.
    private long mId;
    // The String fields stay null until set, which matches the "Can be null" contract of the model
    // getters.
    private String mDeviceId;
    private String mAppIdentifier;
    private String mAppName;
    private String mAppVersion;
    private String mDeviceType;
    private String mDeviceToken;
    private String mLocaleIdentifier;
    private String mApiversion;
    private String mTimeZone;
    private String mChannels;

    /**
     * Primary key.
     */
    @Override
    public long getId() {
        return mId;
    }

    public void setId(long id) {
        this.mId = id;
    }

    /**
     * Get the {@code device_id} value.
     * Can be {@code null}.
     */
    @Override
    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    /**
     * Get the {@code app_identifier} value.
     * Can be {@code null}.
     */
    @Override
    public String getAppIdentifier() {
        return mAppIdentifier;
    }

    public void setAppIdentifier(String appIdentifier) {
        this.mAppIdentifier = appIdentifier;
    }

    /**
     * Get the {@code app_name} value.
     * Can be {@code null}.
     */
    @Override
    public String getAppName() {
        return mAppName;
    }

    public void setAppName(String appName) {
        this.mAppName = appName;
    }

    /**
     * Get the {@code app_version} value.
     * Can be {@code null}.
     */
    @Override
    public String getAppVersion() {
        return mAppVersion;
    }

    public void setAppVersion(String appVersion) {
        this.mAppVersion = appVersion;
    }

    /**
     * Get the {@code device_type} value.
     * Can be {@code null}.
     */
    @Override
    public String getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(String deviceType) {
        this.mDeviceType = deviceType;
    }

    /**
     * Get the {@code device_token} value.
     * Can be {@code null}.
     */
    @Override
    public String getDeviceToken() {
        return mDeviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.mDeviceToken = deviceToken;
    }

    /**
     * Get the {@code locale_identifier} value.
     * Can be {@code null}.
     */
    @Override
    public String getLocaleIdentifier() {
        return mLocaleIdentifier;
    }

    public void setLocaleIdentifier(String localeIdentifier) {
        this.mLocaleIdentifier = localeIdentifier;
    }

    /**
     * Get the {@code apiVersion} value.
     * Can be {@code null}.
     */
    @Override
    public String getApiversion() {
        return mApiversion;
    }

    public void setApiversion(String apiversion) {
        this.mApiversion = apiversion;
    }

    /**
     * Get the {@code time_zone} value.
     * Can be {@code null}.
     */
    @Override
    public String getTimeZone() {
        return mTimeZone;
    }

    public void setTimeZone(String timeZone) {
        this.mTimeZone = timeZone;
    }

    /**
     * Get the {@code channels} value.
     * Can be {@code null}.
     */
    @Override
    public String getChannels() {
        return mChannels;
    }

    public void setChannels(String channels) {
        this.mChannels = channels;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass is never equal to a plain
        // InstallationBean, even with the same id.
        if (o == null || getClass() != o.getClass()) return false;
        InstallationBean that = (InstallationBean) o;
        // Only the primary key is compared, which keeps equals consistent with hashCode below.
        return mId == that.mId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR-ing its high and low halves, the same result as
        // Long.hashCode. For example, id 5 gives 5 ^ 0 = 5, and id 4294967296 (1L << 32) gives
        // 4294967296 ^ 1 = 4294967297, which the int cast truncates to 1.
        return (int) (mId ^ (mId >>> 32));
    }

    // Arguments are positional and ten of them are Strings, so swapping two neighbours still
    // compiles but stores the values in the wrong fields.
    public static InstallationBean newInstance(
            long id,
            String deviceId,
            String appIdentifier,
            String appName,
            String appVersion,
            String deviceType,
            String deviceToken,
            String localeIdentifier,
            String apiversion,
            String timeZone,
            String channels) {
        InstallationBean bean = new InstallationBean();
        bean.mId = id;
        bean.mDeviceId = deviceId;
        bean.mAppIdentifier = appIdentifier;
        bean.mAppName = appName;
        bean.mAppVersion = appVersion;
        bean.mDeviceType = deviceType;
        bean.mDeviceToken = deviceToken;
        bean.mLocaleIdentifier = localeIdentifier;
        bean.mApiversion = apiversion;
        bean.mTimeZone = timeZone;
        bean.mChannels = channels;
        return bean;
    }

    // Each getter on src is called once. If src is an InstallationCursor, the bean captures the
    // values of the row the cursor is on when this runs, and later cursor moves do not affect it.
    // A null src throws NullPointerException at the first getter call.
    public static InstallationBean copy(InstallationModel src) {
        InstallationBean bean = new InstallationBean();
        bean.mId = src.getId();
        bean.mDeviceId = src.getDeviceId();
        bean.mAppIdentifier = src.getAppIdentifier();
        bean.mAppName = src.getAppName();
        bean.mAppVersion = src.getAppVersion();
        bean.mDeviceType = src.getDeviceType();
        bean.mDeviceToken = src.getDeviceToken();
        bean.mLocaleIdentifier = src.getLocaleIdentifier();
        bean.mApiversion = src.getApiversion();
        bean.mTimeZone = src.getTimeZone();
        bean.mChannels = src.getChannels();
        return bean;
    }

    public static InstallationBean.Builder newBuilder() {
        return new InstallationBean.Builder();
    }

    public static class Builder {
        /**
         * Every setter call on this Builder writes straight into this single instance.
         */
        private InstallationBean mRes = new InstallationBean();

        public Builder() {
        }

        public InstallationBean.Builder id(long id) {
            mRes.mId = id;
            return this;
        }

        public Builder deviceId(String deviceId) {
            mRes.mDeviceId = deviceId;
            return this;
        }

        public Builder appIdentifier(String appIdentifier) {
            mRes.mAppIdentifier = appIdentifier;
            return this;
        }

        public Builder appName(String appName) {
            mRes.mAppName = appName;
            return this;
        }

        public Builder appVersion(String appVersion) {
            mRes.mAppVersion = appVersion;
            return this;
        }

        public Builder deviceType(String deviceType) {
            mRes.mDeviceType = deviceType;
            return this;
        }

        public Builder deviceToken(String deviceToken) {
            mRes.mDeviceToken = deviceToken;
            return this;
        }

        public Builder localeIdentifier(String localeIdentifier) {
            mRes.mLocaleIdentifier = localeIdentifier;
            return this;
        }

        public Builder apiversion(String apiversion) {
            mRes.mApiversion = apiversion;
            return this;
        }

        public Builder timeZone(String timeZone) {
            mRes.mTimeZone = timeZone;
            return this;
        }

        public Builder channels(String channels) {
            mRes.mChannels = channels;
            return this;
        }

        /**
         * Returns the instance the builder has been filling, not a new one. Later setter calls on
         * the same builder still change the returned bean, and calling build again returns that
         * same object.
         */
        public InstallationBean build() {
            return mRes;
        }
    }
}

/*
 * Holds one email-provider-server row as a plain mutable object that implements
 * EmailProviderServerModel, so a row can be built in memory or snapshotted from any other model,
 * such as a cursor row. It is filled in one of four ways: the eleven-argument newInstance, copy
 * from another model, the Builder, or the implicit no-argument constructor followed by setters.
 * The five string fields reject null in their setters, newInstance and Builder.build, but a bean
 * made with new stays null in them until set, and copy does no checks. Identity rests on the id
 * alone, which both equals and hashCode use.
 */
package com.bellano.dorvono.provider.generated.emailproviderserver;

import java.util.Date;

public class EmailProviderServerBean implements EmailProviderServerModel {
    /**
     * Defaults to 0 when never set; it is the only field read by equals and hashCode.
     */
    private long mId;
    private long mServerId;
    private long mEmailProviderProviderServerId;
    private String mServerType;
    private String mHost;
    private long mPort;
    private String mSocketType;
    private String mAuthentications;
    private String mUsernames;
    /**
     * The setter and getter share the caller's Date reference, so mutating that Date later also
     * changes what this bean returns.
     */
    private Date mCreatedAt;
    private Date mUpdatedAt;

    @Override
    public long getId() { return mId; }

    public void setId(long v) { this.mId = v; }

    @Override
    public long getServerId() { return mServerId; }

    public void setServerId(long v) { this.mServerId = v; }

    @Override
    public long getEmailProviderProviderServerId() { return mEmailProviderProviderServerId; }

    public void setEmailProviderProviderServerId(long v) { this.mEmailProviderProviderServerId = v; }

    @Override
    public String getServerType() { return mServerType; }

    /**
     * Throws IllegalArgumentException on null to keep the model's non-null rule for server_type;
     * an empty string is accepted.
     */
    public void setServerType(String v) {
        if (v == null) {
            throw new IllegalArgumentException("serverType must not be null");
        }
        this.mServerType = v;
    }

    @Override
    public String getHost() { return mHost; }

    public void setHost(String v) {
        if (v == null) {
            throw new IllegalArgumentException("host must not be null");
        }
        this.mHost = v;
    }

    @Override
    public long getPort() { return mPort; }

    /**
     * Any long is stored as given, with no range check on the value.
     */
    public void setPort(long v) { this.mPort = v; }

    @Override
    public String getSocketType() { return mSocketType; }

    public void setSocketType(String v) {
        if (v == null) {
            throw new IllegalArgumentException("socketType must not be null");
        }
        this.mSocketType = v;
    }

    @Override
    public String getAuthentications() { return mAuthentications; }

    public void setAuthentications(String v) {
        if (v == null) {
            throw new IllegalArgumentException("authentications must not be null");
        }
        this.mAuthentications = v;
    }

    @Override
    public String getUsernames() { return mUsernames; }

    public void setUsernames(String v) {
        if (v == null) {
            throw new IllegalArgumentException("usernames must not be null");
        }
        this.mUsernames = v;
    }

    @Override
    public Date getCreatedAt() { return mCreatedAt; }

    public void setCreatedAt(Date v) { this.mCreatedAt = v; }

    @Override
    public Date getUpdatedAt() { return mUpdatedAt; }

    public void setUpdatedAt(Date v) { this.mUpdatedAt = v; }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EmailProviderServerBean that = (EmailProviderServerBean) o;
        return this.mId == that.mId;
    }

    @Override
    public int hashCode() { return (int) (mId ^ (mId >>> 32)); }

    /**
     * All five strings are checked before any object is created, in the order serverType, host,
     * socketType, authentications, usernames, so the message names the first null in that order;
     * both dates may be null.
     */
    public static EmailProviderServerBean newInstance(long id, long serverId, long emailProviderProviderServerId, String serverType, String host, long port, String socketType, String authentications, String usernames, Date createdAt, Date updatedAt) {
        if (serverType == null) {
            throw new IllegalArgumentException("serverType must not be null");
        }
        if (host == null) {
            throw new IllegalArgumentException("host must not be null");
        }
        if (socketType == null) {
            throw new IllegalArgumentException("socketType must not be null");
        }
        if (authentications == null) {
            throw new IllegalArgumentException("authentications must not be null");
        }
        if (usernames == null) {
            throw new IllegalArgumentException("usernames must not be null");
        }
        EmailProviderServerBean res = new EmailProviderServerBean();
        res.mId = id;
        res.mServerId = serverId;
        res.mEmailProviderProviderServerId = emailProviderProviderServerId;
        res.mServerType = serverType;
        res.mHost = host;
        res.mPort = port;
        res.mSocketType = socketType;
        res.mAuthentications = authentications;
        res.mUsernames = usernames;
        res.mCreatedAt = createdAt;
        res.mUpdatedAt = updatedAt;
        return res;
    }

    /**
     * Calls each getter of the source once and copies the results without null checks, so null
     * strings from the source pass straight into the bean; when the source is a cursor, its own
     * getters throw first on a null column, and a null obj throws NullPointerException at getId.
     */
    public static EmailProviderServerBean copy(EmailProviderServerModel obj) {
        EmailProviderServerBean res = new EmailProviderServerBean();
        res.mId = obj.getId();
        res.mServerId = obj.getServerId();
        res.mEmailProviderProviderServerId = obj.getEmailProviderProviderServerId();
        res.mServerType = obj.getServerType();
        res.mHost = obj.getHost();
        res.mPort = obj.getPort();
        res.mSocketType = obj.getSocketType();
        res.mAuthentications = obj.getAuthentications();
        res.mUsernames = obj.getUsernames();
        res.mCreatedAt = obj.getCreatedAt();
        res.mUpdatedAt = obj.getUpdatedAt();
        return res;
    }

    public static Builder newBuilder() { return new Builder(); }

    /**
     * Writes straight into a single bean that build hands back, so calling build twice returns the
     * same object, and builder calls after build change that already-returned bean.
     */
    public static class Builder {
        private EmailProviderServerBean mRes = new EmailProviderServerBean();

        public Builder id(long v) {
            this.mRes.mId = v;
            return this;
        }

        public Builder serverId(long v) {
            this.mRes.mServerId = v;
            return this;
        }

        public Builder emailProviderProviderServerId(long v) {
            this.mRes.mEmailProviderProviderServerId = v;
            return this;
        }

        public Builder serverType(String v) {
            if (v == null) {
                throw new IllegalArgumentException("serverType must not be null");
            }
            this.mRes.mServerType = v;
            return this;
        }

        public Builder host(String v) {
            if (v == null) {
                throw new IllegalArgumentException("host must not be null");
            }
            this.mRes.mHost = v;
            return this;
        }

        public Builder port(long v) {
            this.mRes.mPort = v;
            return this;
        }

        public Builder socketType(String v) {
            if (v == null) {
                throw new IllegalArgumentException("socketType must not be null");
            }
            this.mRes.mSocketType = v;
            return this;
        }

        public Builder authentications(String v) {
            if (v == null) {
                throw new IllegalArgumentException("authentications must not be null");
            }
            this.mRes.mAuthentications = v;
            return this;
        }

        public Builder usernames(String v) {
            if (v == null) {
                throw new IllegalArgumentException("usernames must not be null");
            }
            this.mRes.mUsernames = v;
            return this;
        }

        public Builder createdAt(Date v) {
            this.mRes.mCreatedAt = v;
            return this;
        }

        public Builder updatedAt(Date v) {
            this.mRes.mUpdatedAt = v;
            return this;
        }

        /**
         * Checks the strings in the same order as newInstance, so any string setter never called
         * fails here; ids and port left unset stay 0 and dates stay null without error.
         */
        public EmailProviderServerBean build() {
            if (this.mRes.mServerType == null) {
                throw new IllegalArgumentException("serverType must not be null");
            }
            if (this.mRes.mHost == null) {
                throw new IllegalArgumentException("host must not be null");
            }
            if (this.mRes.mSocketType == null) {
                throw new IllegalArgumentException("socketType must not be null");
            }
            if (this.mRes.mAuthentications == null) {
                throw new IllegalArgumentException("authentications must not be null");
            }
            if (this.mRes.mUsernames == null) {
                throw new IllegalArgumentException("usernames must not be null");
            }
            return this.mRes;
        }
    }
}

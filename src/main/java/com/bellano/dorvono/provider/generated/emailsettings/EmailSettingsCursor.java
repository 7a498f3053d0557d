package com.bellano.dorvono.provider.generated.emailsettings;

import android.database.Cursor;

import com.bellano.dorvono.provider.generated.base.AbstractCursor;

/**
 * Cursor wrapper for email settings rows.
 */
public class EmailSettingsCursor extends AbstractCursor implements EmailSettingsModel {
    public EmailSettingsCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Primary key.
     */
    @Override
    public long getId() {
        Long res = getLongOrNull("_id");
        if (res == null)
            throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Id of the email account.
     */
    @Override
    public Long getEmailAccountId() {
        Long res = getLongOrNull("email_account_id");
        return res;
    }

    /**
     * Id of the incoming settings.
     */
    @Override
    public Long getSmeIncomingId() {
        Long res = getLongOrNull("sme_incoming_id");
        return res;
    }

    /**
     * Id of the outgoing settings.
     */
    @Override
    public Long getSmeOutgoingId() {
        Long res = getLongOrNull("sme_outgoing_id");
        return res;
    }

    /**
     * Email address.
     */
    @Override
    public String getEmailAddress() {
        String res = getStringOrNull("email_address");
        return res;
    }

    /**
     * Username for the incoming server.
     */
    @Override
    public String getIncomingUsername() {
        String res = getStringOrNull("incoming_username");
        return res;
    }

    /**
     * Password for the incoming server.
     */
    @Override
    public String getIncomingPassword() {
        String res = getStringOrNull("incoming_password");
        return res;
    }

    /**
     * Server Type for the incoming server.
     */
    @Override
    public String getIncomingServerType() {
        String res = getStringOrNull("incoming_server_type");
        return res;
    }

    /**
     * Server Host for the incoming server.
     */
    @Override
    public String getIncomingServerHost() {
        String res = getStringOrNull("incoming_server_host");
        return res;
    }

    /**
     * Server Port for the incoming server.
     */
    @Override
    public Integer getIncomingServerPort() {
        Integer res = getIntegerOrNull("incoming_server_port");
        return res;
    }

    /**
     * Security Type for the incoming server, stored as the enum ordinal.
     */
    @Override
    public SecurityType getIncomingSecurityType() {
        Integer res = getIntegerOrNull("incoming_security_type");
        return res == null ? null : SecurityType.values()[res];
    }

    /**
     * Username for the outgoing server.
     */
    @Override
    public String getOutgoingUsername() {
        String res = getStringOrNull("outgoing_username");
        return res;
    }

    /**
     * Password for the outgoing server.
     */
    @Override
    public String getOutgoingPassword() {
        String res = getStringOrNull("outgoing_password");
        return res;
    }

    /**
     * Server Type for the outgoing server.
     */
    @Override
    public String getOutgoingServerType() {
        String res = getStringOrNull("outgoing_server_type");
        return res;
    }

    /**
     * Server Host for the outgoing server.
     */
    @Override
    public String getOutgoingServerHost() {
        String res = getStringOrNull("outgoing_server_host");
        return res;
    }

    /**
     * Server Port for the outgoing server.
     */
    @Override
    public Integer getOutgoingServerPort() {
        Integer res = getIntegerOrNull("outgoing_server_port");
        return res;
    }

    /**
     * Security Type for the outgoing server, stored as the enum ordinal.
     */
    @Override
    public SecurityType getOutgoingSecurityType() {
        Integer res = getIntegerOrNull("outgoing_security_type");
        return res == null ? null : SecurityType.values()[res];
    }

    /**
     * Whether the user is authenticated.
     */
    @Override
    public boolean getIsAuthenticated() {
        Boolean res = getBooleanOrNull("is_authenticated");
        if (res == null)
            throw new NullPointerException("The value of 'is_authenticated' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Whether OAuth is used.
     */
    @Override
    public Boolean getUseOauth() {
        Boolean res = getBooleanOrNull("use_oauth");
        return res;
    }

    /**
     * Oauth refresh token
     */
    @Override
    public String getRefreshToken() {
        String res = getStringOrNull("refresh_token");
        return res;
    }
}

package com.bellano.dorvono.provider.generated.emailsettings;

import com.bellano.dorvono.provider.generated.base.BaseModel;

/**
 * Interface for read-only access to email settings values.
 */
public interface EmailSettingsModel extends BaseModel {
    /**
     * Primary key.
     */
    long getId();

    /**
     * Id of the email account.
     */
    Long getEmailAccountId();

    /**
     * Id of the incoming settings.
     */
    Long getSmeIncomingId();

    /**
     * Id of the outgoing settings.
     */
    Long getSmeOutgoingId();

    /**
     * Email address.
     */
    String getEmailAddress();

    /**
     * Username for the incoming server.
     */
    String getIncomingUsername();

    /**
     * Password for the incoming server.
     */
    String getIncomingPassword();

    /**
     * Server Type for the incoming server.
     */
    String getIncomingServerType();

    /**
     * Server Host for the incoming server.
     */
    String getIncomingServerHost();

    /**
     * Server Port for the incoming server.
     */
    Integer getIncomingServerPort();

    /**
     * Security Type for the incoming server.
     */
    SecurityType getIncomingSecurityType();

    /**
     * Username for the outgoing server.
     */
    String getOutgoingUsername();

    /**
     * Password for the outgoing server.
     */
    String getOutgoingPassword();

    /**
     * Server Type for the outgoing server.
     */
    String getOutgoingServerType();

    /**
     * Server Host for the outgoing server.
     */
    String getOutgoingServerHost();

    /**
     * Server Port for the outgoing server.
     */
    Integer getOutgoingServerPort();

    /**
     * Security Type for the outgoing server.
     */
    SecurityType getOutgoingSecurityType();

    /**
     * Whether the user is authenticated.
     */
    boolean getIsAuthenticated();

    /**
     * Whether OAuth is used.
     */
    Boolean getUseOauth();

    /**
     * Oauth refresh token
     */
    String getRefreshToken();
}

package com.bellano.dorvono.network.email;

/**
 * MicrosoftAuth stores the grant_type constants for
 * Microsoft-powered email accounts
 *
 */
public class MicrosoftAuth {
    public static final String GRANT_TYPE_AUTHORIZATION_CODE = "authorization_code";
    public static final String GRANT_TYPE_REFRESH_TOKEN = "refresh_token";

}

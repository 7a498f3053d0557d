package com.bellano.dorvono.network.email;

/**
 * YahooAuth stores the grant_type constants for
 * Yahoo email and custom domain accounts
 *
 */
public class YahooAuth {
    public static final String GRANT_TYPE_CODE = "authorization_code";
    public static final String GRANT_TYPE_REFRESH_TOKEN = "refresh_token";
}

package com.bellano.dorvono.constants;

public class LiveConfig {
    public static final String CLIENT_ID = "YOUR_LIVE_CLIENT_ID";

    // sign-in, profile and address, IMAP/SMTP access and a refresh token
    public static final String[] SCOPES = {
            "wl.signin",
            "wl.basic",
            "wl.emails",
            "wl.imap",
            "wl.offline_access"
    };
}

/*
 * STAND-IN for the Microsoft Live SDK for Android (com.microsoft.live), which no registry here serves.
 * Plain stand-in with only the members the app calls (ChooseAccountTypeFragment, network/email/OutlookAuth).
 * It signs no one in: login and initialize answer LiveAuthListener.onAuthError, logout completes with
 * LiveStatus.UNKNOWN and no session (as the SDK does), and LiveConnectClient calls answer
 * LiveOperationListener.onError.
 */
package com.microsoft.live;

/**
 * A signed-in session; none is ever created here.
 */
public class LiveConnectSession {
    private String accessToken;
    private String refreshToken;

    LiveConnectSession() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}

/*
 * STAND-IN for the Microsoft Live SDK for Android (com.microsoft.live), which no registry here serves.
 * Plain stand-in with only the members the app calls (ChooseAccountTypeFragment, network/email/OutlookAuth).
 * It signs no one in: login and initialize answer LiveAuthListener.onAuthError, logout completes with
 * LiveStatus.UNKNOWN and no session (as the SDK does), and LiveConnectClient calls answer
 * LiveOperationListener.onError.
 */
package com.microsoft.live;

import android.app.Activity;
import android.content.Context;

public class LiveAuthClient {
    private final Context applicationContext;
    private final String clientId;

    public LiveAuthClient(Context context, String clientId) {
        this.applicationContext = context.getApplicationContext();
        this.clientId = clientId;
    }

    /**
     * Would show Microsoft's sign-in page; here no one can sign in.
     */
    public void login(Activity activity, Iterable<String> scopes, LiveAuthListener listener) {
        if (listener != null) {
            listener.onAuthError(new LiveAuthException("Microsoft account sign-in is not available"), null);
        }
    }

    /**
     * Would refresh the session with the refresh token; here no token can be refreshed.
     */
    public void initialize(Iterable<String> scopes, LiveAuthListener listener, Object userState, String refreshToken) {
        if (listener != null) {
            listener.onAuthError(new LiveAuthException("Microsoft account sign-in is not available"), userState);
        }
    }

    /**
     * Forgets the session (there is none) and completes, as the SDK does.
     */
    public void logout(LiveAuthListener listener) {
        if (listener != null) {
            listener.onAuthComplete(LiveStatus.UNKNOWN, null, null);
        }
    }
}

/*
 * STAND-IN for the Microsoft Live SDK for Android (com.microsoft.live), which no registry here serves.
 * Plain stand-in with only the members the app calls (ChooseAccountTypeFragment, network/email/OutlookAuth).
 * It signs no one in: login and initialize answer LiveAuthListener.onAuthError, logout completes with
 * LiveStatus.UNKNOWN and no session (as the SDK does), and LiveConnectClient calls answer
 * LiveOperationListener.onError.
 */
package com.microsoft.live;

public class LiveConnectClient {
    private final LiveConnectSession session;

    public LiveConnectClient(LiveConnectSession session) {
        this.session = session;
    }

    public LiveOperation getAsync(String path, LiveOperationListener listener) {
        LiveOperation operation = new LiveOperation("GET", path);
        if (listener != null) {
            listener.onError(new LiveOperationException("The session is not signed in"), operation);
        }
        return operation;
    }
}

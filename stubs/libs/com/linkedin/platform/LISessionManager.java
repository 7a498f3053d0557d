/*
 * STAND-IN for the LinkedIn Mobile SDK for Android (com.linkedin.platform), which no registry here serves.
 * Plain stand-in with only the members the app calls (SocialMediaContentFragment). It signs no one in:
 * there is never a valid session, LISessionManager.init answers AuthListener.onAuthError and APIHelper
 * requests answer ApiListener.onApiError, as the SDK does when no LinkedIn session exists.
 */
package com.linkedin.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.linkedin.platform.errors.LIAuthError;
import com.linkedin.platform.listeners.AuthListener;
import com.linkedin.platform.utils.Scope;

public class LISessionManager {
    private static LISessionManager sessionManager;

    private final LISession session = new LISession();

    private LISessionManager() {
    }

    public static synchronized LISessionManager getInstance(Context context) {
        if (sessionManager == null) {
            sessionManager = new LISessionManager();
        }
        return sessionManager;
    }

    /**
     * Would hand over to the LinkedIn app to sign in; here no sign-in can happen, so the listener gets the
     * SDK's error for a missing LinkedIn app.
     */
    public void init(Activity activity, Scope scope, AuthListener callback, boolean showGoToAppStoreDialog) {
        if (callback != null) {
            callback.onAuthError(new LIAuthError("LINKEDIN_APP_NOT_FOUND", "LinkedIn sign-in is not available"));
        }
    }

    /**
     * Results of the LinkedIn app's sign-in screen; none can come here.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public LISession getSession() {
        return session;
    }
}

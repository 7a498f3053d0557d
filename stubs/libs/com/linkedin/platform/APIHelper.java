/*
 * STAND-IN for the LinkedIn Mobile SDK for Android (com.linkedin.platform), which no registry here serves.
 * Plain stand-in with only the members the app calls (SocialMediaContentFragment). It signs no one in:
 * there is never a valid session, LISessionManager.init answers AuthListener.onAuthError and APIHelper
 * requests answer ApiListener.onApiError, as the SDK does when no LinkedIn session exists.
 */
package com.linkedin.platform;

import android.content.Context;

import com.linkedin.platform.errors.LIApiError;
import com.linkedin.platform.listeners.ApiListener;

public class APIHelper {
    private static APIHelper apiHelper;

    private APIHelper() {
    }

    public static synchronized APIHelper getInstance(Context context) {
        if (apiHelper == null) {
            apiHelper = new APIHelper();
        }
        return apiHelper;
    }

    public void getRequest(Context context, String url, ApiListener apiListener) {
        request(apiListener);
    }

    public void postRequest(Context context, String url, String body, ApiListener apiListener) {
        request(apiListener);
    }

    private void request(ApiListener apiListener) {
        if (apiListener != null) {
            // no session, so no access token: the SDK's answer before any network call
            apiListener.onApiError(new LIApiError("access token is not set"));
        }
    }
}

/*
 * STAND-IN for the LinkedIn Mobile SDK for Android (com.linkedin.platform), which no registry here serves.
 * Plain stand-in with only the members the app calls (SocialMediaContentFragment). It signs no one in:
 * there is never a valid session, LISessionManager.init answers AuthListener.onAuthError and APIHelper
 * requests answer ApiListener.onApiError, as the SDK does when no LinkedIn session exists.
 */
package com.linkedin.platform.listeners;

import com.linkedin.platform.errors.LIApiError;

public interface ApiListener {
    void onApiSuccess(ApiResponse apiResponse);

    void onApiError(LIApiError liApiError);
}

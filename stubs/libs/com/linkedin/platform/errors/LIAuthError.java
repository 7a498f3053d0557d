/*
 * STAND-IN for the LinkedIn Mobile SDK for Android (com.linkedin.platform), which no registry here serves.
 * Plain stand-in with only the members the app calls (SocialMediaContentFragment). It signs no one in:
 * there is never a valid session, LISessionManager.init answers AuthListener.onAuthError and APIHelper
 * requests answer ApiListener.onApiError, as the SDK does when no LinkedIn session exists.
 */
package com.linkedin.platform.errors;

public class LIAuthError {
    private final String errorInfo;
    private final String errorMessage;

    public LIAuthError(String errorInfo, String errorMessage) {
        this.errorInfo = errorInfo;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "{\"errorCode\":\"" + errorInfo + "\", \"errorMessage\":\"" + errorMessage + "\"}";
    }
}

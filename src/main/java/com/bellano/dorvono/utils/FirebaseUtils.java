/*
 * Logs the standard Firebase Analytics login and sign-up events, each with the caller's method
 * string as its only parameter.
 */
package com.bellano.dorvono.utils;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseUtils {

    public static void sendLoginEvent(FirebaseAnalytics firebaseAnalytics, String method) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.METHOD, method);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
    }

    public static void sendSignUpEvent(FirebaseAnalytics firebaseAnalytics, String method) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.METHOD, method);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);
    }
}

/*
 * Helpers for Google sign-in and Gmail API access. authorize builds an OAuth2 account credential
 * for the full mail scope with exponential backoff and a selected account name. getGmailService
 * wraps that credential in a Gmail API client over an Android HTTP transport with Jackson JSON
 * parsing. chooseAccount starts the account picker activity, whose result comes back under
 * REQUEST_ACCOUNT_PICKER. invalidateToken clears a cached access token.
 */
package com.bellano.dorvono.network.email;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.gmail.Gmail;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class GmailAuth {

    private static final String APPLICATION_NAME = "SecureMyEmail";

    /**
     * Request codes callers match in onActivityResult. chooseAccount uses REQUEST_ACCOUNT_PICKER.
     */
    public static final int REQUEST_ACCOUNT_PICKER = 1000;
    public static final int REQUEST_AUTHORIZATION = 1001;
    public static final int REQUEST_GOOGLE_PLAY_SERVICES = 1002;
    public static final int RC_SIGN_IN = 10003;
    /**
     * Shared, mutable static set. authorize adds the mail scope on every call, and because it is a
     * set, repeated calls keep a single entry.
     */
    public static final Set<String> SCOPES = new HashSet<>();

    /**
     * Returns a new credential for each call. The scope must be added before usingOAuth2 so the
     * credential is created with it.
     */
    public static GoogleAccountCredential authorize(Context context, String accountName) {
        SCOPES.add("https://mail.google.com");
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(context, SCOPES);

        credential.setBackOff(new ExponentialBackOff());

        credential.setSelectedAccountName(accountName);
        if (credential.getSelectedAccountName() == null) {
            credential.setSelectedAccountName(accountName);
        }

        return credential;
    }

    public static void invalidateToken(Context context, String accessToken) throws IOException, GoogleAuthException {
        // Removes the token from Google's cache, so the next token request fetches a new one.
        GoogleAuthUtil.clearToken(context, accessToken);
    }

    /**
     * Builds a fresh credential and Gmail client on each call, named with APPLICATION_NAME in API
     * requests.
     */
    public static Gmail getGmailService(Context context, String accountName) {
        GoogleAccountCredential credential = authorize(context, accountName);
        HttpTransport httpTransport = AndroidHttp.newCompatibleTransport();
        JacksonFactory jsonFactory = JacksonFactory.getDefaultInstance();
        return new Gmail.Builder(httpTransport, jsonFactory, credential)
                .setApplicationName(APPLICATION_NAME)
                .build();
    }

    /**
     * Launches the picker from the credential for the given activity, and the chosen account comes
     * back in that activity's onActivityResult.
     */
    public static void chooseAccount(Activity activity, GoogleAccountCredential credential) {
        activity.startActivityForResult(
                credential.newChooseAccountIntent(),
                REQUEST_ACCOUNT_PICKER);
    }

}

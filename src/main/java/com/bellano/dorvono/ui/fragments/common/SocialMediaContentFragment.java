/*
 * Connects a fragment to Facebook, LinkedIn and Twitter so it can sign in, read a profile URL and
 * share a text message. Facebook login and share results arrive through callbackManager, and
 * LinkedIn sign-in results through its session manager. onActivityResult feeds both, so the
 * hosting activity's results must reach this fragment. A Facebook profile lookup that finds no
 * access token parks its callback in facebookProfileUrlCallback and starts a read-permission
 * login, and the login callback resumes the lookup when it succeeds. LinkedIn actions first pass
 * through authenticateToLinkedIn, and each share path shows an editable input dialog prefilled
 * with the message before posting.
 */
package com.bellano.dorvono.ui.fragments.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.linkedin.platform.APIHelper;
import com.linkedin.platform.LISessionManager;
import com.linkedin.platform.errors.LIApiError;
import com.linkedin.platform.errors.LIAuthError;
import com.linkedin.platform.listeners.ApiListener;
import com.linkedin.platform.listeners.ApiResponse;
import com.linkedin.platform.listeners.AuthListener;
import com.linkedin.platform.utils.Scope;
import com.bellano.dorvono.R;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.TextUtil;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public abstract class SocialMediaContentFragment extends ContentFragment {
    /**
     * Key read from the Graph "me" response. It must also appear in the fields list requested in
     * getFacebookUrl, or the lookup fails.
     */
    private static final String FACEBOOK_PUBLIC_PROFILE_KEY = "link";
    /**
     * Receives Facebook login and share results from onActivityResult. postToFacebook reassigns
     * it, so results go to whichever manager was created last.
     */
    private CallbackManager callbackManager;
    private AccessTokenTracker accessTokenTracker;
    /**
     * Profile-URL request saved while a Facebook login is in progress. facebookLoginSuccess uses
     * it once and then clears it.
     */
    DataApi.Callback<String> facebookProfileUrlCallback;

    /**
     * Registers the Facebook login callback when the fragment is created, before any login can be
     * started from it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createFacebookListener();
    }

    /**
     * Registers with the shared LoginManager. A successful login resumes any pending profile
     * lookup, and may also reopen DialogUtil's pending dialog.
     */
    private void createFacebookListener() {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Timber.d("facebook login success!");
                        facebookLoginSuccess();
                        // Only a login that granted publish_actions reopens the pending dialog. A
                        // read-only login just resumes the profile lookup.
                        if (loginResult.getAccessToken().getPermissions().contains("publish_actions")) {
                            if (DialogUtil.getPendingDialog() != null) {
                                DialogUtil.getPendingDialog().show();
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        Timber.d("facebook login canceled!");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Timber.d("Facebook Login Error: " + exception.getMessage());
                    }
                });
    }

    /**
     * Both SDKs receive every activity result. Without this forwarding, the LinkedIn sign-in
     * listener and the Facebook login and share callbacks would not be called.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LISessionManager.getInstance(getActivity().getApplicationContext()).onActivityResult(getActivity(), requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Resumes a profile lookup that getFacebookUrl deferred, then clears the slot so a later login
     * does not report to the same callback again.
     */
    private void facebookLoginSuccess() {
        if (facebookProfileUrlCallback != null) {
            getFacebookUrl(facebookProfileUrlCallback);
            facebookProfileUrlCallback = null;
        }
    }

    /**
     * Delivers the Facebook profile link to callback asynchronously. With a current token it
     * issues a Graph "me" request. Without one it stores the callback and starts a read-permission
     * login, and the lookup runs again after that login succeeds. Only the most recent deferred
     * callback is kept.
     */
    protected void getFacebookUrl(final DataApi.Callback<String> callback) {
        final AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null) {
            GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
                @Override
                public void onCompleted(JSONObject object, GraphResponse response) {
                    Timber.d("Got useer data from facebook!");
                    try {
                        // getString throws JSONException when the key is absent, so a missing link
                        // reaches the catch below. The else branch covers a null response or a
                        // null body.
                        if (response != null && response.getJSONObject() != null && response.getJSONObject().getString(FACEBOOK_PUBLIC_PROFILE_KEY) != null) {
                            String url = response.getJSONObject()
                                    .getString(FACEBOOK_PUBLIC_PROFILE_KEY);
                            callback.onSuccess(url);
                        } else {
                            callback.onError(new SmeException("Error parsing facebook response!"));
                        }
                    } catch (JSONException e) {
                        callback.onError(new SmeException("Error parsing facebook response!"));
                    }
                }
            });
            Bundle parameters = new Bundle();
            // Graph returns only the fields that are asked for, so "link" must be listed here for
            // FACEBOOK_PUBLIC_PROFILE_KEY to be present.
            parameters.putString("fields", "id,name,link");
            request.setParameters(parameters);
            request.executeAsync();
        } else {
            // Not logged in yet; resume the lookup once the login callback fires.
            facebookProfileUrlCallback = callback;
            requestFacebookReadPermissions();
        }
    }


    /**
     * Shares a fixed link, with badgeText as its description, through the Facebook share dialog
     * and reports the result with a toast. It does nothing when the dialog cannot show link
     * content.
     */
    protected void postToFacebook(String badgeText) {
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentTitle("Share Fingerprint")
                .setContentDescription(badgeText)
                .setContentUrl(Uri.parse("https://www.shareportal.example/"))
                .build();
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            // Replaces the manager created in onCreate. From here on, onActivityResult forwards
            // results to this new manager.
            callbackManager = CallbackManager.Factory.create();
            ShareDialog shareDialog = new ShareDialog(this);
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    Toast.makeText(getActivity(), "Successfully posted to Facebook.", Toast.LENGTH_SHORT)
                            .show();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError(FacebookException error) {
                    Timber.e(error.getMessage());
                    Toast.makeText(getActivity(), "Failed to post to Facebook.", Toast.LENGTH_SHORT)
                            .show();
                }
            });
            ShareDialog.show(this, content);
        }
    }

    /**
     * Shows the same link content as postToFacebook, but with no result callback and no canShow
     * check.
     */
    protected void launchNativeFacebookShareDialog(String message) {
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentTitle("Share Fingerprint")
                .setContentDescription(message)
                .setContentUrl(Uri.parse("https://www.shareportal.example/"))
                .build();
        ShareDialog.show(this, content);
    }

    /**
     * Lets the user edit the message in an input dialog. The share button sends the edited text
     * through postToFacebook.
     */
    protected void showFacebookShareDialog(String message) {
        final EditText input = DialogUtil.getInputView(getActivity());
        input.setText(message);

        DialogInterface.OnClickListener postListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String share = TextUtil.getText(input);
                postToFacebook(share);
            }
        };
        DialogUtil.makeInputDialog(getActivity(), R.string.share_on_facebook, input, R.string.share, R.string.cancel, postListener).show();
    }

    /**
     * Asks only for public_profile. getFacebookUrl uses it when there is no current token.
     */
    private void requestFacebookReadPermissions() {
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
    }

    private void requestFacebookPublishPermissions() {
        LoginManager.getInstance().logInWithPublishPermissions(this, Arrays.asList("publish_actions"));
    }

    protected void getTwitterProfileUrl(DataApi.Callback<String> callback) {

    }

    /**
     * Twitter sharing goes through an editable dialog rather than the native composer.
     */
    protected void postToTwitterClicked(String message) {
        showTwitterShareDialog(message);
    }

    /**
     * Opens the Twitter SDK composer prefilled with the message. The user finishes and sends the
     * tweet there.
     */
    protected void launchNativeTweetComposer(String message) {
        TweetComposer.Builder builder = new TweetComposer.Builder(getActivity())
                .text(message);
        builder.show();
    }

    /**
     * The share button passes the edited text to postBadgeToTwitter, which subclasses may
     * override.
     */
    private void showTwitterShareDialog(String message) {
        final EditText input = new EditText(getActivity());
        input.setText(message);

        DialogInterface.OnClickListener postListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String share = TextUtil.getText(input);
                try {
                    postBadgeToTwitter(share);
                } catch (Exception e) {
                }
            }
        };
        DialogUtil.showInputDialog(getActivity(), R.string.share_on_twitter,
                input, R.string.share, R.string.cancel, postListener);
    }

    protected void postBadgeToTwitter(String badgeText) {
        Timber.d("Update Twitter post badge process.");
    }

    /**
     * Authenticates first, then shows the editable share dialog. An authentication failure is
     * logged and shown as a toast, and no dialog appears.
     */
    protected void postToLinkedInClicked(final String message) {
        authenticateToLinkedIn(new AuthListener() {
            @Override
            public void onAuthSuccess() {
                showLinkedinShareDialog(message);
            }

            @Override
            public void onAuthError(LIAuthError error) {
                Timber.d("LinkedIn Error: " + error.toString());
                Toast.makeText(getActivity(), "Failed to authenticate with LinkedIn.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Calls onAuthSuccess at once when the stored session is valid. Otherwise it starts LinkedIn
     * sign-in with buildScope's scopes, and the result reaches authListener through
     * onActivityResult.
     */
    private void authenticateToLinkedIn(AuthListener authListener) {
        if (LISessionManager.getInstance(getActivity().getApplicationContext()).getSession().isValid()) {
            authListener.onAuthSuccess();
        } else {
            LISessionManager.getInstance(getActivity().getApplicationContext()).init(getActivity(), buildScope(), authListener, true);
        }
    }

    private void showLinkedinShareDialog(String message) {
        final EditText input = new EditText(getActivity());
        input.setText(message);

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String share = TextUtil.getText(input);
                postBadgeToLinkedIn(share);
            }
        };
        DialogUtil.showInputDialog(getActivity(), R.string.share_on_linkedin, input, R.string.share, R.string.cancel, listener);
    }

    /**
     * Posts the message as a share comment visible to connections only. JSONObject.quote escapes
     * quotes, so a message He said "hi" becomes "He said \"hi\"" and the payload stays valid JSON.
     * The outcome is reported only by toast.
     */
    private void postBadgeToLinkedIn(String message) {
        String url = "https://api.linkedin.com/v1/people/~/shares";

        String payload = "{\"comment\":" + JSONObject.quote(message) + ", " +
                "\"visibility\":" +
                "{    \"code\":\"connections-only\"}" +
                "}";
        APIHelper apiHelper = APIHelper.getInstance(getActivity().getApplicationContext());
        apiHelper.postRequest(getActivity(), url, payload, new ApiListener() {
            @Override
            public void onApiSuccess(ApiResponse apiResponse) {
                Toast.makeText(getActivity(), "Successfully posted to LinkedIn.", Toast.LENGTH_SHORT)
                        .show();
            }

            @Override
            public void onApiError(LIApiError liApiError) {
                Toast.makeText(getActivity(), "Failed to post to LinkedIn.", Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }

    /**
     * Authenticates, fetches the member's public profile URL as JSON and returns it through
     * callback. Authentication, request and parsing failures each reach callback.onError with
     * their own message.
     */
    public void getLinkedInProfileUrl(final DataApi.Callback<String> callback) {
        authenticateToLinkedIn(new AuthListener() {
            @Override
            public void onAuthSuccess() {
                String url = "https://api.linkedin.com/v1/people/~:(public-profile-url)?format=json";
                APIHelper apiHelper = APIHelper.getInstance(getActivity().getApplicationContext());
                apiHelper.getRequest(getActivity(), url, new ApiListener() {
                    @Override
                    public void onApiSuccess(ApiResponse apiResponse) {
                        try {
                            // getString throws when publicProfileUrl is absent, and the catch
                            // turns that into a parse error.
                            String url = apiResponse.getResponseDataAsJson().getString("publicProfileUrl");
                            callback.onSuccess(url);
                        } catch (JSONException e) {
                            callback.onError(new SmeException("Error parsing LinkedIn data!"));
                        }
                    }

                    @Override
                    public void onApiError(LIApiError liApiError) {
                        Timber.d("linkedin profile url request failed!");
                        callback.onError(new SmeException("Profile request failed!"));
                    }
                });
            }

            @Override
            public void onAuthError(LIAuthError error) {
                callback.onError(new SmeException("Failed to authenticate to LinkedIn!"));
            }
        });
    }

    /**
     * Requests basic profile read for the URL lookup and share write for posting.
     */
    private static Scope buildScope() {
        return Scope.build(Scope.R_BASICPROFILE, Scope.W_SHARE);
    }
}

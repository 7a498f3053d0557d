/*
 * Runs an OAuth sign-in for Yahoo or Microsoft mail. It launches OAuthActivity with an
 * authorization URL, takes the returned code in onActivityResult, and exchanges the code for a
 * token in onResume. Which provider was chosen is kept in isYahooOAuth and saved across recreation
 * under "is_yahoo_oauth". Subclasses receive the token through the onOAuthSuccess overloads, and
 * the code is cleared as soon as the exchange reports back.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.content.Intent;
import android.os.Bundle;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.network.responses.oauth.outlook.MicrosoftOAuthResponse;
import com.bellano.dorvono.network.responses.oauth.yahoo.YahooOAuthResponse;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.MailAuthApi;
import com.bellano.dorvono.ui.activities.OAuthActivity;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class AbstractAddOAuthEmailFragment extends BaseFragment {

    /**
     * The OAuth screen is started through the host activity with request code 14, the same value
     * onActivityResult checks. Each provider passes its own redirect URI.
     */
    protected void startYahooOauthRequest() {
        Timber.d("Start Yahoo OAuth");
        String oAuthRequestUrl = mailAuthApi.getYahooOAuthRequestUrl();
        // The flag is set before launching so that onResume later picks the Yahoo exchange for the
        // returned code.
        isYahooOAuth=true;
        Intent intent = new Intent(getActivity(), OAuthActivity.class);
        intent.putExtra("arg_auth_url", oAuthRequestUrl);
        intent.putExtra("arg_auth_redirect_uri", "https://mail-app.example/callback");
        intent.putExtra("oauth_activity_title", getResources().getString(R.string.authorize_yahoo));
        getActivity().startActivityForResult(intent, 14);
    }

    private void getYahooOauthTokenWithCode(String code) {
        Timber.d("Getting Yahoo OAuth token...");
        showProgress(getString(R.string.oauth_progress_message));
        mailAuthApi.getYahooOAuthToken(code, new DataApi.Callback<YahooOAuthResponse>() {
            @Override
            public void onSuccess(YahooOAuthResponse oauthResponse) {
                // The code is cleared before handing off to the subclass, so a later onResume does
                // not exchange the same code again.
                oauthCode = null;
                onOAuthSuccess(oauthResponse);
            }

            @Override
            public void onError(SmeException exception) {
                oauthCode = null;
                onOAuthError(exception);
            }
        });
    }

    protected void startMicrosoftOauthRequest() {
        Timber.d("Start Microsoft OAuth");
        String oAuthRequestUrl = mailAuthApi.getMicrosoftOAuthRequestUrl();
        isYahooOAuth = false;
        Intent intent = new Intent(getActivity(), OAuthActivity.class);
        intent.putExtra("arg_auth_url", oAuthRequestUrl);
        intent.putExtra("arg_auth_redirect_uri", "https://www.mail-app.example/callback");
        intent.putExtra("oauth_activity_title", getResources().getString(R.string.authorize_microsoft));
        getActivity().startActivityForResult(intent, 14);
    }

    private void getMicrosoftOauthTokenWithCode(String code) {
        Timber.d("Getting Microsoft OAuth Token...");

        showProgress(getString(R.string.oauth_progress_message));
        mailAuthApi.getMicrosoftOAuthToken(code, new DataApi.Callback<MicrosoftOAuthResponse>() {
            @Override
            public void onSuccess(MicrosoftOAuthResponse oauthResponse) {
                oauthCode = null;
                onOAuthSuccess(oauthResponse);
            }

            @Override
            public void onError(SmeException exception) {
                oauthCode = null;
                onOAuthError(exception);
            }
        });
    }

    /**
     * Used to build each provider's authorization URL and to exchange the returned code for a
     * token.
     */
    @Inject
    protected MailAuthApi mailAuthApi;

    /**
     * oauthCode is set by onActivityResult and consumed in onResume; it is not written to the
     * saved state. isYahooOAuth stays null until a request starts or a saved value is restored.
     */
    private String oauthCode;
    private Boolean isYahooOAuth;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent()
                .inject(this);
        // The flag is restored only when it was saved, so a missing key leaves isYahooOAuth null.
        if (savedInstanceState != null && savedInstanceState.containsKey("is_yahoo_oauth")) {
            isYahooOAuth = savedInstanceState.getBoolean("is_yahoo_oauth");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null flag is skipped because putBoolean needs a primitive, and a missing key is what
        // onCreate takes to mean unset.
        if (isYahooOAuth != null) {
            outState.putBoolean("is_yahoo_oauth", isYahooOAuth);
        }
    }

    protected abstract void onOAuthSuccess(YahooOAuthResponse oauthResponse);
    protected abstract void onOAuthSuccess(MicrosoftOAuthResponse oauthResponse);

    /**
     * The default only hides the progress shown by the exchange methods. An override that does not
     * call it leaves the progress showing.
     */
    protected void onOAuthError(SmeException exception) {
        hideProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The token exchange runs once the fragment is back in front after the OAuth activity
        if (oauthCode != null) {
            if(isYahooOAuth) {
                getYahooOauthTokenWithCode(oauthCode);
            }
            else {
                getMicrosoftOauthTokenWithCode(oauthCode);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 14 with result data is handled. A missing arg_auth_code extra leaves
        // oauthCode null, and onResume then does nothing.
        if (requestCode == 14 && data != null) {
            oauthCode = data.getStringExtra("arg_auth_code");
            Timber.d("got oauth code from activity: " + oauthCode);
        }
    }
}

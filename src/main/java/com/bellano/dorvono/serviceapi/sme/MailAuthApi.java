package com.bellano.dorvono.serviceapi.sme;

import android.content.Context;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.network.requests.MicrosoftOAuthRequest;
import com.bellano.dorvono.network.requests.YahooOAuthRequest;
import com.bellano.dorvono.network.responses.oauth.outlook.MicrosoftOAuthResponse;
import com.bellano.dorvono.network.responses.oauth.yahoo.YahooOAuthResponse;
import com.bellano.dorvono.serviceapi.DataApi;

import timber.log.Timber;

public class MailAuthApi extends DataApi {
  private static final String YAHOO_OAUTH_BASE_URL = "https://api.login.yahoo.com";
  private static final String YAHOO_OAUTH_REQUEST_AUTH_ENDPOINT = "/oauth2/request_auth";

  public MailAuthApi(Context context) {
    super(context);
  }

  /**
   * Get an OAuth authorization token for a user.
   *
   * @param authCode The authorization code decoded from the URL Yahoo redirects you to.
   * @param callback If success, will return a Yahoo OAuth object that you can get the token from.
   */
  public void getYahooOAuthToken(String authCode, final Callback<YahooOAuthResponse> callback) {
    getYahooOAuthToken("authorization_code", authCode, callback);
  }

  /**
   * Refresh an OAuth authorization token for a user.
   *
   * @param refreshToken The refresh token previously received from Yahoo.
   * @param callback     If success, will return a Yahoo OAuth object that you can get the token from.
   */
  public void refreshYahooOAuthToken(String refreshToken, final Callback<YahooOAuthResponse> callback) {
    getYahooOAuthToken("refresh_token", refreshToken, callback);
  }

  public void getYahooOAuthToken(String grantType, String token, final Callback<YahooOAuthResponse> callback) {
    YahooOAuthRequest toar = new YahooOAuthRequest(grantType, token);

    toar.handleYahooAuth(new Callback<YahooOAuthResponse>() {
      @Override public void onSuccess(YahooOAuthResponse result) {
        Timber.d("Returned from OAuth Request");

        if (callback != null) {
          callback.onSuccess(result);
        }
      }

      @Override public void onError(SmeException error) {
        super.onError(error);
        if (callback != null) {
          callback.onError(error);
        }
      }
    });
  }

  /**
   * Get an OAuth authorization token for a user.
   *
   * @param authCode The authorization code decoded from the URL Microsoft redirects you to.
   * @param callback If success, will return a Microsoft OAuth object that you can get the token from.
   */
  public void getMicrosoftOAuthToken(String authCode, final Callback<MicrosoftOAuthResponse> callback) {
    getMicrosoftOAuthToken("authorization_code", authCode, callback);
  }

  /**
   * Make call to refresh OAuth auth token
   * @param refreshToken The token to refresh
   * @param callback If success, will return a Microsoft OAuth object that you can get the token from.
   */
  public void refreshMicrosoftOAuthToken(String refreshToken, final Callback<MicrosoftOAuthResponse> callback){
    getMicrosoftOAuthToken("refresh_token", refreshToken, callback);
  }
  
  public void getMicrosoftOAuthToken(String grantType, String token, final Callback<MicrosoftOAuthResponse> callback) {
    MicrosoftOAuthRequest toar = new MicrosoftOAuthRequest(grantType, token);

    toar.handleMicrosoftAuth(new Callback<MicrosoftOAuthResponse>() {
      @Override public void onSuccess(MicrosoftOAuthResponse result) {
        Timber.d("Returned from OAuth Request");

        if (callback != null) {
          callback.onSuccess(result);
        }
      }

      @Override public void onError(SmeException error) {
        super.onError(error);
        if (callback != null) {
          callback.onError(error);
        }
      }
    });
  }


  public String getMicrosoftOAuthRequestUrl() {
    return "https://login.microsoftonline.com/common/oauth2/v2.0/authorize?"+
            "client_id=YOUR_MICROSOFT_CLIENT_ID&"+
                    "scope=openid+email+profile+offline_access+https%3A%2F%2Foutlook.office.com%2FIMAP.AccessAsUser.All+https%3A%2F%2Foutlook.office.com%2FSMTP.Send&"+
                            "response_type=code&"+
            "redirect_uri=https://www.product-site.example/callback&"+
            "prompt=login";
  }

  public String getYahooOAuthRequestUrl() {
    return YAHOO_OAUTH_BASE_URL + YAHOO_OAUTH_REQUEST_AUTH_ENDPOINT + "?client_id=YOUR_YAHOO_CLIENT_ID&" +
            "redirect_uri=https://product-site.example/callback&" +
            "response_type=code";
  }
}

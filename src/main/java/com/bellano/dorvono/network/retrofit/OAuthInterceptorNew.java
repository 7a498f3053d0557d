package com.bellano.dorvono.network.retrofit;

import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.eventbus.events.OAuthTokenExpiredEvent;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.network.requests.RefreshAccessTokenRequest;
import com.bellano.dorvono.network.responses.AccessToken;
import com.bellano.dorvono.utils.UserUtil;

import java.io.IOException;
import java.net.HttpURLConnection;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Signs the backend calls with the user's OAuth access token. When the backend answers 401 the token is
 * refreshed (POST oauth/token, grant refresh_token) and the call is made again; when it cannot be refreshed
 * an {@link OAuthTokenExpiredEvent} is posted.
 */
public class OAuthInterceptorNew implements Interceptor {

    private static final String TOKEN_PATH = "/oauth/token";
    private static final Object REFRESH_LOCK = new Object();

    @Inject
    UserUtil userUtil;

    public OAuthInterceptorNew() {
        SecureMyEmailApplication.getInstance().getDaggerMainComponent().inject(this);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String accessToken = userUtil.getOAuthAccessToken();

        // the token endpoint itself is called without a bearer token
        if (StringUtils.isEmpty(accessToken) || request.url().encodedPath().endsWith(TOKEN_PATH)) {
            return chain.proceed(request);
        }

        Response response = chain.proceed(withAccessToken(request, accessToken));
        if (response.code() != HttpURLConnection.HTTP_UNAUTHORIZED) {
            return response;
        }

        String refreshedAccessToken = refreshAccessToken(accessToken);
        if (refreshedAccessToken == null) {
            Timber.d("OAuth access token expired and could not be refreshed");
            userUtil.getScopedBus().post(new OAuthTokenExpiredEvent());
            return response;
        }

        response.close();
        return chain.proceed(withAccessToken(request, refreshedAccessToken));
    }

    private Request withAccessToken(Request request, String accessToken) {
        return request.newBuilder()
                .header("Authorization", "Bearer " + accessToken)
                .build();
    }

    /**
     * Returns the new access token, or null when there is none.
     */
    private String refreshAccessToken(String expiredAccessToken) {
        synchronized (REFRESH_LOCK) {
            String currentAccessToken = userUtil.getOAuthAccessToken();
            if (currentAccessToken != null && !currentAccessToken.equals(expiredAccessToken)) {
                // another call has refreshed it in the meantime
                return currentAccessToken;
            }

            String refreshToken = userUtil.getOAuthRefreshToken();
            if (StringUtils.isEmpty(refreshToken)) {
                return null;
            }

            try {
                AccessToken accessToken = new RefreshAccessTokenRequest(refreshToken).refreshAccessTokenSynchronous();
                if (accessToken == null || StringUtils.isEmpty(accessToken.getAccessToken())) {
                    return null;
                }
                userUtil.setOAuthAccessToken(accessToken);
                return accessToken.getAccessToken();
            } catch (SmeException e) {
                Timber.d("Refreshing the OAuth access token failed: %s", e.getMessage());
                return null;
            }
        }
    }
}

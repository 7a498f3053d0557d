/*
 * Declares the Retrofit calls to the Microsoft identity platform's token endpoint. One call trades
 * an authorization code for tokens and the other trades a refresh token for new ones. Both post
 * the same client fields as a form and read the reply into MicrosoftOAuthResponse.
 */
package com.bellano.dorvono.network.retrofit.MicrosoftAuth;

import com.bellano.dorvono.network.responses.oauth.outlook.MicrosoftOAuthResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MicrosoftApiService {
    /**
     * The relative path has no leading slash, so Retrofit appends it to the base URL's path. With
     * a base such as the login host ending in a slash, it lands directly under that host.
     */
    @POST("common/oauth2/v2.0/token")
    @FormUrlEncoded
    Call<MicrosoftOAuthResponse> getMicrosoftOAuthTokens(@Field("client_id") String clientId,
                                                         @Field("client_secret") String clientSecret,
                                                         @Field("grant_type") String grantType,
                                                         @Field("redirect_uri") String redirectUri,
                                                         @Field("code") String code);

    /**
     * Same endpoint as the code exchange, and only the last field differs: refresh_token replaces
     * code. grant_type has to name the matching grant, for example the handler's refresh_token
     * constant.
     */
    @POST("common/oauth2/v2.0/token")
    @FormUrlEncoded
    Call<MicrosoftOAuthResponse> refreshMicrosoftOAuthToken(@Field("client_id") String clientId,
                                                            @Field("client_secret") String clientSecret,
                                                            @Field("grant_type") String grantType,
                                                            @Field("redirect_uri") String redirectUri,
                                                            @Field("refresh_token") String refreshToken);
}

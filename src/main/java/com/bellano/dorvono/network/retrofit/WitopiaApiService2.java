package com.bellano.dorvono.network.retrofit;

import com.google.gson.internal.LinkedTreeMap;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.ShortUser;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.model.SmeVerificationCode;
import com.bellano.dorvono.model.SocialMediaSite;
import com.bellano.dorvono.model.unsecureemails.UnsecureEmail;
import com.bellano.dorvono.model.unsecureemails.UnsecureEmailList;
import com.bellano.dorvono.network.responses.AccessToken;
import com.bellano.dorvono.network.responses.CheckEmailAddressResponse;
import com.bellano.dorvono.network.responses.Contacts;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.network.responses.EmailProviderResponse;
import com.bellano.dorvono.network.responses.EmailServerResponse;
import com.bellano.dorvono.network.responses.IabPurchase;
import com.bellano.dorvono.network.responses.Installation;
import com.bellano.dorvono.network.responses.Invites;
import com.bellano.dorvono.network.responses.KeyExistsResponse;
import com.bellano.dorvono.network.responses.Response;
import com.bellano.dorvono.network.responses.SmePasswordChange;
import com.bellano.dorvono.network.responses.oauth.yahoo.YahooOAuthRequestBody;
import com.bellano.dorvono.network.responses.oauth.yahoo.YahooOAuthResponse;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WitopiaApiService2 {
    @GET("/emails")
    Call<EmailAccount.EmailAccountList> getEmailAccounts();

    @POST("/emails")
    Call<EmailAccount> addEmailUser(@Body EmailAccount account);

    @DELETE("/emails/{id}")
    Call<Void> deleteEmailAccount(@Path("id") long accountId);

    @POST("/oauth/token")
    @FormUrlEncoded
    Call<AccessToken> newAccessToken(@Field("client_id") String clientId,
                                     @Field("client_secret") String clientSecret,
                                     @Field("grant_type") String grantType,
                                     @Field("username") String email,
                                     @Field("password") String password);

    @POST("oauth/token")
    @FormUrlEncoded
    Call<AccessToken> refreshAccessToken(@Field("client_id") String clientId,
                                         @Field("client_secret") String clientSecret,
                                         @Field("grant_type") String grantType,
                                         @Field("refresh_token") String refreshToken);

    @POST("/keys")
    Call<Key> uploadNewKey(@Body Key key);

    @GET("/keys")
    Call<Key.List> getKeys();

    @GET("/keys/{id}")
    Call<Key> getKey(@Path("id") int id);

    @GET("/keys")
    Call<Key.List> getKeysByPurpose(@Query("purpose") String purpose);

    @PUT("/keys/{id}")
    Call<Key> updateKey(@Body Key key, @Path("id") int id);

    @DELETE("/keys/{id}")
    Call<Void> deleteKey(@Path("id") int keyId);

    @GET("/contacts/{encoded_email}/public_key")
    Call<Key> getPublicKeyByEmailAddress(@Path("encoded_email") String emailAddress);

    @GET("/contacts/public_keys")
    Call<HashMap<String, Key>> getPublicKeysByEmailAddressList(@Query("emails") String emailList);

    @GET("/keys/private_key")
    Call<Key> getPrivateKey();


    @GET("/keys/private_key/exists")
    Call<KeyExistsResponse> privateKeyExists();

    @GET("email_configuration/popular")
    Call<ArrayList<EmailProviderResponse>> getPopularEmailProviderList();

    @GET("email_configuration_with_provider/{domain}")
    Call<EmailProviderResponse> getEmailProviderByDomain(@Path("domain") String emailDomain);

    @GET("/email_servers")
    Call<EmailServerResponse.List> getEmailServers();

    @POST("/email_servers")
    Call<EmailServerResponse> addEmailServer(@Body EmailServerResponse newServer);

    @GET("/email_servers/{id}")
    Call<EmailServerResponse> getEmailServer(@Path("id") int serverId);

    @PUT("/email_servers/{id}")
    Call<Void> updateEmailServer(@Path("id") Long serverId, @Body EmailServerResponse updatedServer);

    @DELETE("/email_servers/{id}")
    Call<Void> deleteEmailServer(@Path("id") int serverId);

    @POST("/account")
    Call<SmeUser> createNewUser(@Body SmeUser newUser);

    @POST("account")
    Call<SmeUser> createNewUser(@Body ShortUser shortUser);

    @GET("account")
    Call<SmeUser> getAccountInfo();

    @PUT("/account")
    Call<SmeUser> updateUser(@Body SmeUser user);

    @DELETE("/account")
    Call<Void> deleteSmeAccount();

    @PUT("/account/verify")
    Call<Void> verifyAccount(@Body SmeVerificationCode verificationCode);

    // ## CONTACTS ##
    @GET("/contacts")
    Call<SmeUser.SmeUserList> getContacts();

    @GET("/contacts")
    Call<SmeUser.SmeUserList> getContacts(@Query("page") Integer pageNumber,
                                          @Query("per_page") Integer resultsPerPage);

    @GET("/contacts/{id}")
    Call<SmeUser> getContact(@Path("id") long contactId);

    @DELETE("/contacts/{id}")
    Call<Void> deleteContact(@Path("id") long contactId);

    @PUT("/contacts/{id}/trust_full")
    Call<Void> setFullTrustOnContact(@Path("id") long contactId);

    @PUT("/contacts/{id}/trust_partial")
    Call<Void> setPartialTrustOnContact(@Path("id") long contactId);

    @GET("/contacts/not_invited")
    Call<SmeUser.SmeUserList> getNonInvitedContacts();

    @GET("/contacts/not_invited")
    Call<SmeUser.SmeUserList> getNonInvitedContacts(@Query("page") Integer pageNumber,
                                                    @Query("per_page") Integer resultsPerPage);

    @POST("/contacts")
    Call<LinkedTreeMap> submitContacts(@Body Contacts contactList);

    @POST("/invites")
    Call<LinkedTreeMap> sendInvites(@Body Invites inviteList);

    @GET("/contacts/invited")
    Call<SmeUser.SmeUserList> getInvitedContacts();

    @GET("/contacts/invited")
    Call<SmeUser.SmeUserList> getInvitedContacts(@Query("page") Integer pageNumber,
                                                 @Query("per_page") Integer resultsPerPage);

    @GET("/contacts/requested")
    Call<SmeUser.SmeUserList> getContactRequests();

    @GET("/contacts/requested")
    Call<SmeUser.SmeUserList> getContactRequests(@Query("page") Integer pageNumber,
                                                 @Query("per_page") Integer resultsPerPage);

    @GET("/contacts/friends")
    Call<SmeUser.SmeUserList> getFriends();

    @GET("/contacts/friends")
    Call<SmeUser.SmeUserList> getFriends(@Query("page") Integer pageNumber,
                                         @Query("per_page") Integer resultsPerPage);

    @GET("/contacts/blocked")
    Call<SmeUser.SmeUserList> getBlockedContacts();

    @GET("/contacts/blocked")
    Call<SmeUser.SmeUserList> getBlockedContacts(@Query("page") Integer pageNumber,
                                                 @Query("per_page") Integer resultsPerPage);


    // INVITATIONS

    @PUT("/invites/{id}/accept")
    Call<Void> acceptInvite(@Path("id") long inviteId);

    @PUT("/invites/{id}/decline")
    Call<Void> declineInvite(@Path("id") long inviteId);

    @PUT("/invites/{id}/block")
    Call<Void> blockInvite(@Path("id") long inviteId);

    // ## END CONTACTS ## //


    @PUT("/account/password")
    Call<Void> changePassword(@Body SmePasswordChange newPassword);

    @GET("/sites")
    Call<SocialMediaSite.SocialMediaSiteList> getSocialMediaSites();

    @POST("/sites")
    Call<SocialMediaSite> submitSocialMediaSite(@Body SocialMediaSite site);

    @PUT("/sites/{id}")
    Call<Void> updateSocialMediaSite(@Body SocialMediaSite site, @Path("id") long siteId);

    @DELETE("/sites/{id}")
    Call<Void> deleteSocialMediaSite(@Path("id") long siteId);

    @POST("/send_bug_report")
    @FormUrlEncoded
    Call<Response> reportIssue(@Field("device") String os,
                               @Field("os_version") String osVersion,
                               @Field("app_version") String appVersion,
                               @Field("content") String message);

    @POST("/users/password")
    @FormUrlEncoded
    Call<Response> forgotPassword(@Field("client_id") String clientId,
                                  @Field("user[email]") String userEmail);

    @POST("/purchases")
    Call<Object> verifyPurchase(@Body IabPurchase purchase);

    @GET("/friends/{id}")
    Call<SmeUser> getFriend(@Path("id") int friendId);

    @DELETE("/friends/{id}")
    Call<Void> deleteFriend(@Path("id") int friendId);

    @POST("/installation")
    Call<Installation> registerInstallation(@Body Installation installation);

    @PUT("/installation/{device_id}")
    Call<Installation> updateInstallation(@Path("device_id") String deviceId, @Body Installation installation);

    @POST("/encrypted_emails")
    Call<LinkedTreeMap> sendUnsecureEmail(@Body UnsecureEmail email);

    @GET("/encrypted_emails")
    Call<UnsecureEmailList> getUnsecureEmails();

    @GET("/encrypted_emails/{smeMessageId}")
    Call<UnsecureEmail> getUnsecureEmail(@Path("smeMessageId") String sme_message_id);

    @PUT("/encrypted_emails/{smeMessageId}")
    Call<LinkedTreeMap> updateEmailSyncId(@Path("smeMessageId") String sme_message_id, @Query("email") String newEmail);

    @POST("/encrypted_replies")
    Call<LinkedTreeMap> sendUnsecureReply(@Body UnsecureEmail sentReply);

    @GET("/email_check")
    Call<CheckEmailAddressResponse> checkEmailAddress(@Query("email_address") String email_address);

    @POST("/yahoo/token")
    Call<YahooOAuthResponse> getYahooOAuthToken(@Body YahooOAuthRequestBody body);

}

package com.bellano.dorvono.serviceapi.sme;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.callbacks.ProgressListener;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.EmailUser;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.ShortUser;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.model.SocialMediaSite;
import com.bellano.dorvono.model.SocialMediaSite.SocialMediaSiteList;
import com.bellano.dorvono.network.images.UpdateInviteRequest;
import com.bellano.dorvono.network.requests.AddEmailAddressRequest;
import com.bellano.dorvono.network.requests.AddNewSocialMediaSiteRequest;
import com.bellano.dorvono.network.requests.ChangeSmePasswordRequest;
import com.bellano.dorvono.network.requests.CheckEmailAddressRequest;
import com.bellano.dorvono.network.requests.CreateAccountRequest;
import com.bellano.dorvono.network.requests.DeleteEmailAccountRequest;
import com.bellano.dorvono.network.requests.DeleteSmeAccountRequest;
import com.bellano.dorvono.network.requests.DeleteSocialMediaSiteRequest;
import com.bellano.dorvono.network.requests.ForgotPasswordRequest;
import com.bellano.dorvono.network.requests.GetAccountInfoRequest;
import com.bellano.dorvono.network.requests.GetSocialMediaSitesRequest;
import com.bellano.dorvono.network.requests.NewAccessTokenRequest;
import com.bellano.dorvono.network.requests.RefreshAccessTokenRequest;
import com.bellano.dorvono.network.requests.UpdateAccountInfoRequest;
import com.bellano.dorvono.network.requests.UpdateSocialMediaSiteRequest;
import com.bellano.dorvono.network.requests.VerifyAccountRequest;
import com.bellano.dorvono.network.responses.AccessToken;
import com.bellano.dorvono.network.responses.CheckEmailAddressResponse;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.network.responses.Response;
import com.bellano.dorvono.network.responses.SmePasswordChange;
import com.bellano.dorvono.provider.custom.tables.emailaccount.EmailAccountContentValuesCustom;
import com.bellano.dorvono.provider.custom.tables.emailaccount.EmailAccountCursorCustom;
import com.bellano.dorvono.provider.custom.tables.emailaccount.EmailAccountSelectionCustom;
import com.bellano.dorvono.provider.custom.tables.emailuser.EmailUserCursorCustom;
import com.bellano.dorvono.provider.custom.tables.smeemailaccount.SmeEmailAccountColumnsCustom;
import com.bellano.dorvono.provider.custom.tables.smeemailaccount.SmeEmailAccountContentValuesCustom;
import com.bellano.dorvono.provider.custom.tables.smeemailaccount.SmeEmailAccountCursorCustom;
import com.bellano.dorvono.provider.custom.tables.smeemailaccount.SmeEmailAccountSelectionCustom;
import com.bellano.dorvono.provider.custom.tables.smeuser.SmeUserColumnsCustom;
import com.bellano.dorvono.provider.custom.tables.smeuser.SmeUserCursorCustom;
import com.bellano.dorvono.provider.custom.tables.smeuser.SmeUserSelectionCustom;
import com.bellano.dorvono.provider.custom.tables.socialmediasite.SocialMediaSiteCursorCustom;
import com.bellano.dorvono.provider.custom.tables.socialmediasite.SocialMediaSiteSelectionCustom;
import com.bellano.dorvono.provider.generated.base.AbstractContentValues;
import com.bellano.dorvono.provider.generated.emailaccount.EmailAccountSelection;
import com.bellano.dorvono.provider.generated.emailuser.EmailUserColumns;
import com.bellano.dorvono.provider.generated.emailuser.EmailUserSelection;
import com.bellano.dorvono.provider.generated.smeemailaccount.SmeEmailAccountContentValues;
import com.bellano.dorvono.provider.generated.smeemailaccount.SmeEmailAccountSelection;
import com.bellano.dorvono.provider.generated.smeuser.SmeUserSelection;
import com.bellano.dorvono.provider.generated.socialmediasite.SocialMediaSiteSelection;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.tasks.DatabaseOperation;
import com.bellano.dorvono.tasks.GeneralOperation;
import com.bellano.dorvono.tasks.SetCurrentEmailCallable;
import com.bellano.dorvono.tasks.db.ContentProviderOperationResults;
import com.bellano.dorvono.tasks.db.UpdatePrimaryEmailCallable;
import com.bellano.dorvono.tasks.db.UpsertSmeUserInDatabaseCallable;
import com.bellano.dorvono.tasks.db.UpsertSocialMediaSitesInDatabaseCallable;
import com.bellano.dorvono.tasks.taskqueue.PasswordKeyTask;
import com.bellano.dorvono.tasks.taskqueue.PasswordKeyTaskQueue;
import com.bellano.dorvono.utils.AnalyticsUtil;
import com.elralin.pgp.exceptions.NoPrivateKeyFoundException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class UserApi extends DataApi {

    @Inject
    KeyApi keyApi;
    @Inject
    PasswordKeyTaskQueue passwordKeyTaskQueue;

    public UserApi(Context context) {
        super(context);
        SecureMyEmailApplication.get(context).getDaggerMainComponent().inject(this);
    }

    @Override
    public void insertIntoContentProvider(AbstractContentValues values, InsertHandler callback) {
        super.insertIntoContentProvider(values, callback);
    }

    public void insertNewEmailAccount(EmailAccount emailAccount, InsertHandler callback) {
        super.insertIntoContentProvider(emailAccount.getContentValues(), callback);
    }

    public void insertNewEmailAccount(final EmailAccount emailAccount, final long smeUserId, final Callback<EmailAccount> callback) {
        insertNewEmailAccount(emailAccount, new InsertHandler() {

            @Override
            public void onInsertFinished(Uri uri) {
                long id = ContentUris.parseId(uri);
                emailAccount.setId(id);
                SmeEmailAccountContentValues contentValues = new SmeEmailAccountContentValuesCustom();
                contentValues.putEmailAccountId(id);
                contentValues.putSmeUserId(smeUserId);
                insertIntoContentProvider(contentValues, new InsertHandler() {

                    @Override
                    public void onInsertFinished(Uri uri) {
                        if (callback != null) {
                            callback.onSuccess(emailAccount);
                        }
                    }
                });
            }
        });
    }

    public void updateEmailAccount(long id, EmailAccount emailAccount, UpdateHandler callback) {
        EmailAccountContentValuesCustom values = emailAccount.getContentValues();
        EmailAccountSelection where = new EmailAccountSelection();
        where.id(id);
        super.updateContentProvider(values, where.sel(), where.args(), callback);

    }

    public void setPrimaryEmailAccount(final SmeUser smeUser, final Callback<EmailAccount> callback) {
        updateAccountInfo(smeUser, new Callback() {
            @Override
            public void onSuccess(Object object) {
                smeUser.getActivePublicKeyId();
                UpdatePrimaryEmailCallable updatePrimaryEmailCallable = new UpdatePrimaryEmailCallable(context.getContentResolver(), smeUser.getPrimaryEmailAddress(), smeUser.getId());

                DatabaseOperation.execute(updatePrimaryEmailCallable, new Callback<EmailAccount>() {

                    @Override
                    public void onSuccess(final EmailAccount emailAccount) {

                        getAccountInfo(new Callback<SmeUser>() {
                            @Override
                            public void onSuccess(SmeUser object) {
                                if (callback != null)
                                    callback.onSuccess(emailAccount);
                            }

                            @Override
                            public void onError(SmeException error) {
                                super.onError(error);
                                if (callback != null)
                                    callback.onError(error);
                            }

                        });
                    }

                    @Override
                    public void onError(SmeException error) {
                        super.onError(error);
                        if (callback != null)
                            callback.onError(error);
                    }
                });
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null)
                    callback.onError(error);

            }
        });
    }

    public void deleteEmailAccount(final Context context, final long id, final Callback<Void> callback) {
        DeleteEmailAccountRequest deleteRequest = new DeleteEmailAccountRequest(id);
        deleteRequest.deleteEmailAccount(new Callback<Void>() {
            @Override
            public void onSuccess(final Void object) {
                if (userUtil.getCurrentEmailAccount().getSmeEmailAccountId() != null) {
                    if (userUtil.getCurrentEmailAccount().getSmeEmailAccountId() == id) {
                        setCurrentEmailAccount(context, userUtil.getCurrentuser().getPrimaryEmail(), null);
                    }
                }
                getAccountInfo(new Callback<SmeUser>() {
                    @Override
                    public void onSuccess(SmeUser smeUser) {
                        if (callback != null) {
                            callback.onSuccess(object);
                        }
                    }

                    @Override
                    public void onError(SmeException error) {
                        super.onError(error);
                        if (callback != null) {
                            callback.onError(error);
                        }
                    }
                });
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null)
                    callback.onError(error);
            }

        });
    }

    public void queryEmailUser(String emailAddress, QueryHandler callback) {
        EmailUserSelection where = new EmailUserSelection();
        where.emailAddress(emailAddress);
        super.getDataFromContentProvider(where, callback);
    }

    public void queryUserById(long smeId, QueryHandler callback) {
        EmailUserSelection where = new EmailUserSelection();
        where.id(smeId);
        super.getDataFromContentProvider(where, callback);
    }

    public void queryEmailAccounts(long smeUserId, QueryHandler callback) {
        SmeEmailAccountSelection where = new SmeEmailAccountSelectionCustom();
        where.smeUserId(smeUserId);
        super.getDataFromContentProvider(where, SmeEmailAccountColumnsCustom.getEmailAccountProjection(), callback);
    }

    public void queryEmailAccounts(long smeUserId, String sortOrder, QueryHandler callback) {
        SmeEmailAccountSelection where = new SmeEmailAccountSelectionCustom();
        where.smeUserId(smeUserId);

        super.getDataFromContentProvider(where, SmeEmailAccountColumnsCustom.getEmailAccountProjection(), sortOrder, callback);
    }

    public void getSmeUsersForEmailUsers(List<EmailUser> emailUsers, final Callback<Collection<SmeUser>> callback) {
        final List<SmeUser> smeUsers = new ArrayList<>();
        EmailAccountSelectionCustom where = new EmailAccountSelectionCustom();
        for (int i = 0; i < emailUsers.size(); i++) {
            EmailUser emailUser = emailUsers.get(i);
            int enumCounter = emailUsers.size() - 1;
            where.email(emailUser.getEmailAddress());
            if (i != enumCounter) {
                where.or();
            }
        }
        getDataFromContentProvider(where, new QueryHandler() {
            @Override
            public void onQueryFinished(Cursor cursor) {
                final EmailAccountCursorCustom emailAccountCursorCustom = new EmailAccountCursorCustom(cursor);

                if (emailAccountCursorCustom.getCount() > 0) {
                    while (emailAccountCursorCustom.moveToNext()) {
                        final boolean isFinished = emailAccountCursorCustom.isLast();
                        getSmeUserFromEmailAccount(emailAccountCursorCustom.getId(), new Callback<SmeUser>() {

                            @Override
                            public void onSuccess(SmeUser smeUser) {
                                smeUsers.add(smeUser);
                                if (isFinished) {
                                    if (callback != null)
                                        callback.onSuccess(smeUsers);
                                }
                            }

                            @Override
                            public void onError(SmeException error) {
                                super.onError(error);
                                if (isFinished) {
                                    if (callback != null) {
                                        if (smeUsers.size() > 0) {
                                            // Some users were found and should be returned.
                                            callback.onSuccess(smeUsers);
                                        } else {
                                            // No users were found.
                                            callback.onError(error);
                                        }
                                    }
                                }
                            }
                        });
                    }
                } else {
                    // No matches were found in the content provider, so return an empty list.
                    if (callback != null)
                        callback.onSuccess(smeUsers);
                }

                emailAccountCursorCustom.close();
            }
        });
    }

    public void getEmailAccountFromContentProvider(Long emailAccountId, final Callback<EmailAccount> callback) {
        EmailAccountSelectionCustom where = new EmailAccountSelectionCustom();
        where.id(emailAccountId);
        getDataFromContentProvider(where, new QueryHandler() {
            @Override
            public void onQueryFinished(Cursor cursor) {
                EmailAccountCursorCustom emailAccountCursorCustom = new EmailAccountCursorCustom(cursor);
                if (emailAccountCursorCustom.moveToFirst()) {
                    if (callback != null) callback.onSuccess(new EmailAccount(emailAccountCursorCustom));
                } else {
                    if (callback != null) callback.onError(new SmeException("No Email Account found"));
                }
            }
        });
    }

    public void getSmeUserByEmailAccount(final String email, final Callback<SmeUser> callback) {
        EmailAccountSelectionCustom where = new EmailAccountSelectionCustom();
        where.email(email);
        getDataFromContentProvider(where, new QueryHandler() {
            @Override
            public void onQueryFinished(Cursor cursor) {
                EmailAccountCursorCustom emailAccountCursorCustom = new EmailAccountCursorCustom(cursor);
                if (emailAccountCursorCustom.moveToFirst()) {
                    getSmeUserFromEmailAccount(emailAccountCursorCustom.getId(), callback);
                } else {
                    if (callback != null) {
                        callback.onError(new SmeException("Not a SecureMyEmail Contact"));
                    }
                }
                emailAccountCursorCustom.close();
            }
        });
    }

    public void getSmeUserFromEmailAccount(Long emailAccountId, final Callback<SmeUser> callback) {
        SmeEmailAccountSelectionCustom where = new SmeEmailAccountSelectionCustom();
        where.emailAccountId(emailAccountId);
        getDataFromContentProvider(where, SmeEmailAccountColumnsCustom.getSmeUserProjection(), new QueryHandler() {
            @Override
            public void onQueryFinished(Cursor cursor) {
                SmeEmailAccountCursorCustom emailAccountCursor = new SmeEmailAccountCursorCustom(cursor);
                if (callback != null && emailAccountCursor.moveToFirst()) {
                    SmeUser smeUser = new SmeUser(emailAccountCursor);
                    callback.onSuccess(smeUser);
                } else {
                    if (callback != null) {
                        callback.onError(new SmeException("Not a SecureMyEmail Contact"));
                    }
                }
                emailAccountCursor.close();
            }
        });
    }

    public void querySmeUserBySmeId(long smeId, final Callback<SmeUser> callback) {
        SmeUserSelection where = new SmeUserSelectionCustom();
        where.smeId(smeId);
        querySmeUser(where, new QueryHandler() {
            @Override
            public void onQueryFinished(Cursor cursor) {

                SmeUser user = null;

                if (cursor != null && cursor.moveToFirst()) {
                    SmeUserCursorCustom smeUserCursorCustom = new SmeUserCursorCustom(cursor);
                    user = new SmeUser(smeUserCursorCustom);
                }

                cursor.close();
                callback.onSuccess(user);

            }
        });

    }

    public void querySmeUser(SmeUserSelection where, QueryHandler callback) {
        getDataFromContentProvider(where, SmeUserColumnsCustom.getProjectionWithJoinColumns(), callback);
    }

    public void createNewUser(ShortUser signupUser, final Callback<SmeUser> callback) {
        CreateAccountRequest request = new CreateAccountRequest(signupUser);
        request.createAccount(new Callback<SmeUser>() {

            @Override
            public void onSuccess(final SmeUser user) {
                sendSuccessfulSignUpEvent();
                passwordKeyTaskQueue.add(new PasswordKeyTask(user));

                upsertSmeUser(user, new Callback<Long>() {

                    @Override
                    public void onSuccess(Long id) {
                        userUtil.setCurrentuserId(id);
                        SmeUser user = userUtil.getCurrentuser();
                        if (callback != null) {
                            callback.onSuccess(user);
                        }
                    }

                    @Override
                    public void onError(SmeException error) {
                        userUtil.setCurrentuser(user);
                        if (callback != null) {
                            callback.onSuccess(user);
                        }
                    }
                });

            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    private void sendSuccessfulSignUpEvent() {
        Bundle params = new Bundle();
        params.putString("method", "success");
        params.putLong("success", AnalyticsUtil.getLongFromBoolean(true));
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent("sign_up", params);
    }

    public void upsertSmeUser(final SmeUser smeUser, final Callback<Long> insertOperationCallback) {
        DatabaseOperation.execute(new UpsertSmeUserInDatabaseCallable(context, smeUser), new Callback<Long>() {

            @Override
            public void onSuccess(Long id) {
                smeUser.setId(id);
                keyApi.importKeyIntoKeystore(context, smeUser.getActivePublicKey(), new Callback<Key>() {
                    @Override
                    public void onSuccess(Key object) {
                        Timber.d("onSuccess: Imported key id: " + object.getServerKeyId());
                    }

                    @Override
                    public void onError(SmeException error) {
                        Timber.e(error, "Error importing key into keystore");
                    }
                });
                if (insertOperationCallback != null) {
                    insertOperationCallback.onSuccess(id);
                }
            }

            public void onError(SmeException e) {
                super.onError(e);
                Timber.d("Content provider insert of SME User failed!");
                if (insertOperationCallback != null) {
                    insertOperationCallback.onError(e);
                }
            }
        });

    }

    public void addNewEmailAccount(final EmailAccount emailAccount, final long smeUserId, final Callback<EmailAccount> callback) {
        AddEmailAddressRequest request = new AddEmailAddressRequest(emailAccount);
        request.addEmailAddress(new Callback<EmailAccount>() {

            @Override
            public void onSuccess(final EmailAccount serverEmailAccount) {
                serverEmailAccount.setEmailSignature(emailAccount.getEmailSignature());

                insertNewEmailAccount(serverEmailAccount, new InsertHandler() {
                    @Override
                    public void onInsertFinished(Uri uri) {
                        long id = ContentUris.parseId(uri);
                        serverEmailAccount.setId(id);
                        SmeEmailAccountContentValues contentValues = new SmeEmailAccountContentValuesCustom();
                        contentValues.putEmailAccountId(id);
                        contentValues.putSmeUserId(smeUserId);
                        insertIntoContentProvider(contentValues, new InsertHandler() {

                            @Override
                            public void onInsertFinished(Uri uri) {
                                if (callback != null) {
                                    callback.onSuccess(serverEmailAccount);
                                }

                            }
                        });
                    }
                });

            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) callback.onError(error);
            }
        });
    }

    public void loginUser(final String salt, final String password, final Callback<SmeUser> callback) {
        newOAuthAccessToken(salt, password, new Callback<AccessToken>() {

            @Override
            public void onSuccess(AccessToken object) {
                getAccountInfo(object, callback);

            }

            @Override
            public void onError(SmeException error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });

    }

    public void newOAuthAccessToken(String salt, String password, final Callback<AccessToken> callback) {
        NewAccessTokenRequest request = new NewAccessTokenRequest(salt, password);
        request.newAccessToken(new Callback<AccessToken>() {

            @Override
            public void onSuccess(AccessToken object) {
                Timber.d("OAuthAccessTokenSpiceRequestFinished - Got access token");
                userUtil.setOAuthAccessToken(object);
                if (callback != null) {
                    callback.onSuccess(object);
                }
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    public void refreshOAuthAccessToken(final Callback<AccessToken> callback) {
        RefreshAccessTokenRequest request = new RefreshAccessTokenRequest(userUtil.getOAuthRefreshToken());
        request.refreshAccessToken(new Callback<AccessToken>() {

            @Override
            public void onSuccess(AccessToken object) {
                userUtil.setOAuthAccessToken(object);
                if (callback != null) {
                    callback.onSuccess(object);
                }
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    public void syncDevice(final Callback<Key> callback, ProgressListener progressListener) {
        if (progressListener != null) {
            progressListener.update(context.getString(R.string.syncing_device));
        }

        getAccountInfo(new Callback<SmeUser>() {
            @Override
            public void onSuccess(SmeUser user) {
                SecureMyEmailApplication.get(context).setServiceId(user.getServiceId());
                keyApi.downloadAndImportActivePrivateKey(callback);
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    public void syncAccountInfo(final Callback<SmeUser> callback) {
        getAccountInfo(new Callback<SmeUser>() {
            @Override
            public void onSuccess(final SmeUser user) {
                SecureMyEmailApplication.get(context).setServiceId(user.getServiceId());
                ContactsApi contactsApi = new ContactsApi(context);
                contactsApi.getFriendsFromServer(new Callback() {

                    @Override
                    public void onSuccess(Object object) {
                        if (callback != null) {
                            callback.onSuccess(user);
                        }

                    }

                    @Override
                    public void onError(SmeException error) {
                        super.onError(error);
                        if (callback != null) callback.onError(error);

                    }
                });
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    public void getAccountInfo(final Callback<SmeUser> callback) {
        GetAccountInfoRequest request;
        if (userUtil.getCurrentuser() != null) {
            Key key = userUtil.getCurrentuser().getActivePublicKey();
            request = new GetAccountInfoRequest(key);
        } else {
            request = new GetAccountInfoRequest();
        }
        request.getAccountInfo(new Callback<SmeUser>() {
            @Override
            public void onSuccess(final SmeUser smeUser) {
                saveSmeUserInfo(smeUser, callback);
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    private void saveSmeUserInfo(final SmeUser smeUser, final Callback<SmeUser> callback) {

        keyApi.getPasswordKeys(new Callback<Key.List>() {
            @Override
            public void onSuccess(Key.List keyList) {
                if (keyList != null && keyList.size() > 1) {
                    Key privateKey = null;
                    Key publicKey = null;
                    //Search for private key
                    for (Key key : keyList) {
                        if (key.getKeyType().equals("private")) {
                            privateKey = key;
                        }
                    }
                    // If we found private key search for public
                    if (privateKey != null) {
                        for (Key key : keyList) {
                            if (key.getKeyType().equals("public")) {
                                //Ensure it's the same keyid
                                if (key.getKeyIdStr().equals(privateKey.getKeyIdStr())) {
                                    publicKey = key;
                                    break;
                                }
                            }

                        }
                    }
                    // We do have a key pair in the server
                    if (privateKey != null && publicKey != null) {
                        SecureMyEmailApplication.get(context).setAccountPublicKey(publicKey);
                        SecureMyEmailApplication.get(context).setAccountPrivateKey(privateKey);
                    }
                    // If we don't have a key pair in the server and none queued, queue one
                    else if (passwordKeyTaskQueue.size() == 0){
                        passwordKeyTaskQueue.add(new PasswordKeyTask(smeUser));
                    }
                }
                // We don't have any password keys on the server and none queued, generate and queue them.
                else if ( passwordKeyTaskQueue.size() == 0){
                    passwordKeyTaskQueue.add(new PasswordKeyTask(smeUser));
                }
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                String passwordKeyError = context.getResources().getString(R.string.event_password_keys_exception_message);
                SmeException osException = new SmeException(passwordKeyError, error);
                FirebaseCrashlytics.getInstance().recordException(osException);
                // Request to get password keys failed, re-queue the key creation request.
                if ( passwordKeyTaskQueue.size() == 0){
                    passwordKeyTaskQueue.add(new PasswordKeyTask(smeUser));
                }
            }
        });

        userUtil.setSubscription(smeUser.getSubscription());

        upsertSmeAccountInfo(smeUser, new Callback<Long>() {
            @Override
            public void onSuccess(Long id) {
                smeUser.setId(id);
                userUtil.setCurrentuserId(id);
                SmeUser updatedSmeUser = userUtil.getCurrentuser();
                updatedSmeUser.setKeys(smeUser.getKeys());
                updatedSmeUser.setAvatarFileName(smeUser.getAvatarFileName());
                userUtil.setCurrentuser(updatedSmeUser);
                userUtil.updatePushInstallation();
                if (callback != null) {
                    callback.onSuccess(smeUser);
                }
            }

            @Override
            public void onError(SmeException error) {
                Timber.d("Failed to upsert account info!");
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    private void getAccountInfo(AccessToken accessToken, final Callback<SmeUser> callback) {
        userUtil.setOAuthAccessToken(accessToken);
        syncAccountInfo(callback);

    }

    public void upsertSmeAccountInfo(SmeUser smeUser, final Callback<Long> callback) {
        upsertSmeUser(smeUser, new Callback<Long>() {

            @Override
            public void onSuccess(Long id) {
                if (callback != null) {
                    callback.onSuccess(id);
                }

            }

            @Override
            public void onError(SmeException error) {
                callback.onError(error);
            }
        });
    }

    public void updateAccountInfo(final SmeUser smeUser, final Callback<SmeUser> callback) {
        UpdateAccountInfoRequest request = new UpdateAccountInfoRequest(context, smeUser);
        request.updateAccountInfo(new Callback<SmeUser>() {
            @Override
            public void onSuccess(final SmeUser updatedSmeUser) {
                upsertSmeUser(updatedSmeUser, new Callback<Long>() {
                    @Override
                    public void onSuccess(Long id) {
                        if (callback != null) {
                            callback.onSuccess(updatedSmeUser);
                        }
                    }

                    @Override
                    public void onError(SmeException error) {
                        super.onError(error);
                        if (callback != null) {
                            callback.onError(new SmeException("Error updating user!"));
                        }
                    }
                });


            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(new SmeException("Error updating account on network!"));
                }
            }
        });
    }

    public void respondToInvite(SmeUser currentUser, final Callback callback) {
        UpdateInviteRequest request = new UpdateInviteRequest(currentUser);
        request.updateInvite(new Callback<Void>() {
            @Override
            public void onSuccess(Void object) {
                if (callback != null) callback.onSuccess(object);
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) callback.onError(error);
            }
        });
    }

    public void forgotPassword(String primaryEmail, final Callback<Response> callback) {
        ForgotPasswordRequest request = new ForgotPasswordRequest(primaryEmail);
        request.forgotPasswordApi(new Callback<Response>() {
            @Override
            public void onSuccess(Response object) {
                if (callback != null) callback.onSuccess(object);
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) callback.onError(error);
            }
        });
    }

    public void changePassword(SmePasswordChange smePasswordChange, final Callback<Void> callback) {
        ChangeSmePasswordRequest request = new ChangeSmePasswordRequest(smePasswordChange);
        request.changeSmePassword(new Callback<Void>() {
            @Override
            public void onSuccess(Void object) {
                if (callback != null) callback.onSuccess(object);

            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) callback.onError(error);
            }
        });
    }

    public void getSocialMediaSitesFromContentProvider(final long smeUserId, final Callback<ArrayList<SocialMediaSite>> callback) {
        SocialMediaSiteSelection where = new SocialMediaSiteSelectionCustom();
        where.userId(smeUserId);
        getDataFromContentProvider(where, new QueryHandler() {

            @Override
            public void onQueryFinished(Cursor cursor) {
                ArrayList<SocialMediaSite> socialMediaSites = new ArrayList<>();
                SocialMediaSiteCursorCustom socialMediaSiteCursor = new SocialMediaSiteCursorCustom(cursor);
                while (cursor != null && cursor.moveToNext()) {
                    SocialMediaSite socialMediaSite = new SocialMediaSite(socialMediaSiteCursor);
                    socialMediaSites.add(socialMediaSite);
                }
                cursor.close();
                callback.onSuccess(socialMediaSites);
            }
        });
    }

    public void getSocialMediaSitesFromNetwork(final long currentDbUserId) {
        GetSocialMediaSitesRequest getSocialMediaSitesRequest = new GetSocialMediaSitesRequest();
        getSocialMediaSitesRequest.getSocialMediaSites(new Callback<SocialMediaSiteList>() {
                                                           @Override
                                                           public void onSuccess(SocialMediaSiteList socialMediaSites) {
                                                               upsertSocialMediaSitesIntoContentProvider(currentDbUserId, socialMediaSites, null);
                                                           }

                                                           @Override
                                                           public void onError(SmeException e) {
                                                               super.onError(e);
                                                               Timber.d("Failed to get social media sites");
                                                           }
                                                       }
        );
    }

    public void updateSocialMediaSitesOnNetwork(final long currentDbUserId, final SocialMediaSiteList socialMediaSitesToUpdate, final SocialMediaSiteList socialMediaSitesToDelete,
                                                final Callback callback) {
        addOrUpdateSocialMediaSitesOnNetwork(socialMediaSitesToUpdate, new Callback<SocialMediaSiteList>() {
            @Override
            public void onSuccess(SocialMediaSiteList updatedSocialMediaSiteList) {
                upsertSocialMediaSitesIntoContentProvider(currentDbUserId, updatedSocialMediaSiteList, new Callback() {
                    @Override
                    public void onSuccess(Object object) {
                        if (socialMediaSitesToDelete.size() > 0) {
                            deleteSocialMediaSitesOnNetwork(socialMediaSitesToDelete, new Callback<SocialMediaSiteList>() {
                                @Override
                                public void onSuccess(SocialMediaSiteList deletedSites) {
                                    if (callback != null) {
                                        // All sites successfully added/updated/deleted.
                                        callback.onSuccess(null);
                                    }
                                }

                                @Override
                                public void onError(SmeException e) {
                                    super.onError(e);
                                    String errorMessage = String.format("Failed to delete social media sites: %s.", e.getMessage());
                                    if (callback != null) {
                                        // Some sites successfully added/updated/deleted.
                                        callback.onError(new SmeException(errorMessage));
                                    }
                                    deleteSocialMediaSitesFromContentProvider(socialMediaSitesToDelete, null);
                                }
                            });
                        } else {
                            // All sites successfully added/updated/deleted.
                            if (callback != null) {
                                callback.onSuccess(null);
                            }
                        }
                    }

                    @Override
                    public void onError(SmeException e) {
                        super.onError(e);
                        if (callback != null) {
                            // Some sites successfully added/updated/deleted.
                            callback.onError(e);
                        }
                    }
                });
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
                if (callback != null) {
                    String errorMessage = String.format("Failed to update social media sites: %s.", e.getMessage());
                    callback.onError(new SmeException(errorMessage));
                }
            }
        });
    }

    public void addOrUpdateSocialMediaSitesOnNetwork(SocialMediaSiteList socialMediaSitesToUpdate, final Callback<SocialMediaSiteList> callback) {
        final SocialMediaSiteList successfullyUpdatedSocialMediaSiteList = new SocialMediaSiteList();
        final SocialMediaSiteList failedToUpdateSocialMediaSiteList = new SocialMediaSiteList();
        final int totalSocialMediaSites = socialMediaSitesToUpdate.size();
        if (totalSocialMediaSites == 0) {
            callback.onSuccess(socialMediaSitesToUpdate);
        }
        for (final SocialMediaSite socialMediaSite : socialMediaSitesToUpdate) {
            if (socialMediaSite.getServerId() != null && socialMediaSite.getServerId() != 0) {
                // Server id is non-zero, so update it.
                updateSocialMediaSiteOnNetwork(socialMediaSite, new Callback<Void>() {
                    @Override
                    public void onSuccess(Void object) {
                        successfullyUpdatedSocialMediaSiteList.add(socialMediaSite);
                        checkAndReturnSocialMediaApiCallback(totalSocialMediaSites,
                                successfullyUpdatedSocialMediaSiteList, failedToUpdateSocialMediaSiteList, callback);
                    }

                    @Override
                    public void onError(SmeException e) {
                        super.onError(e);
                        failedToUpdateSocialMediaSiteList.add(socialMediaSite);
                        checkAndReturnSocialMediaApiCallback(totalSocialMediaSites,
                                successfullyUpdatedSocialMediaSiteList, failedToUpdateSocialMediaSiteList,
                                callback);
                    }
                });
            } else {
                // Server id is null or 0, so clear it and add the site.
                socialMediaSite.setServerId(null);
                addSocialMediaSiteOnNetwork(socialMediaSite, new Callback<SocialMediaSite>() {
                    @Override
                    public void onSuccess(SocialMediaSite updatedSocialMediaSite) {
                        // Add the social media site returned from the server so the server Id is set.
                        successfullyUpdatedSocialMediaSiteList.add(updatedSocialMediaSite);
                        checkAndReturnSocialMediaApiCallback(totalSocialMediaSites,
                                successfullyUpdatedSocialMediaSiteList, failedToUpdateSocialMediaSiteList,
                                callback);
                    }

                    @Override
                    public void onError(SmeException e) {
                        super.onError(e);
                        // Add the social media site that failed.
                        failedToUpdateSocialMediaSiteList.add(socialMediaSite);
                        checkAndReturnSocialMediaApiCallback(totalSocialMediaSites,
                                successfullyUpdatedSocialMediaSiteList, failedToUpdateSocialMediaSiteList,
                                callback);
                    }
                });
            }
        }
    }

    private void checkAndReturnSocialMediaApiCallback(int totalSocialMediaSites,
                                                      SocialMediaSiteList successfullyUpdatedSocialMediaSiteList,
                                                      SocialMediaSiteList failedToUpdateSocialMediaSiteList, Callback callback) {
        if (totalSocialMediaSites == successfullyUpdatedSocialMediaSiteList.size() + failedToUpdateSocialMediaSiteList.size()) {
            // All social media sites have succeeded or failed in some way.
            if (failedToUpdateSocialMediaSiteList.size() > 0) {
                // Some social media sites failed.
                StringBuilder builder = new StringBuilder();
                for (SocialMediaSite socialMediaSite : failedToUpdateSocialMediaSiteList) {
                    builder.append(socialMediaSite.getSiteTypeString());
                    builder.append(", ");
                }
                String failedSocialMediaSiteNames = builder.toString();
                int lastComma = failedSocialMediaSiteNames.lastIndexOf(",");
                if (callback != null) {
                    callback.onError(new SmeException(failedSocialMediaSiteNames.substring(0, lastComma)));
                }
            } else if (callback != null) {
                // All social media sites succeeded.
                callback.onSuccess(successfullyUpdatedSocialMediaSiteList);
            }
        }
    }

    public void addSocialMediaSiteOnNetwork(SocialMediaSite socialMediaSiteToAdd, final Callback<SocialMediaSite> callback) {
        AddNewSocialMediaSiteRequest submitSocialMediaRequest = new AddNewSocialMediaSiteRequest(socialMediaSiteToAdd);
        submitSocialMediaRequest.submitSocialMediaSite(new Callback<SocialMediaSite>() {
            @Override
            public void onSuccess(SocialMediaSite updatedSocialMediaSite) {
                if (callback != null) {
                    callback.onSuccess(updatedSocialMediaSite);
                }
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    public void updateSocialMediaSiteOnNetwork(final SocialMediaSite socialMediaSiteToUpdate, final Callback<Void> callback) {
        UpdateSocialMediaSiteRequest updateSocialMediaSiteRequest = new UpdateSocialMediaSiteRequest(socialMediaSiteToUpdate);
        updateSocialMediaSiteRequest.updateSocialMediaSite(new Callback<Void>() {
            @Override
            public void onSuccess(Void object) {
                if (callback != null) {
                    callback.onSuccess(object);
                }
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    public void deleteSocialMediaSitesOnNetwork(final SocialMediaSiteList socialMediaSitesToDelete, final Callback<SocialMediaSiteList> callback) {
        final SocialMediaSiteList successfullyDeletedSocialMediaSiteList = new SocialMediaSiteList();
        final SocialMediaSiteList failedToDeleteSocialMediaSiteList = new SocialMediaSiteList();
        final int totalSocialMediaSites = socialMediaSitesToDelete.size();
        for (final SocialMediaSite socialMediaSite : socialMediaSitesToDelete) {
            if (socialMediaSite.getServerId() != null && socialMediaSite.getServerId() != 0) {
                DeleteSocialMediaSiteRequest deleteSocialMediaSiteRequest = new DeleteSocialMediaSiteRequest(socialMediaSite);
                deleteSocialMediaSiteRequest.deleteSocialMediaSite(new Callback<Void>() {
                    @Override
                    public void onSuccess(Void object) {
                        SocialMediaSiteList deletedSocialMediaSite = new SocialMediaSiteList();
                        deletedSocialMediaSite.add(socialMediaSite);
                        deleteSocialMediaSitesFromContentProvider(deletedSocialMediaSite, new Callback<Integer>() {
                            @Override
                            public void onSuccess(Integer deletedSitesCount) {
                                successfullyDeletedSocialMediaSiteList.add(socialMediaSite);
                                checkAndReturnSocialMediaApiCallback(totalSocialMediaSites,
                                        successfullyDeletedSocialMediaSiteList, failedToDeleteSocialMediaSiteList,
                                        callback);
                            }

                            @Override
                            public void onError(SmeException e) {
                                super.onError(e);
                                // Add the social media site that failed.
                                failedToDeleteSocialMediaSiteList.add(socialMediaSite);
                                checkAndReturnSocialMediaApiCallback(totalSocialMediaSites,
                                        successfullyDeletedSocialMediaSiteList, failedToDeleteSocialMediaSiteList,
                                        callback);
                            }
                        });

                    }

                    @Override
                    public void onError(SmeException error) {
                        super.onError(error);
                        // Add the social media site that failed.
                        failedToDeleteSocialMediaSiteList.add(socialMediaSite);
                        checkAndReturnSocialMediaApiCallback(totalSocialMediaSites,
                                successfullyDeletedSocialMediaSiteList, failedToDeleteSocialMediaSiteList,
                                callback);
                    }
                });
            } else {
                // Server Id is 0 so there's nothing to delete on the network.  Add to failed list.
                failedToDeleteSocialMediaSiteList.add(socialMediaSite);
                checkAndReturnSocialMediaApiCallback(totalSocialMediaSites,
                        successfullyDeletedSocialMediaSiteList, failedToDeleteSocialMediaSiteList,
                        callback);
            }
        }
    }

    final void upsertSocialMediaSitesIntoContentProvider(final long userId, SocialMediaSiteList socialMediaSites, final Callback callback) {
        DatabaseOperation.execute(new UpsertSocialMediaSitesInDatabaseCallable(context, userId, socialMediaSites), new Callback<ContentProviderOperationResults>() {

            @Override
            public void onSuccess(ContentProviderOperationResults object) {
                Timber.d("Successfully inserted social media sites in to content provider");
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                Timber.d("Failed to insert social media sites into content provider");
                if (callback != null) {
                    callback.onError(new SmeException("Failed to insert social media sites into content provider"));
                }
            }
        });
    }

    final void deleteSocialMediaSitesFromContentProvider(SocialMediaSiteList socialMediaSitesToDelete, Callback<Integer> callback) {
        SocialMediaSiteSelectionCustom where = new SocialMediaSiteSelectionCustom();
        int i = 0;
        for (SocialMediaSite socialMediaSite : socialMediaSitesToDelete) {
            if (socialMediaSite.getId() != 0) {
                if (i > 0) {
                    where.or();
                }
                where.id(socialMediaSite.getId());
                i++;
            }
        }
        if (i == 0) {
            // No site is stored on the device; an empty selection would delete every site.
            if (callback != null) {
                callback.onSuccess(0);
            }
            return;
        }
        deleteFromContentProvider(where, callback);
    }

    public void setCurrentEmailAccount(Context context, EmailAccount emailAccount, final Callback<Void> callback) {
        SetCurrentEmailCallable setCurrentEmailCallable = new SetCurrentEmailCallable(context, emailAccount);
        GeneralOperation.executeSingle(setCurrentEmailCallable, new Callback<Boolean>() {

            @Override
            public void onSuccess(Boolean isSet) {
                if (callback != null) {
                    if (isSet) {
                        callback.onSuccess(null);
                    } else {
                        callback.onError(new SmeException());
                    }
                }
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) callback.onError(error);
            }
        });
    }

    public void deleteSmeAccount(final Callback<Void> callback) {
        DeleteSmeAccountRequest request = new DeleteSmeAccountRequest();
        request.deleteSmeAccount(new Callback<Void>() {
            @Override
            public void onSuccess(Void object) {
                if (callback != null) callback.onSuccess(object);
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                callback.onError(error);
            }
        });
    }

    public void verifyAccount(String verificationCode, Callback<Void> callback) {
        VerifyAccountRequest request = new VerifyAccountRequest(verificationCode);
        request.verifyAccount(callback);
    }

    public void uploadSecretKey(final long ttlSeconds, final Callback<Key> callback) {
        keyApi.getActivePrivateKey(new Callback<Key>() {
            @Override
            public void onSuccess(final Key key) {
                if (key != null) {
                    key.setTimeToLive(ttlSeconds);
                    key.setUploadedAt(new Date());
                    keyApi.uploadAndUpdateKey(key, new Callback<Key>() {
                        @Override
                        public void onSuccess(Key object) {
                            if (callback != null) {
                                callback.onSuccess(key);
                            }
                        }

                        @Override
                        public void onError(SmeException error) {
                            if (callback != null) {
                                callback.onError(error);
                            }
                        }
                    });
                } else if (callback != null) {
                    callback.onError(new SmeException(new NoPrivateKeyFoundException("No Private key found!")));
                }
            }

            @Override
            public void onError(SmeException error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    public EmailUser getEmailUserFromEmailAddress(Context context, String emailAddress) {
        EmailUser emailUser = null;
        EmailUserSelection where = new EmailUserSelection();
        where.emailAddress(emailAddress);
        EmailUserCursorCustom emailUserCursor = new EmailUserCursorCustom(where.query(context.getContentResolver(), EmailUserColumns.ALL_COLUMNS));
        if (emailUserCursor.moveToFirst()) {
            emailUser = new EmailUser(emailUserCursor);
        }
        return emailUser;
    }

    /**
     * This function is used to update the local value of the subscription plan
     */
    public void getSubscriptionInfo() {
        new GetAccountInfoRequest().getAccountInfo(new Callback<SmeUser>() {
            @Override
            public void onSuccess(SmeUser user) {
                if (userUtil != null) {
                    userUtil.setSubscription(user.getSubscription());
                }
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
                Timber.d("onError: Get subscription info: " + e.getMessage());
            }
        });
    }

    public void checkEmailAddress(String emailAddress, Callback<CheckEmailAddressResponse> callback) {
        new CheckEmailAddressRequest(emailAddress).checkEmailAddress(callback);
    }
}

/*
 * Tracks the signed-in user and the selected email account, caching them in memory while their ids
 * live in AppSettings. getCurrentuser loads the user from the content provider on demand, and
 * setCurrentuser, getCurrentEmailAccount and setCurrentEmail call one another to keep the selected
 * account valid, posting an EmailAccountChangedEvent on the scoped bus when one is chosen. Around
 * that sit token storage, logout with database removal, subscription checks against the user's
 * non-primary accounts, and push installation updates. The subscription is held only in memory and
 * is set from outside with setSubscription.
 */
package com.bellano.dorvono.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.eventbus.events.EmailAccountChangedEvent;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.model.settings.NotificationSettings;
import com.bellano.dorvono.network.responses.AccessToken;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.network.responses.Installation;
import com.bellano.dorvono.network.responses.Subscription;
import com.bellano.dorvono.provider.generated.SQLiteHelper;
import com.bellano.dorvono.provider.custom.tables.smeemailaccount.SmeEmailAccountColumnsCustom;
import com.bellano.dorvono.provider.custom.tables.smeemailaccount.SmeEmailAccountCursorCustom;
import com.bellano.dorvono.provider.custom.tables.smeemailaccount.SmeEmailAccountSelectionCustom;
import com.bellano.dorvono.provider.custom.tables.smeuser.SmeUserColumnsCustom;
import com.bellano.dorvono.provider.custom.tables.smeuser.SmeUserCursorCustom;
import com.bellano.dorvono.provider.custom.tables.smeuser.SmeUserSelectionCustom;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.services.MessageSync.CloseIdleRunnable;
import com.bellano.dorvono.ui.activities.LandingActivity;

import javax.inject.Inject;

public class UserUtil {
    @Inject
    AppSettings appSettings;

    @Inject
    ScopedBus scopedBus;

    private Context context;
    /**
     * Lazy cache of the current user; null means the next getCurrentuser call queries the provider
     * again.
     */
    private SmeUser currentuser;
    private EmailAccount emailAccount;

    private Subscription subscription;

    public UserUtil(Context context) {
        this.context = context;
        SecureMyEmailApplication.get(context).getDaggerMainComponent().inject(this);
    }

    public ScopedBus getScopedBus() {
        return scopedBus;
    }

    public SmeUser getCurrentuser() {
        if (currentuser == null){
            SmeUserSelectionCustom smeUserSelectionCustom = new SmeUserSelectionCustom();
            // Looks up the id stored under "current_user", with 0 when nothing is stored; only the
            // first row is used and the cursor is closed afterwards.
            smeUserSelectionCustom.id(appSettings.getSetting("current_user", 0L));
            String[] projection = SmeUserColumnsCustom.getProjectionWithJoinColumns();
            SmeUserCursorCustom smeUserCursorCustom = smeUserSelectionCustom.query(context.getContentResolver(), projection);
            if (smeUserCursorCustom.moveToNext()){
                // Going through setCurrentuser also stores the id and selects an email account, so
                // a load can post an account-changed event.
                setCurrentuser(new SmeUser(smeUserCursorCustom));
            }//end if

            smeUserCursorCustom.close();
        }//end if

        return currentuser;
    }

    public void setCurrentuserId(Long userId){
        // Clearing the cache first forces the following getCurrentuser call to reload from the
        // provider with the new id.
        currentuser = null;
        appSettings.putLongSetting("current_user", userId);
        getCurrentuser();
    }

    public void setCurrentuser(SmeUser smeUser){
        this.currentuser = smeUser;
        if (currentuser != null && currentuser.getId() != 0){
            appSettings.setCurrentUserId(currentuser.getId());
            // A primary account is filled in only when no account id is stored yet, so an earlier
            // choice survives a user reload.
            if (appSettings.getCurrentEmailAccountId().equals(0L) && currentuser.getPrimaryEmailId() != null){
                appSettings.setCurrentEmailAccountId(currentuser.getPrimaryEmailId());
            }//end if

            getCurrentEmailAccount();
        }else {
            // A null user or id 0 resets the stored id to 0.
            appSettings.putLongSetting("current_user", 0L);
        }//end if
    }//end method setCurrentuser

    public SmeUser refresh(){
        // Expects a user to be cached already, because the saved reference is read after the
        // reload; the active public key is copied onto the fresh object so it survives.
        SmeUser existingSmeUser = currentuser;
        setCurrentuserId(getCurrentuser().getId());
        currentuser.setActivePublicKey(existingSmeUser.getActivePublicKey());

        return currentuser;
    }//end method refresh

    public void setCurrentEmail(EmailAccount emailAccount){
        this.emailAccount = emailAccount;
        // With null the id is reset to 0 and the account is derived again, which picks the primary
        // account when the user has one; this branch posts no event itself.
        if (emailAccount == null){
            appSettings.setCurrentEmailAccountId(0L);
            getCurrentEmailAccount();
        }else{
            appSettings.setCurrentEmailAccountId(emailAccount.getId());
            if (emailAccount.getEmailSettings() != null){
                // Pushes the account's mail settings into the MailUtil singleton before listeners
                // hear of the change.
                MailUtil.getInstance().setEmailSettings(emailAccount.getEmailSettings());
            }//end if

            scopedBus.post(new EmailAccountChangedEvent(emailAccount));
        }//end if
    }//end method setCurrentEmail

    public EmailAccount getCurrentEmailAccount(){
        SmeUser currentuser = getCurrentuser();

        if (currentuser != null){
            Long currentEmailAccountId = appSettings.getCurrentEmailAccountId();
            if (!currentEmailAccountId.equals(0L)){
                this.emailAccount = null;
                // Linear search with no break, so the last account with a matching id wins.
                for (EmailAccount emailAccount : currentuser.getEmailAccounts()){
                    if (currentEmailAccountId.equals(emailAccount.getId())){
                        this.emailAccount = emailAccount;
                    }
                }//end for

                if (this.emailAccount == null){
                    // A stored id that matches no account falls back to the primary account; if
                    // there is none, setCurrentEmail(null) resets the id to 0, the nested lookup
                    // finds no primary account and stops, so the recursion ends after one extra
                    // pass.
                    setCurrentEmail(getCurrentuser().getPrimaryEmail());
                }//end if
            }else{
                EmailAccount emailAccount = currentuser.getPrimaryEmail();
                if (emailAccount != null){
                    setCurrentEmail(emailAccount);
                }//end if
            }//end if
        }//end if

        // With no current user this returns whatever account the field already held.
        return emailAccount;
    }//end method getCurrentEmailAccount

    public void setOAuthAccessToken(AccessToken accessToken){
        // A null token clears both stored values.
        String rawAccessToken = accessToken == null ? null : accessToken.getAccessToken();
        String rawRefreshToken = accessToken == null ? null : accessToken.getRefreshToken();
        appSettings.setOauthAccessToken(rawAccessToken);
        appSettings.setOauthRefreshToken(rawRefreshToken);
    }

    public String getOAuthAccessToken() {
        return appSettings.getOauthAccessToken();
    }

    public String getOAuthRefreshToken(){
        return appSettings.getOauthRefreshToken();
    }

    public void logOut(){
        appSettings.setOauthAccessToken(null);
        appSettings.setOauthRefreshToken(null);
        // The user is cleared before the email account so the account lookup inside
        // setCurrentEmail runs with the stored user id already 0.
        setCurrentuser(null);
        setCurrentEmail(null);
        // CloseIdleRunnable runs on its own thread, so logOut returns without waiting for it.
        new Thread(new CloseIdleRunnable()).start();
    }//end method logout

    public void logOut(Activity activity){
        // The database is removed first; the landing screen opens only when a current user is
        // still found, with NEW_TASK and CLEAR_TASK so the back stack is emptied.
        clearDatabase();
        if (getCurrentuser() != null){
            logOut();
            Intent intent = new Intent(activity, LandingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }//end if
    }//end method logout

    public void clearDatabase(){
        SQLiteHelper instance = SQLiteHelper.getInstance(context);
        // The shared helper's connection is closed before the file is deleted.
        instance.close();
        context.deleteDatabase("secure_my_email.db");
    }//end method clearDatabase

    public boolean isFirstLogin(){
        return appSettings.isFirstLogin();
    }

    public void setFirstLogin(boolean firstLogin){
        appSettings.setFirstLogin(firstLogin);
    }

    public boolean secretKeyAdded(){
        return appSettings.secretKeyAdded();
    }

    public void setSecretKeyAdded(boolean secretKeyAdded){
        appSettings.setSecretKeyAdded(secretKeyAdded);
    }

    public boolean updatedProfileDetected(){
        return appSettings.updatedProfileDetected();
    }

    public void setUpdatedProfileDetected(boolean updatedProfileDetected){
        appSettings.setUpdatedProfileDetected(updatedProfileDetected);
    }

    public boolean isSelf(String emailAddress){
        boolean is = false;
        for(EmailAccount emailAccount : getCurrentuser().getEmailAccounts()){
            // Comparison is exact and case-sensitive, and a current user must exist.
            if (emailAccount.getEmail().equals(emailAddress)){
                is = true;
                break;
            }//end if
        }//end for

        return is;
    }//end method isSelf

    public void setActivePublicKey(Key activePublicKey){
        currentuser.setActivePublicKey(activePublicKey);
    }//end method setActivePublicKey

    public Subscription getSubscription() {
        return subscription;
    }


    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    public void hasPendingSubscriptions(Subscription subscription, final DataApi.Callback<Boolean> callback){
        SmeEmailAccountSelectionCustom smeEmailAccountSelectionCustom = new SmeEmailAccountSelectionCustom();
        smeEmailAccountSelectionCustom.smeUserId(getCurrentuser().getId());
        smeEmailAccountSelectionCustom.and();
        // Only the current user's accounts other than the primary one are selected, so the primary
        // account is left out of the count.
        smeEmailAccountSelectionCustom.emailAccountIdNot(getCurrentuser().getPrimaryEmailId());

        String[] projection = SmeEmailAccountColumnsCustom.getEmailAccountProjection();

        new UserApi(context).getDataFromContentProvider(smeEmailAccountSelectionCustom, projection, new DataApi.QueryHandler() {
            @Override
            public void onQueryFinished(Cursor cursor) {
                SmeEmailAccountCursorCustom smeEmailAccountCursorCustom = new SmeEmailAccountCursorCustom(cursor);
                int emails = smeEmailAccountCursorCustom.getCount();
                if (callback != null && subscription != null){
                    // True while the limit is above the count, for example 3 allowed and 2
                    // non-primary accounts gives true; nothing is reported when callback or
                    // subscription is null.
                    callback.onSuccess(subscription.getMaxEmails() > emails);
                }//end if
            }//end onQueryFinished
        });
    }//end method hasPendingSubscriptions

    public boolean hasPendingSubscriptions(Subscription subscription, int emails){
        // Same rule as the asynchronous overload, for callers that already have the count.
        return emails < subscription.getMaxEmails();
    }

    public void getTotalEmails(Subscription subscription, final DataApi.Callback<Integer> callback){
        SmeEmailAccountSelectionCustom smeEmailAccountSelectionCustom = new SmeEmailAccountSelectionCustom();
        smeEmailAccountSelectionCustom.smeUserId(getCurrentuser().getId());
        smeEmailAccountSelectionCustom.and();
        smeEmailAccountSelectionCustom.emailAccountIdNot(getCurrentuser().getPrimaryEmailId());

        String[] projection = SmeEmailAccountColumnsCustom.getEmailAccountProjection();

        new UserApi(context).getDataFromContentProvider(smeEmailAccountSelectionCustom, projection, new DataApi.QueryHandler() {
            @Override
            public void onQueryFinished(Cursor cursor) {
                SmeEmailAccountCursorCustom smeEmailAccountCursorCustom = new SmeEmailAccountCursorCustom(cursor);
                // Reports the count from the same non-primary query that hasPendingSubscriptions
                // uses.
                Integer emails = smeEmailAccountCursorCustom.getCount();
                if (callback != null){
                    callback.onSuccess(emails);
                }//end if
            }//end onQueryFinished
        });
    }//end method getTotalEmails

    public boolean isCurrentEmailAccountExpired(){
        // Calling getCurrentEmailAccount here can select an account and post an event as a side
        // effect; the result is false with no account or no subscription set.
        if (getCurrentEmailAccount() != null) {
            Subscription subscription = getSubscription();
            return subscription != null && subscription.isExpired();
        }//end if
        return false;
    }//end isCurrentEmailAccountExpired

    public boolean isSubscriptionExpired(){
        Subscription subscription = getSubscription();
        return subscription != null && subscription.isExpired();
    }//end isSubscriptionExpired

    public void updatePushInstallation(){
        Installation installation = Installation.getCurrentInstallation(context);
        if (installation != null){
            // The getSmeId value is attached only when present, and the installation is saved only
            // once it has a device token; push channels are refreshed in every case.
            if (getCurrentuser().getSmeId() != null){
                installation.setUserId(getCurrentuser().getSmeId());
            }

            if (installation.getDeviceToken() != null){
                installation.saveAsync(context);
            }
        }

        updatePushSettings();
    }

    public void updatePushSettings(){
        NotificationSettings notificationSettings = appSettings.getNotificationSettings();
        // Re-applies the stored notification settings to the push channels.
        appSettings.updatePushChannels(notificationSettings);
    }

}//end class UserUtil

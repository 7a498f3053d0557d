/*
 * Stores app settings in one private SharedPreferences file through typed getters and setters.
 * Many keys are built by joining a base constant with the current user id, a key id, an account id
 * or a folder name, so each user, key or folder gets its own value. Saving notification settings
 * also updates push channel subscriptions. Security settings are cached in memory after the first
 * read or write. Passphrases are encrypted with the application's account public key before
 * storage, decrypted with its private key on read, and cleared once the stored remember time has
 * passed.
 */
package com.bellano.dorvono.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.model.settings.NotificationSettings;
import com.bellano.dorvono.model.settings.SecuritySettings;
import com.bellano.dorvono.network.responses.Installation;
import com.bellano.dorvono.push.Push;
import com.bellano.dorvono.utils.pgp.CryptoHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class AppSettings {
    public static final String PREFS_NAME = "sme_prefs";

    /**
     * These key strings are stored on the device, so changing a value orphans any data already
     * saved under the old key.
     */
    public static final String PREF_OAUTH_ACCESS_TOKEN = "oauth_access_token";
    public static final String PREF_OAUTH_REFRESH_TOKEN = "oauth_refresh_token";
    public static final String PREF_ACCOUNT_SETUP_STATE = "account_setup_state";
    public static final String PREF_CURRENT_USER = "current_user";
    public static final String PREF_CURRENT_EMAIL_ACCOUNT_ID = "current_email_user_id";
    public static final String PREF_NOTIFICATION_INVITE_RECEIVED = "notification_invite_received";
    public static final String PREF_NOTIFICATION_INVITE_ACCEPTED = "notification_invite_accepted";
    public static final String PREF_NOTIFICATION_EMAIL_RECEIVED = "notification_email_received";
    public static final String PREF_ALWAYS_ENCRYPT = "always_encrypte";
    public static final String PREF_ALWAYS_SIGN = "always_sign";
    public static final String PREF_REMEMBER_PASSPHRASE_TIME = "remember_passphrase_time";
    /**
     * This string is a substring of both the last-entered key and the remember-time key, which is
     * why isPassphraseForKey must exclude those two.
     */
    public static final String PREF_PASSPHRASE = "passphrase";
    public static final String PREF_PASSPHRASE_LAST_ENTERED = "passphrase_last_entered";
    public static final String PREF_CHECK_NEW_EMAIL_INTERVAL =  "check_new_email";
    public static final String PREF_SIGNATURE_TYPE = "signature_type";
    public static final String PREF_SIGNATURE_GLOBAL = "global_signature";
    public static final String PREF_SIGNATURE = "signature";
    public static final String PREF_MESSAGE_COUNT= "message_count";
    public static final String PREF_LAST_MESSAGE_UID = "last_message_uid";
    public static final String PREF_UID_NEXT = "next_uid";
    public static final String PREF_LAST_FOLDER_SYNC = "last_folder_sync";
    public static final String PREF_FIRST_LOGIN = "first_login";
    public static final String PREF_SYNC_NEEDED = "sync_needed";
    public static final String PREF_SECRET_KEY_ADDED = "secret_key_added";
    public static final String PREF_NEW_SECRET_KEY_DETECTED = "new_secret_key_detected";
    public static final String PREF_INSTALL_REFERRER = "sme_install_referrer";
    public static final String KEY_HAS_PENDING_PURCHASE_VERIFICATION = "has_pending_purchase_verification";
    public static final String KEY_PURCHASE_INFORMATION = "purchase_information";
    public static final String PREF_SHORTCUT_ADDED = "shortcut_added";

    private Context context;
    public SharedPreferences sharedPreferences;
    /**
     * Stays null until getSecuritySettings loads it or setSecuritySettings assigns it. After that
     * it is reused for the life of this instance.
     */
    private SecuritySettings securitySettings;

    public AppSettings(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }


    public void putSetting(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background. A
        // null value removes the key, as SharedPreferences defines.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public String getStringSetting(String key) {
        return getSetting(key, null);
    }

    public String getSetting(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public void putLongSetting(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    /**
     * A missing key yields 0, boxed into a Long.
     */
    public Long getLongSetting(String key) {
        return getSetting(key, 0L);
    }

    public Long getSetting(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    public void putIntSetting(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public int getIntSetting(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public int getIntSetting(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public void putBooleanSetting(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBooleanSetting(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }


    public String getOauthAccessToken() {
        return getSetting(PREF_OAUTH_ACCESS_TOKEN, null);
    }

    public void setOauthAccessToken(String oauthAccessToken) {
        putSetting(PREF_OAUTH_ACCESS_TOKEN, oauthAccessToken);
    }

    public String getOauthRefreshToken() {
        return getSetting(PREF_OAUTH_REFRESH_TOKEN, null);
    }

    public void setOauthRefreshToken(String oauthRefreshToken) {
        putSetting(PREF_OAUTH_REFRESH_TOKEN, oauthRefreshToken);
    }

    /**
     * Stores all three flags, but only the two invite flags affect push channels. The email flag
     * is only stored.
     */
    public void setNotificationSettings(NotificationSettings notificationSettings) {
        putBooleanSetting(PREF_NOTIFICATION_INVITE_RECEIVED, notificationSettings.isInviteRequestReceived());
        putBooleanSetting(PREF_NOTIFICATION_INVITE_ACCEPTED, notificationSettings.isInviteAccepted());
        putBooleanSetting(PREF_NOTIFICATION_EMAIL_RECEIVED, notificationSettings.isEmailMessageReceived());

        updatePushChannels(notificationSettings);
    }

    public void updatePushChannels(NotificationSettings notificationSettings) {
        // The defaults are copied into an ArrayList because the list from Arrays.asList has a
        // fixed size and its add would throw.
        List<String> defaultChannels = new ArrayList<>(Arrays.asList(Installation.DEFAULT_CHANNELS));
        List<String> channelsToUnsubscribe = new ArrayList<>();

        // Example: with invite-received true and invite-accepted false, the code subscribes to the
        // defaults plus "invited" and unsubscribes from "accepted".
        if (notificationSettings.isInviteRequestReceived()) {
            defaultChannels.add("invited");
        } else {
            channelsToUnsubscribe.add("invited");
        }

        if (notificationSettings.isInviteAccepted()) {
            defaultChannels.add("accepted");
        } else {
            channelsToUnsubscribe.add("accepted");
        }

        Push.subscribe(defaultChannels);
        Push.unSubscribe(channelsToUnsubscribe);
    }

    public NotificationSettings getNotificationSettings() {
        // Each flag defaults to true when it has never been saved.
        boolean inviteRequestReceived = getBooleanSetting(PREF_NOTIFICATION_INVITE_RECEIVED, true);
        boolean inviteAccepted = getBooleanSetting(PREF_NOTIFICATION_INVITE_ACCEPTED, true);
        boolean emailMessageReceived = getBooleanSetting(PREF_NOTIFICATION_EMAIL_RECEIVED, true);

        return new NotificationSettings(inviteRequestReceived, inviteAccepted, emailMessageReceived);
    }


    public void setSecuritySettings(SecuritySettings securitySettings) {
        // The cache is updated along with the stored values, so a later getSecuritySettings
        // returns this same object.
        this.securitySettings = securitySettings;
        putBooleanSetting(PREF_ALWAYS_ENCRYPT, securitySettings.isAlwaysEncryptMessages());
        putBooleanSetting(PREF_ALWAYS_SIGN, securitySettings.isAlwaysSignMessages());
        putLongSetting(PREF_REMEMBER_PASSPHRASE_TIME, securitySettings.getRememberPassphraseTime());
    }

    public SecuritySettings getSecuritySettings() {
        // Loads from storage only once per instance. Changes written by another AppSettings
        // instance are not seen after that.
        if (securitySettings == null) {
            boolean alwaysEncrypt = getBooleanSetting(PREF_ALWAYS_ENCRYPT, true);
            boolean alwaysSign = getBooleanSetting(PREF_ALWAYS_SIGN, true);
            // A missing remember time reads as 0.
            long rememberPassphraseTime = getLongSetting(PREF_REMEMBER_PASSPHRASE_TIME);

            securitySettings = new SecuritySettings();
            securitySettings.setAlwaysEncryptMessages(alwaysEncrypt);
            securitySettings.setAlwaysSignMessage(alwaysSign);
            securitySettings.setRememberPassphraseTime(rememberPassphraseTime);
        }
        return securitySettings;
    }


    public void setCheckNewEmailSetting(int interval) {
        putIntSetting(PREF_CHECK_NEW_EMAIL_INTERVAL, interval);
    }

    public int getCheckNewEmailIntervalSetting() {
        // Default: 15 minutes in milliseconds
        return getIntSetting(PREF_CHECK_NEW_EMAIL_INTERVAL, 900000);
    }


    public void setSignatureType(String signatureType) {
        putSetting(PREF_SIGNATURE_TYPE, signatureType);
    }

    public String getSignatureType() {
        return getSetting(PREF_SIGNATURE_TYPE, null);
    }

    public void setGlobalSignature(String signatureGlobal){
        putSetting(PREF_SIGNATURE_GLOBAL, signatureGlobal);
    }

    public String getGlobalSignature(){
        return getSetting(PREF_SIGNATURE_GLOBAL, null);
    }

    /**
     * Reads the same value that getSetting(PREF_SIGNATURE, null) would return.
     */
    public String getSignature(){
        return sharedPreferences.getString(PREF_SIGNATURE, null);
    }

    public void setSignature(String signature) {
        putSetting(PREF_SIGNATURE, signature);
    }


    /**
     * Returns 0 when no user is stored, so per-user keys built from it then end in "_0".
     */
    public Long getCurrentUserId() {
        return getLongSetting(PREF_CURRENT_USER);
    }

    public void setCurrentUserId(long currentUserId) {
        putLongSetting(PREF_CURRENT_USER, currentUserId);
    }

    public Long getCurrentEmailAccountId() {
        return getLongSetting(PREF_CURRENT_EMAIL_ACCOUNT_ID);
    }

    public void setCurrentEmailAccountId(long currentEmailAccountId) {
        putLongSetting(PREF_CURRENT_EMAIL_ACCOUNT_ID, currentEmailAccountId);
    }


    /**
     * Returns true when the last-entered time plus the remember time is earlier than now and the
     * remember time is not zero. A remember time of 0 therefore never expires here. Example:
     * lastEntered 1,000,000, remember 60,000 and now 1,070,000 give 1,060,000 < 1,070,000, so the
     * result is true. A key never entered counts as lastEntered 0. The parameter is used as a key
     * id.
     */
    public boolean isPassphraseResetNeeded(long account_id) {
        long rememberPassphraseTime = getLongSetting(PREF_REMEMBER_PASSPHRASE_TIME);
        long lastEntered = getPassphraseLastEnteredForKeyId(account_id);
        Date date = new Date();

        return (lastEntered + rememberPassphraseTime < date.getTime()) && rememberPassphraseTime != 0;
    }

    /**
     * Stored under "passphrase_<keyId>". A null passphrase, or one whose encryption fails,
     * produces null, which removes the key. The last-entered time is set to now in every case,
     * even when clearing.
     */
    private void setPassphraseForKeyId(long keyId, String passphrase) {
        String encryptedPassphrase = passphrase != null ? encrypt(passphrase) : null;

        putSetting(PREF_PASSPHRASE + "_" + keyId, encryptedPassphrase);
        setPassphraseLastEnteredForKeyId(keyId, new Date().getTime());
    }

    public void updatePassphraseForKeyId(long keyId, String passphrase) {
        // When the stored remember time equals REMEMBER_PASSPHRASE_NEVER, the passphrase is
        // removed instead of saved, but the last-entered time is still updated.
        String passphraseToSave = getLongSetting(PREF_REMEMBER_PASSPHRASE_TIME) == SecuritySettings.REMEMBER_PASSPHRASE_NEVER ? null : passphrase;
        setPassphraseForKeyId(keyId, passphraseToSave);
    }

    public String getPassphraseForKeyId(long keyId) {
        // An expired passphrase is cleared before the read, so this call returns null. Clearing
        // also resets the last-entered time to now, so the passphrase does not count as expired
        // again until the remember time passes once more.
        if (isPassphraseResetNeeded(keyId)) {
            setPassphraseForKeyId(keyId, null);
        }

        String passphrase = getSetting(PREF_PASSPHRASE + "_" + keyId, null);

        // Only non-empty values are decrypted. If decryption fails, the result is null.
        if (StringUtils.isNotEmpty(passphrase)) {
            passphrase = decrypt(passphrase);
        }

        return passphrase;
    }

    public long getPassphraseLastEnteredForKeyId(long keyId) {
        return getLongSetting(PREF_PASSPHRASE_LAST_ENTERED + "_" + keyId);
    }

    public void setPassphraseLastEnteredForKeyId(long keyId, long lastEntered) {
        putLongSetting(PREF_PASSPHRASE_LAST_ENTERED + "_" + keyId, lastEntered);
    }

    /**
     * Uses the plain key, which is separate from the per-folder, per-account keys below.
     */
    public long getLastMessageUid() {
        return getLongSetting(PREF_LAST_MESSAGE_UID);
    }

    public void setLastMessageUid(long lastUid) {
        putLongSetting(PREF_LAST_MESSAGE_UID, lastUid);
    }

    public long getLastMessageUid(long accountId, String folderToFetch) {
        // Key format is "last_message_uid_<folder>_<accountId>". A missing entry yields 0.
        return getLongSetting(PREF_LAST_MESSAGE_UID + "_" + folderToFetch + "_" + accountId);
    }

    public void setLastMessageUid(long lastUid, long accountId, String folderToFetch) {
        putLongSetting(PREF_LAST_MESSAGE_UID + "_" + folderToFetch + "_" + accountId, lastUid);
    }

    public long getUidNext(long accountId, String folderToFetch) {
        return getLongSetting(PREF_UID_NEXT + "_" + folderToFetch + "_" + accountId);
    }

    public void setUidNext(long uidNext, long accountId, String folderToFetch) {
        putLongSetting(PREF_UID_NEXT + "_" + folderToFetch + "_" + accountId, uidNext);
    }

    public long getLastFolderSync(long accountId, String folderToFetch) {
        return getLongSetting(PREF_LAST_FOLDER_SYNC + "_" + folderToFetch + "_" + accountId);
    }

    public void setLastFolderSync(long accountId, String folderToFetch) {
        // Records the current time in milliseconds as the folder's last sync.
        putLongSetting(PREF_LAST_FOLDER_SYNC + "_" + folderToFetch + "_" + accountId, new Date().getTime());
    }

    public boolean needsFolderSync(long accountId, String folderToFetch) {
        long lastFolderSync = getLastFolderSync(accountId, folderToFetch);
        // Elapsed time in seconds. A folder never synced reads 0, so the difference is very large
        // and a sync is reported as needed.
        long timeDiff = (new Date().getTime() - lastFolderSync) / 1000;

        // Example: a last sync 29,999 ms ago gives 29 seconds and returns false, while 30,000 ms
        // gives 30 seconds and returns true.
        return timeDiff >= 30;
    }

    public boolean isFirstLogin() {
        // Stored per current user and defaults to true.
        return getBooleanSetting(PREF_FIRST_LOGIN + "_" + getCurrentUserId(), true);
    }

    public void setFirstLogin(boolean firstLogin) {
        putBooleanSetting(PREF_FIRST_LOGIN + "_" + getCurrentUserId(), firstLogin);
    }

    public boolean syncNeeded() {
        return getBooleanSetting(PREF_SYNC_NEEDED + "_" + getCurrentUserId(), false);
    }

    public void setSyncNeeded(boolean syncNeeded) {
        putBooleanSetting(PREF_SYNC_NEEDED + "_" + getCurrentUserId(), syncNeeded);
    }

    public boolean secretKeyAdded() {
        // Unlike the other per-user flags here, this one defaults to true.
        return getBooleanSetting(PREF_SECRET_KEY_ADDED + "_" + getCurrentUserId(), true);
    }

    public void setSecretKeyAdded(boolean secretKeyAdded) {
        putBooleanSetting(PREF_SECRET_KEY_ADDED + "_" + getCurrentUserId(), secretKeyAdded);
    }

    public boolean updatedProfileDetected() {
        return getBooleanSetting(PREF_NEW_SECRET_KEY_DETECTED + "_" + getCurrentUserId(), false);
    }

    public void setUpdatedProfileDetected(boolean newProfileDetected) {
        putBooleanSetting(PREF_NEW_SECRET_KEY_DETECTED + "_" + getCurrentUserId(), newProfileDetected);
    }

    public void removeForKey(String key) {
        sharedPreferences.edit().remove(key).apply();
    }

    /**
     * Removes every stored passphrase for all key ids, using a separate apply() for each key. The
     * last-entered times and the remember time are kept.
     */
    public void resetAllPassphrases() {
        Map sharedPrefsMap = sharedPreferences.getAll();

        if (sharedPrefsMap == null) {
            return;
        }

        Set<Map.Entry<String, Object>> sharedPrefsEntries = sharedPrefsMap.entrySet();

        for (Map.Entry<String, Object> stringObjectEntry : sharedPrefsEntries) {
            if (isPassphraseForKey(stringObjectEntry.getKey())) {
                sharedPreferences.edit().remove(stringObjectEntry.getKey()).apply();
            }
        }
    }

    /**
     * Matches by substring. "passphrase_42" matches, while "passphrase_last_entered_42" and
     * "remember_passphrase_time" do not. Any other key containing "passphrase" would also match.
     */
    private boolean isPassphraseForKey(String key) {
        return (key.contains(PREF_PASSPHRASE) &&
                !key.contains(PREF_PASSPHRASE_LAST_ENTERED) &&
                !key.contains(PREF_REMEMBER_PASSPHRASE_TIME));
    }

    public int getAccountSetupState() {
        // The user id comes first in this key, as "<userId>_account_setup_state". With no current
        // user the result is 0.
        return getCurrentUserId() > 0 ? getIntSetting(getCurrentUserId() + "_" + PREF_ACCOUNT_SETUP_STATE) : 0;
    }

    public void setAccountSetupState(int accountSetupState) {
        Long currentUserId = getCurrentUserId();

        // Nothing is written when there is no current user.
        if (currentUserId > 0) {
            putIntSetting(currentUserId + "_" + PREF_ACCOUNT_SETUP_STATE, accountSetupState);
        }
    }

    public int getMessageCount(long accountId, String folderToFetch) {
        return getIntSetting(PREF_MESSAGE_COUNT + "_" + folderToFetch + "_" + accountId);
    }

    public void setMessageCount(int messageCount, long accountId, String folderToFetch) {
        putIntSetting(PREF_MESSAGE_COUNT + "_" + folderToFetch + "_" + accountId, messageCount);
    }


    /**
     * Uses the account public key from the application singleton. On any exception the trace is
     * printed and null is returned.
     */
    public String encrypt(String passphrase) {
        SecureMyEmailApplication app = SecureMyEmailApplication.getInstance();
        String encryptedPassphrase = null;

        try {
            encryptedPassphrase = CryptoHelpers.encryptString(app, passphrase, app.getAccountPublicKey());

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return encryptedPassphrase;
    }

    /**
     * Uses the account private key. On any exception the result is null.
     */
    public String decrypt(String encryptedPassphrase) {
        SecureMyEmailApplication app = SecureMyEmailApplication.getInstance();
        String passphrase = null;

        try {
            passphrase = CryptoHelpers.decryptString(app, encryptedPassphrase, app.getAccountPrivateKey());
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return passphrase;
    }

    public String getInstallReferrer() {
        return sharedPreferences.getString(PREF_INSTALL_REFERRER, null);
    }

    public void setInstallReferrer(String installReferrer) {
        putSetting(PREF_INSTALL_REFERRER, installReferrer);
    }

    public boolean isShortcutAdded() {
        return getBooleanSetting(PREF_SHORTCUT_ADDED, false);
    }

    public void setShortcutAdded(boolean shortcutAdded) {
        putBooleanSetting(PREF_SHORTCUT_ADDED, shortcutAdded);
    }

    public void setHasPendingPurchaseInformation(boolean hasPendingPurchaseInformation) {
        putBooleanSetting(KEY_HAS_PENDING_PURCHASE_VERIFICATION + "_" + getCurrentUserId(), hasPendingPurchaseInformation);
    }

    public boolean hasPendingPurchaseInformation() {
        return getBooleanSetting(KEY_HAS_PENDING_PURCHASE_VERIFICATION + "_" + getCurrentUserId(), false);
    }

    public void clearHasPendingPurchaseInformation() {
        // Removes the key rather than storing false. A later read then falls back to its default
        // of false.
        removeForKey(KEY_HAS_PENDING_PURCHASE_VERIFICATION + "_" + getCurrentUserId());
    }

    public void setPurchaseInformation(String purchaseInformation) {
        putSetting(KEY_PURCHASE_INFORMATION + "_" + getCurrentUserId(), purchaseInformation);
    }

    public String getPurchaseInformation() {
        // Returns an empty string, not null, when nothing is stored.
        return getSetting(KEY_PURCHASE_INFORMATION + "_" + getCurrentUserId(), "");
    }
    
    public void clearPurchaseInformation() {
        removeForKey(KEY_PURCHASE_INFORMATION + "_" + getCurrentUserId());
    }
}

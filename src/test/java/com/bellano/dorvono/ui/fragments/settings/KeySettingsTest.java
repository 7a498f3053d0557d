package com.bellano.dorvono.ui.fragments.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bellano.dorvono.R;
import com.bellano.dorvono.TestHosts;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.responses.AccessToken;
import com.bellano.dorvono.provider.generated.pgpkey.PgpKeyContentValues;
import com.bellano.dorvono.provider.generated.pgpkey.PgpKeyCursor;
import com.bellano.dorvono.provider.generated.pgpkey.PgpKeySelection;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.activities.EmailComposeActivity;
import com.bellano.dorvono.ui.activities.SettingsActivity;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.HashUtils;
import com.bellano.dorvono.utils.pgp.KeyHelpers;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screens for the account, security and keys (SettingsActivity with the arg_fragment the settings list
 * passes), a user signed up and logged in at the backend stand-in; keys are the app's own 4096-bit ones.
 */
@RunWith(RobolectricTestRunner.class)
public class KeySettingsTest {
    private static final String PASSPHRASE = "secret passphrase 1";
    private static final int KEY_SECONDS = 180;

    @Rule
    public final TestHosts.Hosts hosts = new TestHosts.Hosts();
    private final Context app = hosts.app;

    private KeyApi keyApi;
    private UserApi userApi;

    @Before
    public void setUp() throws Exception {
        keyApi = new KeyApi(app);
        userApi = new UserApi(app);
    }

    /** Sync device brings the secret key back from the backend; change passphrase; change the account password. */
    @Test
    public void account_syncDevice_changePassphrase_changePassword() throws Exception {
        String email = "ivan@example.com";
        Key key = userWithUploadedKey(email);
        // a device without the secret key
        KeyHelpers.deletePrivateKeyFromKeystore(app, key.getKeyId());
        assertFalse(KeyHelpers.containtsPrivateKey(app, key.getKeyId()));

        SettingsActivity settings = settings(SettingsFragment.ID_ACCOUNT_SETTINGS);
        settings.findViewById(R.id.sync_device).performClick();
        TestHosts.waitFor("the device synced", () -> app.getString(R.string.device_synced).equals(latestToast()));
        assertTrue(KeyHelpers.getKeyPairForKeyId(app, key.getKeyId()).checkPassword(PASSPHRASE));

        settings = settings(SettingsFragment.ID_ACCOUNT_SETTINGS);
        settings.findViewById(R.id.change_passphrase).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) settings.findViewById(R.id.old_passphrase)).setText("not my passphrase");
        ((EditText) settings.findViewById(R.id.new_passphrase)).setText("secret passphrase 2");
        ((EditText) settings.findViewById(R.id.confirm_new_passphrase)).setText("secret passphrase 2");
        shadowOf(settings).clickMenuItem(R.id.action_save);
        TestHosts.waitFor("the wrong passphrase refused", () -> String.valueOf(latestToast()).startsWith("Incorrect passphrase"));
        ((EditText) settings.findViewById(R.id.old_passphrase)).setText(PASSPHRASE);
        shadowOf(settings).clickMenuItem(R.id.action_save);
        TestHosts.waitFor("the passphrase changed", () -> alertTitled(R.string.passphrase_changed));
        assertTrue(KeyHelpers.getKeyStoreFromFile("SecureMyEmail.keystore", app).getKey(key.getKeyId()).checkPassword("secret passphrase 2"));
        assertFalse(KeyHelpers.getKeyPairForKeyId(app, key.getKeyId()).checkPassword(PASSPHRASE));

        settings = settings(SettingsFragment.ID_ACCOUNT_SETTINGS);
        settings.findViewById(R.id.change_password).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) settings.findViewById(R.id.old_password)).setText(TestHosts.PASSWORD);
        ((EditText) settings.findViewById(R.id.new_password)).setText("new account password");
        ((EditText) settings.findViewById(R.id.confirm_new_password)).setText("new account password");
        shadowOf(settings).clickMenuItem(R.id.action_save);
        TestHosts.waitFor("the password changed", () -> alertTitled(R.string.reset_password_success));
        TestHosts.<AccessToken>call(cb -> userApi.newOAuthAccessToken(email, HashUtils.sha256Hash("new account password"), cb));
        try {
            TestHosts.<AccessToken>call(cb -> userApi.newOAuthAccessToken(email, TestHosts.PASSWORD_HASH, cb));
            fail("the old password still logs in");
        } catch (SmeException expected) {
            // PUT /account/password replaced it
        }
    }

    /** A change of the account password the backend refuses leaves the user's password as it was. */
    @Test
    public void changePassword_refused_keepsTheUsersPassword() throws Exception {
        TestHosts.signUpAndLogIn(app, "olga@example.com");
        TestHosts.<SmeUser>call(cb -> userApi.getAccountInfo(cb));
        SettingsActivity settings = settings(SettingsFragment.ID_ACCOUNT_SETTINGS);
        settings.findViewById(R.id.change_password).performClick();
        ShadowLooper.idleMainLooper();
        ChangePasswordFragment screen = (ChangePasswordFragment) settings.getSupportFragmentManager()
                .findFragmentById(R.id.content);
        String before = screen.getCurrentUser().getPassword();
        ((EditText) settings.findViewById(R.id.old_password)).setText("not my password");
        ((EditText) settings.findViewById(R.id.new_password)).setText("new account password");
        ((EditText) settings.findViewById(R.id.confirm_new_password)).setText("new account password");
        shadowOf(settings).clickMenuItem(R.id.action_save);
        TestHosts.waitFor("the wrong password refused", () -> alertTitled(R.string.error_generic_title));
        assertEquals(before, screen.getCurrentUser().getPassword());
    }

    /**
     * The security switches and the remember-passphrase time are kept in the prefs; "5 minutes" keeps the entered
     * passphrase (encrypted with the account's password key pair), "Never" keeps none.
     */
    @Test
    public void security_switchesAndRememberPassphrase() throws Exception {
        TestHosts.signUpAndLogIn(app, "kate@example.com");
        TestHosts.uploadPasswordKeys(app);
        TestHosts.<SmeUser>call(cb -> userApi.syncAccountInfo(cb));
        TestHosts.waitFor("the password key pair", () -> SecureMyEmailApplication.get(app).getAccountPrivateKey() != null);
        SettingsActivity settings = settings(SettingsFragment.ID_SECURITY_SETTINGS);
        settings.findViewById(R.id.always_encrypt_switch).performClick();
        assertFalse(new AppSettings(app).getSecuritySettings().isAlwaysEncryptMessages());
        assertTrue(new AppSettings(app).getSecuritySettings().isAlwaysSignMessages());

        settings.findViewById(R.id.remember_passphrase).performClick();
        ShadowLooper.idleMainLooper();
        ListView times = settings.findViewById(R.id.remember_passphrase_list);
        shadowOf(times).populateItems();
        View never = times.getChildAt(0);
        assertEquals(app.getString(R.string.never_), ((TextView) never.findViewById(R.id.value)).getText().toString());
        assertEquals(app.getString(R.string.never_desc), ((TextView) never.findViewById(R.id.optional_desc)).getText().toString());
        shadowOf(times).performItemClick(2);
        assertEquals(300000L, new AppSettings(app).getSecuritySettings().getRememberPassphraseTime());
        new AppSettings(app).updatePassphraseForKeyId(7L, PASSPHRASE);
        assertEquals(PASSPHRASE, new AppSettings(app).getPassphraseForKeyId(7L));
        shadowOf(times).performItemClick(0);
        AppSettings stored = new AppSettings(app);
        assertEquals(-1L, stored.getSecuritySettings().getRememberPassphraseTime());
        stored.updatePassphraseForKeyId(7L, PASSPHRASE);
        assertNull(stored.getPassphraseForKeyId(7L));

        settings.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.never_desc), ((TextView) settings.findViewById(R.id.rememberPassphraseText)).getText().toString());
    }

    /**
     * Share the key's fingerprint and public key (by e-mail: compose opens with the key attached), delete the
     * secret key at the backend, delete an inactive key.
     */
    @Test
    public void advanced_shareKey_deleteSecretKeyAtBackend_deleteInactiveKey() throws Exception {
        Key old = userWithUploadedKey("judy@example.com");
        Key key = userWithUploadedKey(null);

        SettingsActivity settings = settings(SettingsFragment.ID_ADVANCED_SETTINGS);
        settings.findViewById(R.id.share_key).performClick();
        TestHosts.waitFor("the key shown", () -> settings.findViewById(R.id.key_content) != null
                && key.getContent().equals(((TextView) settings.findViewById(R.id.key_content)).getText().toString()));
        assertEquals(KeyHelpers.formatKeyFingerprint(key.getFingerprint()),
                ((TextView) settings.findViewById(R.id.fingerprint_view)).getText().toString());
        shadowOf(settings).clickMenuItem(R.id.action_email);
        Intent compose = shadowOf(settings).getNextStartedActivity();
        assertEquals(EmailComposeActivity.class.getName(), compose.getComponent().getClassName());
        Email email = Parcels.unwrap(compose.getParcelableExtra("arg_email_send_to_recipient"));
        assertEquals(key.getContent(), FileUtils.readFileToString(new File(email.getAttachments().get(0).getFilename()), StandardCharsets.UTF_8));
        // the compose screen opens with no recipient, the share screen's subject and text, the key file attached
        EmailComposeActivity composer = Robolectric.buildActivity(EmailComposeActivity.class, compose).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("", ((TextView) composer.findViewById(R.id.toEmailEditText)).getText().toString());
        assertEquals(email.getSubject(), ((TextView) composer.findViewById(R.id.subjectEditText)).getText().toString());
        assertTrue(((TextView) composer.findViewById(R.id.messageEditText)).getText().toString()
                .contains("Fingerprint\n\n" + KeyHelpers.formatKeyFingerprint(key.getFingerprint()).trim()));
        ViewGroup attachments = composer.findViewById(R.id.attachmentsView);
        assertEquals(1, attachments.getChildCount());
        assertEquals("publickey.judy@example.com.asc",
                ((TextView) attachments.getChildAt(0).findViewById(R.id.attachmentFileName)).getText().toString());

        settings.onBackPressed();
        ShadowLooper.idleMainLooper();
        settings.findViewById(R.id.delete_secret_key).performClick();
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        TestHosts.waitFor("the secret key deleted", () -> alertMessaged(R.string.delete_secret_key_success_message));
        try {
            TestHosts.<Key>call(cb -> keyApi.getActivePrivateKeyFromServer(cb));
            fail("the secret key is still at the backend");
        } catch (SmeException expected) {
            // DELETE /keys/{id}
        }
        assertEquals(Key.KEY_TYPE_PUBLIC, storedKey(key.getKeyId(), Key.KEY_TYPE_PUBLIC).getKeyType());
        assertNull(storedKey(key.getKeyId(), Key.KEY_TYPE_PRIVATE).getServerKeyId());

        settings.findViewById(R.id.manage_keys).performClick();
        ShadowLooper.idleMainLooper();
        ListView inactive = settings.findViewById(R.id.inactive_keys_list);
        TestHosts.waitFor("the inactive key listed", () -> rowOf(inactive, old) >= 0);
        assertEquals(-1, rowOf(inactive, key));
        shadowOf(inactive).populateItems();
        inactive.getChildAt(rowOf(inactive, old)).findViewById(R.id.deleteKeyButton).performClick();
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        TestHosts.waitFor("the inactive key deleted", () -> rowOf(inactive, old) < 0);
        assertNull(KeyHelpers.getKeyPairForKeyId(app, old.getKeyId()));
        assertTrue(KeyHelpers.containtsPrivateKey(app, key.getKeyId()));
    }

    /** Leaving the share-key screen while the key loads, the key pair not on this device: the app goes on. */
    @Test
    public void shareKey_leftWhileLoading_thenTheLoadFails() throws Exception {
        TestHosts.signUpAndLogIn(app, "pia@example.com");
        SmeUser user = TestHosts.call(cb -> userApi.getAccountInfo(cb));
        new PgpKeyContentValues().putSmeUserId(user.getSmeId()).putKeyId(4711L).putKeyType(Key.KEY_TYPE_PUBLIC)
                .putIsActive(true).putPurpose(Key.KEY_PURPOSE_EMAIL).insert(app.getContentResolver());
        SettingsActivity settings = settings(SettingsFragment.ID_ADVANCED_SETTINGS);
        AtomicReference<Throwable> crash = new AtomicReference<>();
        RxJavaPlugins.setErrorHandler(crash::set);   // on a device an error the callback throws ends the app
        CountDownLatch keyLoads = new CountDownLatch(1);
        ThreadPoolExecutor io = TestHosts.oneWorker();
        try {
            io.submit(() -> {
                keyLoads.await();
                return null;
            });
            settings.findViewById(R.id.share_key).performClick();
            settings.getSupportFragmentManager().executePendingTransactions();
            Fragment screen = settings.getSupportFragmentManager().findFragmentById(R.id.content);
            Dialog loading = ShadowDialog.getLatestDialog();
            settings.onBackPressed();
            TestHosts.waitFor("the screen left", () -> screen.getContext() == null);
            keyLoads.countDown();
            TestHosts.waitFor("the load failed", () -> !loading.isShowing());
            ShadowLooper.idleMainLooper();
        } finally {
            RxJavaPlugins.reset();
            io.shutdownNow();
        }
        assertNull(crash.get());
        assertTrue(settings.findViewById(R.id.share_key).isShown());
    }

    /**
     * A logged-in user (signed up first when an address is given) whose new key the app generated and uploaded, its
     * secret key at the backend too, the account synced again as the next session does.
     */
    private Key userWithUploadedKey(String email) throws Exception {
        if (email != null) {
            TestHosts.signUpAndLogIn(app, email);
        }
        SmeUser user = TestHosts.call(cb -> userApi.getAccountInfo(cb));
        Key key = TestHosts.call(KEY_SECONDS, cb -> keyApi.generateAndUploadKey(user, PASSPHRASE, cb));
        TestHosts.<SmeUser>call(cb -> userApi.getAccountInfo(cb));
        TestHosts.<Key>call(cb -> userApi.uploadSecretKey(631139040L, cb));
        TestHosts.<SmeUser>call(cb -> userApi.getAccountInfo(cb));
        return key;
    }

    private SettingsActivity settings(int screen) {
        Intent intent = new Intent(app, SettingsActivity.class).putExtra("arg_fragment", screen);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The list row showing this key, or -1. */
    private static int rowOf(ListView list, Key key) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (key.getKeyId().equals(new Key((PgpKeyCursor) list.getAdapter().getItem(i)).getKeyId())) {
                return i;
            }
        }
        return -1;
    }

    /** The text of the latest toast, also of the app's own toast views. */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() == null ? ShadowToast.getTextOfLatestToast() : textIn(toast.getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = textIn(((ViewGroup) view).getChildAt(i));
            if (text != null && !text.isEmpty()) {
                return text;
            }
        }
        return null;
    }

    /** The stored key of this id and type. */
    private Key storedKey(long keyId, String type) {
        try (PgpKeyCursor cursor = new PgpKeySelection().keyId(keyId).and().keyType(type).query(app.getContentResolver())) {
            assertTrue(cursor.moveToFirst());
            return new Key(cursor);
        }
    }

    private boolean alertMessaged(int message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView messageView = dialog instanceof AlertDialog && dialog.isShowing() ? dialog.findViewById(android.R.id.message) : null;
        return messageView != null && app.getString(message).contentEquals(messageView.getText());
    }

    private static void clickLatestDialog(int which) {
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    private boolean alertTitled(int title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView titleView = dialog instanceof AlertDialog && dialog.isShowing() ? dialog.findViewById(R.id.alertTitle) : null;
        return titleView != null && app.getString(title).contentEquals(titleView.getText());
    }
}

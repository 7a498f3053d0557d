package com.bellano.dorvono.serviceapi.pgp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bellano.dorvono.R;
import com.bellano.dorvono.TestHosts;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.model.VerificationStatus;
import com.bellano.dorvono.model.pgp.DecryptedPgpMessage;
import com.bellano.dorvono.provider.generated.pgpkey.PgpKeyCursor;
import com.bellano.dorvono.provider.generated.pgpkey.PgpKeySelection;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.tasks.taskqueue.PasswordKeyTaskService;
import com.bellano.dorvono.ui.activities.NewAccountSetupActivity;
import com.bellano.dorvono.ui.activities.SettingsActivity;
import com.bellano.dorvono.ui.fragments.account.NewProfileFragment;
import com.bellano.dorvono.ui.fragments.account.UploadSecretKeyFragment;
import com.bellano.dorvono.ui.fragments.settings.SettingsFragment;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.pgp.CryptoHelpers;
import com.bellano.dorvono.utils.pgp.KeyHelpers;
import com.elralin.pgp.KeyPairInformation;
import com.elralin.pgp.exceptions.WrongPasswordException;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReference;

import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The PGP key jobs with the app's own 4096-bit RSA keys (slow: each test generates as few as it needs), a user
 * signed up and logged in at the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyJobsTest {
    private static final String PASSPHRASE = "secret passphrase 1";
    private static final int KEY_SECONDS = 180;

    @Rule
    public final TestHosts.Hosts hosts = new TestHosts.Hosts();
    private final Context app = hosts.app;

    private KeyApi keyApi;

    @Before
    public void setUp() throws Exception {
        keyApi = new KeyApi(app);
    }

    /** Setup state 1 generates and uploads the key, then the private key; settings regenerate replaces it. */
    @Test
    public void setupGeneratesAndUploadsKey_andRegenerateRevokesAndReplacesIt() throws Exception {
        String email = "erin@example.com";
        logInNewUser(email);

        NewAccountSetupActivity setup = Robolectric.buildActivity(NewAccountSetupActivity.class).setup().get();
        enterPassphrase(setup, PASSPHRASE);
        shadowOf(setup).clickMenuItem(R.id.action_next);
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        TestHosts.waitFor("the key generated and uploaded", KEY_SECONDS, () -> shown(setup) instanceof UploadSecretKeyFragment);

        Key first = publicKeyAtBackend(email);
        assertEquals(first.getContent(), storedKey(first.getKeyId(), Key.KEY_TYPE_PUBLIC).getContent());
        assertTrue(KeyHelpers.getKeyPairForKeyId(app, first.getKeyId()).checkPassword(PASSPHRASE));

        setup.findViewById(R.id.upload_secret_key_button).performClick();
        TestHosts.waitFor("the upload confirmed", () -> alertTitled(R.string.upload_successful));
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        TestHosts.waitFor("the next setup step", () -> shown(setup) instanceof NewProfileFragment);
        Key secret = TestHosts.call(cb -> keyApi.getActivePrivateKeyFromServer(cb));
        assertEquals(first.getKeyId(), secret.getKeyId());
        assertTrue(secret.getContent().contains("PGP PRIVATE KEY BLOCK"));

        Intent regenerate = new Intent(app, SettingsActivity.class).putExtra("arg_fragment", SettingsFragment.ID_REGENERATE_KEYS);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, regenerate).setup().get();
        enterPassphrase(settings, "secret passphrase 2");
        settings.findViewById(R.id.regenerate_keys_button).performClick();
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        TestHosts.waitFor("the upload offer", KEY_SECONDS,
                () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.upload_button) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.upload_button).performClick();
        TestHosts.waitFor("the upload confirmed", () -> alertTitled(R.string.title_uploading_secret_key_success));

        Key second = publicKeyAtBackend(email);
        assertNotEquals(first.getKeyId(), second.getKeyId());
        assertTrue("the old key is not revoked", KeyHelpers.getKeyPairForKeyId(app, first.getKeyId()).isRevoked());
        assertFalse(KeyHelpers.getKeyPairForKeyId(app, second.getKeyId()).isRevoked());
        assertTrue(storedKey(second.getKeyId(), Key.KEY_TYPE_PUBLIC).getIsActive());
        assertFalse(storedKey(first.getKeyId(), Key.KEY_TYPE_PUBLIC).getIsActive());
        assertEquals(second.getKeyId(), TestHosts.<Key>call(cb -> keyApi.getActivePrivateKeyFromServer(cb)).getKeyId());
    }

    /** On the regenerate keys screen the info button and the learn-more text both open the regenerate info. */
    @Test
    public void regenerateScreen_infoButtonAndLearnMoreShowTheRegenerateInfo() throws Exception {
        logInNewUser("hana@example.com");
        Intent regenerate = new Intent(app, SettingsActivity.class).putExtra("arg_fragment", SettingsFragment.ID_REGENERATE_KEYS);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, regenerate).setup().get();
        for (int id : new int[] {R.id.regenerate_info_button, R.id.regenerate_keys_learn_more_textview}) {
            settings.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue("no regenerate info after clicking " + app.getResources().getResourceEntryName(id),
                    alertTitled(R.string.regenerate_info_title));
            latestAlert().dismiss();
        }
    }

    /** The account sync queues the password key, the service generates and uploads it; the next sync finds it. */
    @Test
    public void accountSyncQueuesPasswordKey_serviceGeneratesAndUploadsIt() throws Exception {
        logInNewUser("gail@example.com");
        SecureMyEmailApplication application = SecureMyEmailApplication.get(app);
        AtomicReference<Intent> queued = new AtomicReference<>();
        TestHosts.waitFor("the password key queued", () -> queued.updateAndGet(i -> i != null ? i : shadowOf(application).getNextStartedService()) != null);
        Intent started = queued.get();
        assertEquals(PasswordKeyTaskService.class.getName(), started.getComponent().getClassName());

        ServiceController<PasswordKeyTaskService> service =
                Robolectric.buildService(PasswordKeyTaskService.class, started).create().startCommand(0, 1);
        TestHosts.waitFor("the queue done", KEY_SECONDS, () -> shadowOf(service.get()).isStoppedBySelf());
        TestHosts.waitFor("both halves uploaded", () -> {
            try (PgpKeyCursor keys = new PgpKeySelection().keyId(application.getAccountPublicKey().getKeyId()).and()
                    .purpose("password").and().serverKeyIdGt(0).query(app.getContentResolver())) {
                return keys.getCount() == 2;
            }
        });
        Key.List atBackend = TestHosts.call(cb -> keyApi.getPasswordKeys(cb));
        assertEquals(2, atBackend.size());
        Key generated = application.getAccountPublicKey();
        for (Key key : atBackend) {
            assertEquals(generated.getKeyId(), key.getKeyId());
        }

        // the cached passphrase is kept encrypted with it
        AppSettings settings = new AppSettings(app);
        settings.updatePassphraseForKeyId(42L, PASSPHRASE);
        assertFalse(settings.getSetting("passphrase_42", "").contains(PASSPHRASE));
        assertEquals(PASSPHRASE, settings.getPassphraseForKeyId(42L));

        // a later session takes the pair from the backend and queues nothing
        application.setAccountPublicKey(null);
        TestHosts.<SmeUser>call(cb -> new UserApi(app).getAccountInfo(cb));
        TestHosts.waitFor("the pair taken from the backend", () -> application.getAccountPublicKey() != null);
        assertEquals(generated.getKeyId(), application.getAccountPublicKey().getKeyId());
        assertNull(shadowOf(application).getNextStartedService());
    }

    /** The app's sign+encrypt of a message, then the viewer's decrypt+verify; a wrong passphrase is the library's own error. */
    @Test
    public void signAndEncryptThenDecryptAndVerify_wrongPassphraseIsWrongPasswordException() throws Exception {
        SmeUser user = logInNewUser("hank@example.com");
        Key key = TestHosts.call(KEY_SECONDS, cb -> keyApi.generateKey(user, PASSPHRASE, cb, null));
        MimeMessage message = new MimeMessage(Session.getInstance(new Properties()));
        message.setText("Meet me at noon.", "UTF-8");
        message.saveChanges();
        KeyPairInformation[] recipients = KeyHelpers.getAllRecipientKeyPairs(app, new ArrayList<>(List.of(key)));
        try {
            CryptoHelpers.signAndEncryptMessage(app, message, key.getKeyId(), "wrong passphrase", recipients);
            fail("signed with a wrong passphrase");
        } catch (WrongPasswordException expected) {
            // the signing key's passphrase is checked
        }
        File encrypted = new File(app.getFilesDir(), "received.asc");
        FileUtils.writeStringToFile(encrypted, CryptoHelpers.signAndEncryptMessage(app, message, key.getKeyId(), PASSPHRASE, recipients),
                StandardCharsets.UTF_8);

        EncryptionApi encryptionApi = new EncryptionApi(app);
        AtomicReference<Object> outcome = new AtomicReference<>();
        EncryptionApi.DecryptionHandler handler = new EncryptionApi.DecryptionHandler() {
            @Override
            public void decryptionComplete(DecryptedPgpMessage decrypted) {
                outcome.set(decrypted);
            }

            @Override
            public void decryptionFailed(Throwable throwable) {
                outcome.set(throwable);
            }
        };
        encryptionApi.doDecryptAndVerifyData(encrypted.getPath(), PASSPHRASE, handler);
        TestHosts.waitFor("the decryption", () -> outcome.get() != null);
        DecryptedPgpMessage decrypted = (DecryptedPgpMessage) outcome.get();
        assertEquals(VerificationStatus.VERIFICATION_STATUS_VERIFIED, decrypted.getVerificationStatus());
        assertTrue(FileUtils.readFileToString(new File(decrypted.getPlainTextFileName()), StandardCharsets.UTF_8)
                .contains("Meet me at noon."));

        outcome.set(null);
        encryptionApi.doDecryptAndVerifyData(encrypted.getPath(), "wrong passphrase", handler);
        TestHosts.waitFor("the failed decryption", () -> outcome.get() != null);
        assertTrue("not reported as a wrong passphrase: " + outcome.get(), outcome.get() instanceof WrongPasswordException);
    }

    private SmeUser logInNewUser(String email) throws Exception {
        TestHosts.signUpAndLogIn(app, email);
        return TestHosts.call(cb -> new UserApi(app).getAccountInfo(cb));
    }

    /** The app's stored key of this id and type. */
    private Key storedKey(long keyId, String type) {
        try (PgpKeyCursor cursor = new PgpKeySelection().keyId(keyId).and().keyType(type).query(app.getContentResolver())) {
            assertTrue("no " + type + " key " + keyId + " stored", cursor.moveToFirst());
            return new Key(cursor);
        }
    }

    private Key publicKeyAtBackend(String email) throws Exception {
        return TestHosts.call(cb -> keyApi.getPublicKeyByEmailAddress(email, cb));
    }

    private static void enterPassphrase(Activity activity, String passphrase) {
        ((EditText) activity.findViewById(R.id.secret_passphrase)).setText(passphrase);
        ((EditText) activity.findViewById(R.id.confirm_secret_passphrase)).setText(passphrase);
    }

    private static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static AlertDialog latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog ? (AlertDialog) dialog : null;
    }

    private boolean alertTitled(int title) {
        AlertDialog alert = latestAlert();
        TextView titleView = alert == null || !alert.isShowing() ? null : alert.findViewById(R.id.alertTitle);
        return titleView != null && app.getString(title).contentEquals(titleView.getText());
    }

    private static void clickLatestDialog(int which) {
        ShadowLooper.idleMainLooper();
        latestAlert().getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }
}

/*
 * Robolectric tests open SettingsActivity screens for a logged-in user and check what they store.
 * The signature screen writes to AppSettings and to the e-mail account rows, and the notifications
 * screen updates prefs and the installation's channels at the backend. Each test builds the
 * activity through openSettings, acts on its views, and then polls with TestHosts.waitFor for
 * asynchronous saves or backend updates. Backend state is read by sending an empty PUT for the
 * installation over OkHttp, and channels are compared as sets so their order does not matter.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.TestHosts;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.model.settings.NotificationSettings;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.network.responses.Installation;
import com.bellano.dorvono.provider.generated.emailaccount.EmailAccountCursor;
import com.bellano.dorvono.provider.generated.emailaccount.EmailAccountSelection;
import com.bellano.dorvono.push.SmeMessagingService;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.activities.SettingsActivity;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screens of a logged-in user (SettingsActivity with the arg_fragment the settings list passes). */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * The address the rule signs in; it is also one of the two e-mail account rows on the
     * signature screen.
     */
    private static final String ME = "sam@example.com";

    /**
     * Signs ME in before each test and provides the application and the backend address used
     * below.
     */
    @Rule
    public final TestHosts.Hosts hosts = new TestHosts.Hosts().signedIn(ME);
    private final SecureMyEmailApplication app = hosts.app;

    @Test
    public void signature_savedGlobally_thenPerAccount() throws Exception {
        // A second e-mail account is added at the backend so that the per-account view has two
        // rows, ME and the work address.
        SmeUser me = new UserUtil(app).getCurrentuser();
        EmailAccount work = new EmailAccount();
        work.setEmail("sam@work.example");
        TestHosts.<EmailAccount>call(cb -> new UserApi(app).addNewEmailAccount(work, me.getId(), cb));

        // Global mode: text typed in the global field is saved when back is pressed, the signature
        // type becomes global, and the activity finishes.
        SettingsActivity settings = openSettings(SettingsFragment.ID_EDIT_SIGNATURE);
        EditText global = settings.findViewById(R.id.edit_global_signature_text);
        global.setText("Sam, sent securely");
        settings.onBackPressed();
        idle();
        AppSettings appSettings = new AppSettings(app);
        assertEquals("global", appSettings.getSignatureType());
        assertEquals("Sam, sent securely", appSettings.getGlobalSignature());
        assertTrue(settings.isFinishing());

        // again: the global signature is shown; switch to one signature per account and sign the work address
        settings = openSettings(SettingsFragment.ID_EDIT_SIGNATURE);
        assertEquals("Sam, sent securely", ((EditText) settings.findViewById(R.id.edit_global_signature_text)).getText().toString());
        ((LinearLayout) settings.findViewById(R.id.signature_settings_view)).getChildAt(1).performClick();
        signatureRows(settings).get("sam@work.example").setText("Sam at work");
        SettingsActivity perAccount = settings;
        perAccount.onBackPressed();
        // Saving per-account signatures is asynchronous, so the test waits for the activity to
        // finish; then the type is individual, the work row holds its text and ME's row an empty
        // string.
        TestHosts.waitFor("signatures saved", perAccount::isFinishing);
        assertEquals("individual", appSettings.getSignatureType());
        assertEquals("Sam at work", signatureOf("sam@work.example"));
        assertEquals("", signatureOf(ME));

        // the per-account signatures come back from the e-mail accounts on the next visit
        Map<String, EditText> rows = signatureRows(openSettings(SettingsFragment.ID_EDIT_SIGNATURE));
        // A fresh screen reads the signatures back from the e-mail account rows.
        assertEquals("Sam at work", rows.get("sam@work.example").getText().toString());
        assertEquals("", rows.get(ME).getText().toString());
    }

    @Test
    public void notifications_switchOnInvites_subscribesTheInstallationAtTheBackend() throws Exception {
        // invites were switched off before; FCM hands the app its device token: the installation is registered
        AppSettings appSettings = new AppSettings(app);
        // Invites are off when the token arrives, so the first registration carries only the other
        // three channels.
        appSettings.setNotificationSettings(new NotificationSettings(false, true, true));
        // Handing the messaging service a token starts the installation registration; the wait
        // polls the backend until this device's record exists.
        SmeMessagingService messaging = Robolectric.buildService(SmeMessagingService.class).create().get();
        messaging.onNewToken("fcm-token-sam");
        String deviceId = Installation.getCurrentInstallation(app).getDeviceId();
        TestHosts.waitFor("installation registered", () -> installationAtBackend(deviceId) != null);
        assertEquals(new HashSet<>(Arrays.asList("renewal", "keys", "accepted")), channels(installationAtBackend(deviceId)));

        SettingsActivity settings = openSettings(SettingsFragment.ID_NOTIFICATIONS_SETTINGS);
        // The switch starts unchecked from the prefs set above; one click turns invites on in
        // prefs synchronously and, asynchronously, adds invited to the installation's channels,
        // while the device token stays the one delivered.
        Switch invites = settings.findViewById(R.id.invite_received_switch);
        assertFalse(invites.isChecked());
        invites.performClick();
        assertTrue(appSettings.getNotificationSettings().isInviteRequestReceived());
        Set<String> expected = new HashSet<>(Arrays.asList("renewal", "keys", "accepted", "invited"));
        TestHosts.waitFor("invites channel at the backend", () -> expected.equals(channels(installationAtBackend(deviceId))));
        assertEquals("fcm-token-sam", installationAtBackend(deviceId).get("device_token").getAsString());
    }

    /**
     * Builds the activity on the chosen screen, runs it to resumed, and idles the main looper so
     * the fragment's posted work is done.
     */
    private SettingsActivity openSettings(int fragment) {
        Intent intent = new Intent(app, SettingsActivity.class).putExtra("arg_fragment", fragment);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The per-account signature fields shown, by e-mail address. */
    private static Map<String, EditText> signatureRows(SettingsActivity settings) throws Exception {
        // Waits for two adapter items (ME and the work address); the list is then measured and
        // laid out at 1000 by 2000 so that its rows are created as child views.
        RecyclerView list = settings.findViewById(R.id.per_email_signature_recyclerview);
        TestHosts.waitFor("a row per e-mail account", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        Map<String, EditText> rows = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row holds the address as its first child and the signature field as its second;
            // rows are keyed by the address text.
            LinearLayout row = (LinearLayout) list.getChildAt(i);
            rows.put(((TextView) row.getChildAt(0)).getText().toString(), (EditText) row.getChildAt(1));
        }
        return rows;
    }

    /** The signature in the e-mail account's row of the app's database. */
    private String signatureOf(String email) {
        // Looks up the account row by address; a missing row fails with the address as its
        // message.
        EmailAccountSelection where = new EmailAccountSelection();
        where.email(email);
        EmailAccountCursor row = where.query(app.getContentResolver());
        assertTrue(email, row.moveToFirst());
        String signature = row.getEmailSignature();
        row.close();
        return signature;
    }

    /** The installation as the stand-in keeps it (an empty update answers with the stored record). */
    private JsonObject installationAtBackend(String deviceId) {
        // A non-success reply returns null, so waitFor keeps polling; an IO error fails the test.
        Request request = new Request.Builder().url(hosts.backend.baseUrl() + "installation/" + deviceId)
                .put(RequestBody.create(MediaType.get("application/json"), "{}")).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.isSuccessful() ? JsonParser.parseString(response.body().string()).getAsJsonObject() : null;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Collects the channels array into a set, so comparisons ignore order and duplicates.
     */
    private static Set<String> channels(JsonObject installation) {
        Set<String> channels = new HashSet<>();
        installation.getAsJsonArray("channels").forEach(c -> channels.add(c.getAsString()));
        return channels;
    }

    /**
     * Runs the tasks queued on the main looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

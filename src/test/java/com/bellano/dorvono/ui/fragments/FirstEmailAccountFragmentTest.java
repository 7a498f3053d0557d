/*
 * Walks setup state 3 from choosing "Other" through to the main screen and checks what the backend
 * and the app keep afterwards. The test signs up and syncs account info, sets the setup state,
 * then drives NewAccountSetupActivity: it enters the mail password, accepts the
 * unable-to-configure dialog, and fills the manual screen with the local GreenMail IMAP and SMTP
 * ports and the spinner index held in none. It then checks the MainActivity intent and the cleared
 * setup state, reads the servers back from the backend, and compares the current account, its
 * in-memory password and the stored inbox folder.
 */
package com.bellano.dorvono.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bellano.dorvono.R;
import com.bellano.dorvono.TestHosts;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.requests.GetAccountInfoRequest;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.network.responses.EmailServerResponse;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.activities.MainActivity;
import com.bellano.dorvono.ui.activities.NewAccountSetupActivity;
import com.bellano.dorvono.utils.MailUtil;
import com.bellano.dorvono.utils.UserUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Setup state 3, the first e-mail account: "Other", address and password; the backend knows no provider for the
 * domain and the guessed servers do not answer, so the manual settings screen opens, pointed at the GreenMail
 * server, verified, stored at the backend and made the current account.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstEmailAccountFragmentTest {
    /**
     * The account's primary address, used both for the backend sign-up and as the GreenMail user.
     */
    private static final String ME = "me@example.com";
    private static final String MAIL_PASSWORD = "mail-secret";

    /**
     * The rule starts a GreenMail server, the mail server the manual settings point at.
     */
    @Rule
    public final TestHosts.Hosts hosts = new TestHosts.Hosts().mailServer();
    private final SecureMyEmailApplication app = hosts.app;

    @Before
    public void setUp() throws Exception {
        // The GreenMail user must exist before setup verifies the settings, or the mail server
        // login would fail.
        hosts.greenMail.setUser(ME, MAIL_PASSWORD);
    }

    @Test
    public void other_unknownProvider_manualSettingsAtMailServer_becomeTheCurrentAccount() throws Exception {
        TestHosts.signUpAndLogIn(app, ME);
        // The synced account info gives the app the account's primary address, which the setup
        // form shows prefilled.
        TestHosts.<SmeUser>call(cb -> new UserApi(app).syncAccountInfo(cb));
        // The setup activity built next reads this state to decide which step to open at.
        app.getAppSettings().setAccountSetupState(3);

        // Built with no intent, so the activity opens from the stored setup state alone.
        NewAccountSetupActivity setup = Robolectric.buildActivity(NewAccountSetupActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        setup.findViewById(R.id.typeOther).performClick();
        // Idling lets the "Other" choice swap in its form before the fields are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ME, text(setup.findViewById(R.id.email_address)));
        ((EditText) setup.findViewById(R.id.password)).setText(MAIL_PASSWORD);
        shadowOf(setup).clickMenuItem(R.id.action_email_next);
        // The guessed servers do not answer, so the next dialog shown is the unable-to-configure
        // alert.
        TestHosts.waitFor("the unable-to-configure dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button opens the manual settings, which appear after the looper runs.
        shadowOf(Looper.getMainLooper()).idle();

        // the manual settings screen, prefilled with the address and password
        assertEquals(ME, text(setup.findViewById(R.id.incomingUserEditText)));
        ((EditText) setup.findViewById(R.id.incomingHostEditText)).setText("127.0.0.1");
        ((EditText) setup.findViewById(R.id.incomingServerPortEditText)).setText(String.valueOf(hosts.greenMail.getImap().getPort()));
        ((EditText) setup.findViewById(R.id.outgoingServerHostEditText)).setText("127.0.0.1");
        ((EditText) setup.findViewById(R.id.outgoingServerPortEditText)).setText(String.valueOf(hosts.greenMail.getSmtp().getPort()));
        // The same spinner index is used for both the incoming and the outgoing security type.
        int none = 4;
        ((Spinner) setup.findViewById(R.id.incoming_security_type)).setSelection(none);
        ((Spinner) setup.findViewById(R.id.outgoing_security_type)).setSelection(none);
        // action_next verifies the settings at GreenMail and stores them at the backend before the
        // main screen starts.
        shadowOf(setup).clickMenuItem(R.id.action_next);

        TestHosts.waitFor("the main screen", () -> shadowOf(setup).peekNextStartedActivity() != null);
        Intent main = shadowOf(setup).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // arg_is_new_user is true, and the setup state drops to 0 once setup is done.
        assertTrue(main.getBooleanExtra("arg_is_new_user", false));
        assertEquals(0, app.getAppSettings().getAccountSetupState());

        // the backend keeps the account's IMAP and SMTP servers
        EmailAccount primary = TestHosts.<SmeUser>call(cb -> new GetAccountInfoRequest().getAccountInfo(cb)).getPrimaryEmail();
        List<String> servers = new ArrayList<>();
        for (EmailServerResponse server : primary.getEmailServersResponse()) {
            servers.add(server.getServerType() + " " + server.getHost() + ":" + server.getPort());
        }
        // The list goes in the failure message, so a miss shows every server the backend holds.
        assertTrue(servers.toString(), servers.contains("imap 127.0.0.1:" + hosts.greenMail.getImap().getPort()));
        assertTrue(servers.toString(), servers.contains("smtp 127.0.0.1:" + hosts.greenMail.getSmtp().getPort()));

        // the primary address is the current account, signed in at the mail server with its folders stored
        long accountId = new UserUtil(app).getCurrentuser().getPrimaryEmail().getId();
        // The current account id equals the primary address's id from the stored user.
        assertEquals(Long.valueOf(accountId), app.getAppSettings().getCurrentEmailAccountId());
        assertEquals(MAIL_PASSWORD, MailUtil.getInstance().getEmailSettings().getIncomingPassword());
        // The stored folder list includes the inbox GreenMail reported, by its full name.
        assertEquals("INBOX", MailUtil.getInstance().getSmeFolderList().getInboxFolder().getFullName());
    }

    private static String text(View view) {
        // The cast assumes the view is a TextView; an EditText passes since it extends TextView.
        return ((TextView) view).getText().toString();
    }
}

/*
 * Follows a draft saved on the compose screen while offline through to the mail server. With
 * GreenMail stopped and the network reported as disconnected, confirming the save on Back puts the
 * draft on SaveEmailTaskService's queue. Running the started service then leaves the draft queued
 * and NetworkChangeReceiver enabled. GreenMail is restarted on the same ports, the network is
 * restored and CONNECTIVITY_ACTION is broadcast, which leads to a second start that stores the
 * draft in the Drafts folder, empties the queue and disables the receiver again. runStartedService
 * runs each start that the app requested.
 */
package com.bellano.dorvono.tasks.taskqueue;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.bellano.dorvono.R;
import com.bellano.dorvono.TestHosts;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.receivers.NetworkChangeReceiver;
import com.bellano.dorvono.ui.activities.EmailComposeActivity;
import com.icegreen.greenmail.store.StoredMessage;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A draft saved on the compose screen while the mail server can't be reached: the screen puts it on the drafts
 * queue, whose service finds no network and turns the network listener on; once the network is back,
 * CONNECTIVITY_CHANGE reaches NetworkChangeReceiver, whose service saves the draft to the mail server's Drafts folder.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveEmailTaskServiceTest {
    /**
     * The mailbox owner: the account configured against GreenMail and the user re-added on the
     * restarted server.
     */
    private static final String ME = "me@example.com";

    @Rule
    public final TestHosts.Hosts hosts = new TestHosts.Hosts().mailServer();
    private final SecureMyEmailApplication app = hosts.app;

    @Test
    public void draftSavedOffline_isQueued_andSavedToDraftsWhenTheNetworkIsBack() throws Exception {
        // The account is configured while the server is still up, before its ports are read and it
        // is stopped.
        TestHosts.mailAccount(app, hosts.greenMail, ME, "mail-secret");
        // The ports are saved so that the restarted server listens where the account expects it.
        int smtp = hosts.greenMail.getSmtp().getPort();
        int imap = hosts.greenMail.getImap().getPort();
        hosts.greenMail.stop();
        // Earlier service starts are cleared, so runStartedService sees only the ones the draft
        // causes.
        shadowOf(app).clearStartedServices();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so it can be restored once the server is back.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        // the user writes a message (encryption switched off), presses Back and saves it to drafts
        EmailComposeActivity composer = Robolectric.buildActivity(EmailComposeActivity.class, new Intent(app, EmailComposeActivity.class)).setup().get();
        ((EditText) composer.findViewById(R.id.toEmailEditText)).setText("bob@example.com,");
        ((EditText) composer.findViewById(R.id.subjectEditText)).setText("Unfinished thoughts");
        ((EditText) composer.findViewById(R.id.messageEditText)).setText("To be continued");
        composer.findViewById(R.id.encryptCheckbox).performClick();
        composer.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the confirm button posts, so the draft is handed off and the activity
        // finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(composer.isFinishing());

        // A separate service instance used only to read its queue; that queue already sees the
        // draft the composer added, so the queue is not per instance.
        SaveEmailTaskQueue queue = Robolectric.buildService(SaveEmailTaskService.class).create().get().queue;
        TestHosts.waitFor("the draft queued", () -> queue.size() == 1);
        // The first run finds no network: it keeps the draft queued and enables the receiver, as
        // the next two assertions check.
        runStartedService();
        ComponentName receiver = new ComponentName(app, NetworkChangeReceiver.class);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(receiver));
        assertEquals(1, queue.size());

        // the mail server is back on its ports with the mailbox it keeps (GreenMail's stop() drops it), and the network
        hosts.greenMail = new GreenMail(new ServerSetup[] {
                new ServerSetup(smtp, "127.0.0.1", ServerSetup.PROTOCOL_SMTP),
                new ServerSetup(imap, "127.0.0.1", ServerSetup.PROTOCOL_IMAP)});
        // The new server starts empty, so the user and the Drafts mailbox are created again before
        // the save arrives.
        hosts.greenMail.start();
        hosts.greenMail.getManagers().getImapHostManager().createMailbox(hosts.greenMail.setUser(ME, "mail-secret"), "Drafts");
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The broadcast reaches NetworkChangeReceiver, which requests a service start; idling
        // delivers it, and the next line runs that start.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        runStartedService();

        // The save runs asynchronously, so waitFor polls the server's Drafts folder until the
        // message appears.
        TestHosts.waitFor("the draft on the server", () -> !drafts().isEmpty());
        assertEquals("Unfinished thoughts", drafts().get(0).getMimeMessage().getSubject());
        TestHosts.waitFor("the queue emptied", () -> queue.size() == 0);
        // With the queue empty, the receiver is disabled again.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(receiver));
    }

    /** Runs the SaveEmailTaskService start the app asked for, as the system would. */
    private SaveEmailTaskService runStartedService() {
        // Takes the oldest requested start and fails if it is not SaveEmailTaskService.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(SaveEmailTaskService.class.getName(), start.getComponent().getClassName());
        return Robolectric.buildService(SaveEmailTaskService.class, start).create().startCommand(0, 1).get();
    }

    private List<StoredMessage> drafts() {
        // Messages in the Drafts folder of the user on the current GreenMail server.
        return hosts.greenMail.getManagers().getImapHostManager().getFolder(hosts.greenMail.getUserManager().getUser(ME), "Drafts").getMessages();
    }
}

package com.bellano.dorvono.tasks.taskqueue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.bellano.dorvono.TestHosts;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.receivers.NetworkChangeReceiver;
import com.bellano.dorvono.utils.UserUtil;
import com.icegreen.greenmail.store.StoredMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A draft queued while offline: the queue's service finds no network and turns the network listener on; once the
 * network is back, CONNECTIVITY_CHANGE reaches NetworkChangeReceiver, whose service saves the draft to the mail
 * server's Drafts folder.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveEmailTaskServiceTest {
    private static final String ME = "me@example.com";

    @Rule
    public final TestHosts.Hosts hosts = new TestHosts.Hosts().mailServer();
    private final SecureMyEmailApplication app = hosts.app;

    @Test
    public void draftQueuedOffline_isSavedToDraftsWhenTheNetworkIsBack() throws Exception {
        EmailAccount account = TestHosts.mailAccount(app, hosts.greenMail, ME, "mail-secret");
        shadowOf(app).clearStartedServices();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        // the draft as the compose screen builds it
        Email draft = new Email();
        draft.setSmeUser(new UserUtil(app).getCurrentuser());
        draft.setFromemailaddress(ME);
        draft.addToRecipient("bob@example.com");
        draft.setSubject("Unfinished thoughts");
        draft.setPlainTextDataInTemporaryFile(app, "To be continued");
        draft.setEmailAccountId(account.getId());
        draft.setEncryptionKeys(new ArrayList<>());
        Robolectric.buildService(SaveEmailTaskService.class).create().get().queue
                .add(new SaveEmailToDraftTask(account.getEmailSettings(), draft));
        runStartedService();
        ComponentName receiver = new ComponentName(app, NetworkChangeReceiver.class);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(receiver));
        assertTrue(hosts.greenMail.getManagers().getImapHostManager().getFolder(hosts.greenMail.getUserManager().getUser(ME), "Drafts").getMessages().isEmpty());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        SaveEmailTaskService service = runStartedService();

        TestHosts.waitFor("the draft on the server", () -> !drafts().isEmpty());
        assertEquals("Unfinished thoughts", drafts().get(0).getMimeMessage().getSubject());
        TestHosts.waitFor("the queue emptied", () -> service.queue.size() == 0);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(receiver));
    }

    /** Runs the SaveEmailTaskService start the app asked for, as the system would. */
    private SaveEmailTaskService runStartedService() {
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(SaveEmailTaskService.class.getName(), start.getComponent().getClassName());
        return Robolectric.buildService(SaveEmailTaskService.class, start).create().startCommand(0, 1).get();
    }

    private List<StoredMessage> drafts() {
        return hosts.greenMail.getManagers().getImapHostManager().getFolder(hosts.greenMail.getUserManager().getUser(ME), "Drafts").getMessages();
    }
}

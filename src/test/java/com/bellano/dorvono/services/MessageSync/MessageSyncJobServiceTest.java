package com.bellano.dorvono.services.MessageSync;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.bellano.dorvono.TestHosts;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.provider.generated.email.EmailCursor;
import com.bellano.dorvono.provider.generated.email.EmailSelection;
import com.icegreen.greenmail.util.GreenMailUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The background mail check as JobScheduler runs it: a message that arrived at the mail server is fetched into the
 * provider's inbox and announced in a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageSyncJobServiceTest {
    private static final String ME = "me@example.com";

    @Rule
    public final TestHosts.Hosts hosts = new TestHosts.Hosts().mailServer();
    private final SecureMyEmailApplication app = hosts.app;

    @Test
    public void syncJob_fetchesTheNewMessageIntoTheInbox_andNotifies() throws Exception {
        EmailAccount account = TestHosts.mailAccount(app, hosts.greenMail, ME, "mail-secret");
        GreenMailUtil.sendTextEmail(ME, "alice@example.com", "Lunch today?", "See you at noon", hosts.greenMail.getSmtp().getServerSetup());

        MessageSyncJobService service = Robolectric.buildService(MessageSyncJobService.class).create().get();
        service.onStartJob(null);
        TestHosts.waitFor("the job to finish", () -> shadowOf(service).getIsJobFinished());

        EmailCursor inbox = new EmailSelection().emailAccountId(account.getId()).query(app.getContentResolver());
        assertEquals(1, inbox.getCount());
        inbox.moveToFirst();
        assertEquals("Lunch today?", inbox.getSubject());
        assertEquals("alice@example.com", inbox.getFromemailaddress());
        inbox.close();

        List<Notification> notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, notifications.size());
        assertEquals("Lunch today?", shadowOf(notifications.get(0)).getContentText().toString());
    }
}

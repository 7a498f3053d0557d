package com.bellano.dorvono.services.MessageSync;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.bellano.dorvono.TestHosts;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.provider.generated.email.EmailCursor;
import com.bellano.dorvono.provider.generated.email.EmailSelection;
import com.bellano.dorvono.utils.MailUtil;
import com.icegreen.greenmail.util.GreenMailUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The background mail check as JobScheduler runs it in a process it starts for the job: a message that arrived at the
 * mail server is fetched into the provider's inbox and announced in a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageSyncJobServiceTest {
    private static final String ME = "me@example.com";

    @Rule
    public final TestHosts.Hosts hosts = new TestHosts.Hosts().mailServer();
    private final SecureMyEmailApplication app = hosts.app;

    @Test
    public void syncJob_inAFreshProcess_fetchesTheNewMessageIntoTheInbox_andNotifies() throws Exception {
        EmailAccount account = TestHosts.mailAccount(app, hosts.greenMail, ME, "mail-secret");
        GreenMailUtil.sendTextEmail(ME, "alice@example.com", "Lunch today?", "See you at noon", hosts.greenMail.getSmtp().getServerSetup());
        // the job scheduler starts a new process for the job: the application is created anew, without the old one's
        // password key pair, component and mail session; the database, the settings and the backend are kept
        app.setAccountPublicKey(null);
        app.setAccountPrivateKey(null);
        Field component = SecureMyEmailApplication.class.getDeclaredField("daggerMainComponent");
        component.setAccessible(true);
        component.set(app, null);
        MailUtil.getInstance().reset();
        MailUtil.INSTANCE = null;
        app.onCreate();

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

        // the job's next run, on the same service, fetches what arrived since
        GreenMailUtil.sendTextEmail(ME, "bob@example.com", "Dinner?", "At eight", hosts.greenMail.getSmtp().getServerSetup());
        service.onStartJob(null);
        TestHosts.waitFor("the second message in the inbox", () -> {
            EmailCursor rows = new EmailSelection().emailAccountId(account.getId()).query(app.getContentResolver());
            int count = rows.getCount();
            rows.close();
            return count == 2;
        });
    }
}

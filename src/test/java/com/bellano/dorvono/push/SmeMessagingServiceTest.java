/*
 * Calls SmeMessagingService.onMessageReceived directly with RemoteMessage objects built the way
 * FCM delivers them, for a user that the Hosts rule signs in. An "invited" push must post one
 * notification whose content intent opens MainActivity on the contacts drawer item. A
 * "subscription_update" push must make the app read the account again, so that the shared UserUtil
 * reports an active subscription, and it must post no second notification.
 */
package com.bellano.dorvono.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.bellano.dorvono.TestHosts;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.constants.NavigationConstants;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.ui.activities.MainActivity;
import com.bellano.dorvono.utils.UserUtil;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages delivered to the app's FirebaseMessagingService as FCM delivers them. */
@RunWith(RobolectricTestRunner.class)
public class SmeMessagingServiceTest {
    private static final String ME = "kim@example.com";

    @Rule
    public final TestHosts.Hosts hosts = new TestHosts.Hosts().signedIn(ME);
    /**
     * Java runs field initializers in textual order, so hosts already exists when this line reads
     * hosts.app.
     */
    private final SecureMyEmailApplication app = hosts.app;

    @Test
    public void invitePushOpensContacts_andSubscriptionUpdateRereadsTheAccount() throws Exception {
        // create() runs the service's onCreate, as the system would before delivering a message.
        SmeMessagingService service = Robolectric.buildService(SmeMessagingService.class).create().get();

        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("type", "invited").addData("name", "Bob").addData("message", "Friend request").build());
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        Notification invite = shown.get(0);
        assertEquals("Friend request", shadowOf(invite).getContentTitle().toString());
        assertEquals("You have a new friend request from Bob.", shadowOf(invite).getContentText().toString());
        Intent opens = shadowOf(invite.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        // The -1 default makes a missing extra fail the comparison instead of matching by chance.
        assertEquals(NavigationConstants.NAVDRAWER_ITEM_CONTACTS, opens.getIntExtra("arg_fragment", -1));
        assertEquals("invited", opens.getStringExtra("arg_notification_type"));

        // the account was paid for elsewhere: the push makes the app read the account again
        // the app's UserUtil, the Dagger singleton every screen reads the subscription from
        UserUtil userUtil = new DataApi(app) {
            // The anonymous DataApi subclass exists only to read the inherited userUtil field and
            // hand it out.
            UserUtil appUserUtil() {
                return userUtil;
            }
        }.appUserUtil();
        // The subscription starts out expired, so a later non-expired state can only come from the
        // push.
        assertTrue(userUtil.getSubscription().isExpired());
        hosts.backend.activateSubscription(ME);
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("type", "subscription_update").build());
        // The account is read again asynchronously, so waitFor polls until the subscription is no
        // longer expired.
        TestHosts.waitFor("subscription from GET account", () -> !userUtil.getSubscription().isExpired());
        // The count is still 1: only the invite is shown, and the subscription push adds no
        // notification.
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
    }
}

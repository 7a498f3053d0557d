package com.bellano.dorvono.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.bellano.dorvono.R;
import com.bellano.dorvono.constants.NavigationConstants;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.responses.Installation;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.ContactsApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.activities.MainActivity;
import com.bellano.dorvono.utils.DateUtil;
import com.bellano.dorvono.utils.UserUtil;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class SmeMessagingService  extends FirebaseMessagingService {
    private static final String PUSH_TYPE_SUBSCRIPTION_UPDATE = "subscription_update";
    private static final String PUSH_TYPE_RENEWAL = "renewal";
    private static final String PUSH_TYPE_PUBLIC_KEY_UPDATE = "public_key_update";
    private static final String PUSH_TYPE_PRIVATE_KEY_UPDATE = "private_key_update";
    private static final String PUSH_TYPE_KEY_UPDATE = "key_update";
    public static final String PUSH_TYPE_ACCEPTED = "accepted";
    public static final String PUSH_TYPE_INVITED = "invited";

    public static final String PUSH_TYPE = "type";
    public static final String PUSH_TYPE_GENERIC = "generic";
    public static final String PUSH_NAME = "name";
    public static final String PUSH_MESSAGE = "message";
    public static final String PUSH_ACTION = "action";
    public static final String PUSH_PREFIX = "";
    public static final String PUSH_FRIEND_ID = "friend_id";
    public static final String PUSH_EMAIL = "email";
    public static final String PUSH_EXPIRES_IN = "expires_in";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // There are two types of messages data messages and notification messages. Data messages are handled
        // here in onMessageReceived whether the app is in the foreground or background. Data messages are the type
        // traditionally used with GCM. Notification messages are only received here in onMessageReceived when the app
        // is in the foreground. When the app is in the background an automatically generated notification is displayed.
        // When the user taps on the notification they are returned to the app. Messages containing both notification
        // and data payloads are treated as notification messages. The Firebase console always sends notification
        // messages.

        // If message contains a data payload, send message to handler/extender
        if (remoteMessage.getData().size() > 0) {
            onPushReceive(this.getApplicationContext(), remoteMessage.getData());
        }

        RemoteMessage.Notification notification = remoteMessage.getNotification();
    }
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        sendRegistrationToServer(token);
    }

    /**
     * Stores the device token on the current installation and saves it.
     */
    private void sendRegistrationToServer(String token) {
        Installation install = Installation.getCurrentInstallation(getApplicationContext());
        install.setDeviceToken(token);

        install.saveAsync(getApplicationContext());
    }
    /**
     * Method that can be overridden to customize receiving push notifications.
     */
    protected void onPushReceive(Context context, Map<String,String> data) {

        // Broadcast push, if api available
        String action = (data != null ? data.get("action") : null);
        if (action != null) {

            // Create bundle and broadcast data
            Bundle rawData = new Bundle();
            for (Map.Entry<String, String> entry : data.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                rawData.putString(key, value);
            }
            Intent broadcastIntent = new Intent();
            broadcastIntent.putExtras(rawData);
            broadcastIntent.setAction(action);
            broadcastIntent.setPackage(context.getPackageName());
            context.sendBroadcast(broadcastIntent);
        }


        Notification notification = getNotification(getApplicationContext(), data);
        if (notification != null) {
            NotificationManager.getInstance().showNotification(getApplicationContext(), notification);
        }
    }

    /**
     * Method that can be overridden to customize handling push dismissal.
     *
     * @param context the context of the installation
     * @param intent  the intent that was fired when the notification was dismissed
     */
    protected void onPushDismiss(Context context, Intent intent) {
    }

    /**
     * Method that can be overridden to customize the creation of a notification.
     *
     * @param context the context of the installation
     * @param data    the data received from the push
     * @return a notification if one should be displayed or null if one should not be displayed
     */
    protected Notification getNotification(final Context context, Map<String,String> data) {
        if (!hasCorrectFields(data)) {
            return null;
        }
        String message =  (null != data.get(PUSH_MESSAGE)) ?
                data.get(PUSH_MESSAGE)  :
                context.getString(R.string.app_name);
        String name = null;

        String title;

        // depending on type, the name takes on a different value
        String type = (null != data.get(PUSH_TYPE)) ? data.get(PUSH_TYPE) : PUSH_TYPE_GENERIC;

        String tickerText; //Text that will display briefly in the status bar
        if (null != data.get(PUSH_NAME)) {
            name = data.get(PUSH_NAME);
        }
        switch (type) {
            case PUSH_TYPE_ACCEPTED:     // a friend accepted an invite
                title = message;
                if (!StringUtils.isEmpty( name)) {
                    message = String.format("%s accepted your friend request.",name);
                } else {
                    message = "You have a new friend on SecureMyEmail. Start sending them encrypted email.";
                }
                break;
            case PUSH_TYPE_INVITED:      // a new friend request
                title = message;
                if (!StringUtils.isEmpty( name )) {
                    message = String.format("You have a new friend request from %s.", name);
                } else {
                    message = "You have a new friend request.";
                }
                break;
            case PUSH_TYPE_SUBSCRIPTION_UPDATE:  // subscription_update
                UserApi userApi = new UserApi(context);
                userApi.getSubscriptionInfo();
                return null;
            case PUSH_TYPE_RENEWAL:
                String email =  data.get(PUSH_EMAIL);
                int expiresIn = Integer.parseInt(data.get(PUSH_EXPIRES_IN));
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DATE, expiresIn);
                if (c.getTimeInMillis() > System.currentTimeMillis()) {
                    title = message;
                    message =  "Your service for " + email + " expires soon. " +
                            "If you renew by " + DateUtil.formatLongDate(c.getTime()) + " you won’t lose your secure contacts.";
                } else {
                    UserUtil userUtil = new UserUtil(context);
                    SmeUser currentUser = userUtil.getCurrentuser();
                    if (currentUser != null && currentUser.getEmailAccounts().size() < 1) {
                        title = "Your Service has Expired";
                        message =  "You have 10 days from date of expiration to renew to fully reactivate your account. Click OK to go to Email Settings and renew/reactivate.";
                    }
                    else if (currentUser != null && email != null && email.equals(currentUser.getPrimaryEmail().getEmail())) {
                        title = "Primary Email Expired";
                        message =  "The primary email acts as your account username and is required. Click OK to go to Email Settings and renew it or choose another email as your primary.";
                    } else {
                        title = "An Email Address has Expired";
                        message =  "A non-primary email of yours has expired. Go to Email Settings to renew or remove this email from your account.";
                    }
                }
                break;
            case PUSH_TYPE_KEY_UPDATE:
                ContactsApi contactsApi = new ContactsApi(context);
                contactsApi.syncContactFromServerTask(Long.parseLong(data.get(PUSH_FRIEND_ID)), new DataApi.Callback<SmeUser>() {
                    @Override
                    public void onSuccess(SmeUser result) {
                        Timber.d("Contact key updated.");
                    }
                });
                return null;
            case PUSH_TYPE_PUBLIC_KEY_UPDATE:
            case PUSH_TYPE_PRIVATE_KEY_UPDATE:
                title = message;
                message = "";
                break;
            case PUSH_TYPE_GENERIC:      // may just be a general message that doesnt fall in any of the above categories
                title = getString(R.string.app_name);
                break;
            default:    // not one of types we handle
                return null;
        }

        tickerText = String.format(Locale.getDefault(), "%s: %s", title, message);

        // Extras
        Bundle extras = new Bundle();

        for(Map.Entry<String,String> entry : data.entrySet()) {
            extras.putString(entry.getKey(),entry.getValue());
        }

        Random random = new Random();
        int requestCode, notificationId;
        requestCode  = random.nextInt();
        notificationId = random.nextInt();

        String packageToLaunch = context.getPackageName();
        Intent notificationIntent = new Intent(this, MainActivity.class);
        if (type.equals(PUSH_TYPE_INVITED) || type.equals(PUSH_TYPE_ACCEPTED)) {
            notificationIntent.putExtra("arg_fragment", NavigationConstants.NAVDRAWER_ITEM_CONTACTS);
            notificationIntent.putExtra("arg_notification_type", type);
        } else if (type.equals(PUSH_TYPE_RENEWAL)) {
            notificationIntent.putExtra("arg_fragment", NavigationConstants.NAVDRAWER_ITEM_INBOX);
            notificationIntent.putExtra("arg_notification_type", type);
            notificationIntent.putExtra("arg_email_address", data.get(PUSH_EMAIL));
        }

        // Add custom flags to intent
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Pending Intent
        PendingIntent contentIntent = PendingIntent.getActivity(this, requestCode, notificationIntent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(this, Push.DEFAULT_CHANNEL_ID);
        } else {
            builder = new NotificationCompat.Builder(this);
        }
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setTicker(tickerText);
        NotificationCompat.BigTextStyle bigTextFormat = new NotificationCompat.BigTextStyle();
        bigTextFormat.bigText(message);
        builder.setStyle(bigTextFormat);
        builder.setAutoCancel(true); //Automatically delete the notification
        builder.setSound(defaultSoundUri);
        builder.setContentIntent(contentIntent);
        builder.setSmallIcon(R.drawable.ic_newmes_send);
        builder.setLargeIcon(getLargeIcon(context, R.mipmap.ic_launcher));
        builder.setDefaults(Notification.DEFAULT_ALL);
        // group notifications by push type
        builder.setGroup(type);
        return builder.build();
    }

    private Bitmap getLargeIcon(Context context, int id) {
        return BitmapFactory.decodeResource(context.getResources(), id);
    }

    /**
     * @param data the push data received
     * @return true if the data is present; false otherwise
     */
    private boolean hasCorrectFields(Map<String,String> data) {
        if (null == data) {
            return false;
        } else {
            return true;
        }
    }
}

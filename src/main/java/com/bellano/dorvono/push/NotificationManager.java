package com.bellano.dorvono.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.os.Build;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shows the push notifications (channel {@link Push#DEFAULT_CHANNEL_ID}), each under its own id.
 */
public class NotificationManager {

    private static NotificationManager instance;

    // ids above MessageSyncCallable's new-mail notification id
    private final AtomicInteger nextNotificationId = new AtomicInteger(1000);

    public static synchronized NotificationManager getInstance() {
        if (instance == null) {
            instance = new NotificationManager();
        }
        return instance;
    }

    public void showNotification(Context context, Notification notification) {
        android.app.NotificationManager notificationManager =
                (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && notificationManager.getNotificationChannel(Push.DEFAULT_CHANNEL_ID) == null) {
            notificationManager.createNotificationChannel(new NotificationChannel(Push.DEFAULT_CHANNEL_ID, "Default",
                    android.app.NotificationManager.IMPORTANCE_DEFAULT));
        }

        notificationManager.notify(nextNotificationId.getAndIncrement(), notification);
    }
}

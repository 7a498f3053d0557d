package com.bellano.dorvono.push;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.bellano.dorvono.constants.AppConstants;
import com.bellano.dorvono.network.responses.Installation;
import com.bellano.dorvono.utils.JobSchedulerUtils;

import java.util.List;

public class Push {

    public static final String DEFAULT_CHANNEL_ID = "10001";
    private static Long PUSH_JOB_LATENCY_TIME = 0L;
    private static Long PUSH_JOB_DEADLINE_TIME = 120000L;
    private static Context applicationContext;

    public static void initialize(Context context) {
        applicationContext = context.getApplicationContext();
        if (checkPlayServices()) {
            if (Build.VERSION.SDK_INT >= 23) {
                // schedule registration as a one-shot job
               JobSchedulerUtils.scheduleOneShotRegistrationJob(getApplicationContext(), PUSH_JOB_LATENCY_TIME,
                        PUSH_JOB_DEADLINE_TIME, AppConstants.JOB_ID_PUSH_REGISTER);
            } else {
                // start the registration service directly
                Intent intent = new Intent(applicationContext, RegistrationIntentService.class);
                applicationContext.startService(intent);
            }

            createNotificationChannel(getApplicationContext());
        }
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setApplicationContext(Context applicationContext) {
        Push.applicationContext = applicationContext;
    }

    public static boolean checkPlayServices() {
        // check whether play services are available
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext);
        switch (resultCode) {
            case ConnectionResult.SUCCESS:
                return true;
        }
        return false;
    }

    /**
     * Subscribe to the specified channel(s) for push notifications.
     *
     * @param channels the channel names to subscribe to
     */
    public static void subscribe(String... channels) {
        Installation install = Installation.getCurrentInstallation(applicationContext);

        if (install != null) {
            install.addChannels(channels);
            install.saveAsync(applicationContext);
        }
    }

    /**
     * Subscribe to the specified channels for push notifications.
     *
     * @param channels the {@link List} of channel names to subscribe to
     */
    public static void subscribe(List<String> channels) {
        subscribe(channels.toArray(new String[]{}));
    }

    /**
     * Unsubscribe from the specified channel(s) for push notifications.
     *
     * @param channels the channel names to unsubscribe from
     */
    public static void unSubscribe(String... channels) {
        Installation install = Installation.getCurrentInstallation(applicationContext);

        if (install != null) {
            install.removeChannels(channels);
            install.saveAsync(applicationContext);
        }
    }

    /**
     * Unsubscribe from the specified channels for push notifications.
     *
     * @param channels the {@link List} of channel names to unsubscribe from
     */
    public static void unSubscribe(List<String> channels) {
        unSubscribe(channels.toArray(new String[]{}));
    }

    private static void createNotificationChannel(Context ctx) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Default";
            int importance = android.app.NotificationManager.IMPORTANCE_DEFAULT;
           NotificationChannel channel = new NotificationChannel(DEFAULT_CHANNEL_ID, name, importance);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            android.app.NotificationManager notificationManager = ctx.getSystemService(android.app.NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}

package com.bellano.dorvono.services.MessageSync;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.legacy.content.WakefulBroadcastReceiver;

/**
 * Receives wake up calls from AlarmManager to start the MessageSyncService
 *
 */
public class MessageSyncAlarmReceiver extends WakefulBroadcastReceiver {

    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;
    private long interval = 0;

    public MessageSyncAlarmReceiver() {}

    public MessageSyncAlarmReceiver(long interval) {
        this.interval = interval;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Start the MessageSync Service

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            Intent service = new Intent(context, MessageSyncService.class);
            startWakefulService(context, service);
        } else {
            alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            alarmIntent = PendingIntent.getBroadcast(context, 0,
                    new Intent(context, MessageSyncAlarmReceiver.class), 0);
            cancelAlarm(context);
        }
    }

    public void setAlarm(Context context) {
        alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, MessageSyncAlarmReceiver.class);
        alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        // If the alarm has been set, cancel it.
        cancelAlarm(context);
        // .setInexactRepeating allows Android to optimize the energy consumption
        if(interval == 0){
            return;
        }
        alarmMgr.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, 0, interval,
                alarmIntent);
    }

    public void cancelAlarm(Context context) {
        // If the alarm has been set, cancel it.
        if (alarmMgr!= null) {
            alarmMgr.cancel(alarmIntent);
        }
    }
}

/*
 * Runs when the device finishes booting. It injects its settings, clears all stored passphrases if
 * the remember-passphrase time is zero, and then schedules periodic message syncing. On API 23 and
 * later that is a periodic job; on older releases it is an alarm receiver. Broadcasts with any
 * other action return before either step runs.
 */
package com.bellano.dorvono.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.model.settings.SecuritySettings;
import com.bellano.dorvono.services.MessageSync.MessageSyncAlarmReceiver;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.JobSchedulerUtils;

import javax.inject.Inject;

import timber.log.Timber;

public class BootReceiver extends BroadcastReceiver {

    @Inject protected AppSettings appSettings;

    @Override
    public void onReceive(Context context, Intent intent) {

        SecureMyEmailApplication smeApplication = SecureMyEmailApplication.get(context);
        // This must run before anything reads appSettings: the system creates the receiver, and
        // the field stays null until this call fills it.
        smeApplication.getDaggerMainComponent().inject(this);

        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            updateSecuritySettings();
        } else {
            // Any other action leaves both the stored passphrases and the sync schedule untouched.
            return;
        }

        // Start MessageSyncService to get emails
        setMessageSyncAlarm(context);
    }

    private void setMessageSyncAlarm(Context context) {
        Timber.d("Boot Receiver: starting MessageSyncService");

        // The same interval is passed unchanged to whichever scheduling path is taken below.
        long interval = appSettings.getCheckNewEmailIntervalSetting();

        // From API 23 the job scheduler path runs, and the early return skips the alarm path
        // entirely.
        if (Build.VERSION.SDK_INT >= 23) {
            JobSchedulerUtils.schedulePeriodicalMessageSyncJob(context, interval);
            return;
        }

        MessageSyncAlarmReceiver messageSyncReceiver = new MessageSyncAlarmReceiver(interval);
        messageSyncReceiver.setAlarm(context);
    }

    private void updateSecuritySettings() {
        SecuritySettings settings = appSettings.getSecuritySettings();
        if (settings != null) {
            Timber.d("Boot Receiver: security settings found");
            // Only a remember time of exactly zero clears every passphrase. Any other value,
            // including a negative one, is just logged.
            boolean neverRemember = settings.getRememberPassphraseTime() == 0l;

            if (neverRemember) {
                appSettings.resetAllPassphrases();
                Timber.d("Boot Receiver: resetting all passphrases");
            } else {
                Timber.d("Boot Receiver: Remember passphrase time set to: " + settings.getRememberPassphraseTime());
            }
        } else {
            Timber.d("Boot Receiver: security settings not found");
        }
    }
}

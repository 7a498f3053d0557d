/*
 * Delivers ACTION_BOOT_COMPLETED through the application and idles the main looper so that the
 * manifest receiver runs. It then checks two effects: the passphrase stored under the "until
 * restart" remember setting has been removed, and JobScheduler holds exactly one pending job for
 * MessageSyncJobService with the interval the settings name.
 */
package com.bellano.dorvono.receivers;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.model.settings.SecuritySettings;
import com.bellano.dorvono.services.MessageSync.MessageSyncJobService;
import com.bellano.dorvono.utils.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device restarts: BOOT_COMPLETED reaches the manifest's receiver, which forgets the passphrases kept "until
 * restart" and schedules the background mail check at the interval the user chose.
 */
@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    @Test
    public void bootCompleted_clearsPassphrasesKeptUntilRestart_andSchedulesTheMailCheck() {
        SecureMyEmailApplication app = (SecureMyEmailApplication) RuntimeEnvironment.getApplication();
        AppSettings settings = app.getAppSettings();
        SecuritySettings untilRestart = new SecuritySettings();
        untilRestart.setRememberPassphraseTime(SecuritySettings.REMEMBER_PASSPHRASE_RESTART);
        settings.setSecuritySettings(untilRestart);
        // Stored under PREF_PASSPHRASE + "_" + key id, the key rebuilt on the next line. The
        // presence check afterwards shows that only the broadcast removes it.
        settings.updatePassphraseForKeyId(0x1234ABCDL, "my secret passphrase");
        String passphraseKey = AppSettings.PREF_PASSPHRASE + "_" + 0x1234ABCDL;
        assertNotNull(settings.getSetting(passphraseKey, null));
        // 1800000 ms, or 30 minutes; the scheduled job's interval must equal this value.
        settings.setCheckNewEmailSetting(1800000);

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // sendBroadcast only queues delivery; idling the main looper runs the receiver before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(settings.getSetting(passphraseKey, null));
        List<JobInfo> jobs = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(MessageSyncJobService.class.getName(), jobs.get(0).getService().getClassName());
        assertEquals(1800000, jobs.get(0).getIntervalMillis());
    }
}

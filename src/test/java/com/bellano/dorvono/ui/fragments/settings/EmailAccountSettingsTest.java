/*
 * Drives the e-mail settings screens under Robolectric for a user whose mail account
 * TestHosts.mailAccount registers for the GreenMail server. The first test adds a second address
 * at the backend, taps check-interval options on SettingsActivity and reads JobScheduler's pending
 * jobs, then opens the second address's settings, makes it primary and polls the backend's account
 * info. The second test follows the advanced settings into the folder chooser and reads the stored
 * folder types from the app's content provider.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.TestHosts;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.requests.GetAccountInfoRequest;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.provider.generated.folder.FolderCursor;
import com.bellano.dorvono.provider.generated.folder.FolderSelection;
import com.bellano.dorvono.provider.generated.folder.FolderType;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.services.MessageSync.MessageSyncJobService;
import com.bellano.dorvono.ui.activities.AdvancedEmailSettingsActivity;
import com.bellano.dorvono.ui.activities.SetMailboxBehaviorActivity;
import com.bellano.dorvono.ui.activities.SettingsActivity;
import com.bellano.dorvono.utils.UserUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The e-mail account settings of a user whose account lives at the GreenMail server: the mail check interval
 * (SettingsActivity 3) reschedules the sync job, another address is made primary at the backend (SettingsActivity 5),
 * and the account's advanced settings store a chosen folder as its sent folder.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailAccountSettingsTest {
    private static final String ME = "me@example.com";
    /**
     * Added only at the backend; it has no GreenMail mailbox.
     */
    private static final String WORK = "me@work.example.com";

    @Rule
    public final TestHosts.Hosts hosts = new TestHosts.Hosts().mailServer();
    private final SecureMyEmailApplication app = hosts.app;

    /**
     * Its id selects the rows that folderType reads.
     */
    private EmailAccount account;

    @Before
    public void setUp() throws Exception {
        account = TestHosts.mailAccount(app, hosts.greenMail, ME, "mail-secret");
    }

    @Test
    public void checkInterval_reschedulesTheSyncJob_andAnotherAddressBecomesPrimary() throws Exception {
        EmailAccount work = new EmailAccount();
        work.setEmail(WORK);
        long userId = new UserUtil(app).getCurrentuser().getId();
        // Added to the current user before the settings screen starts, so the list of other
        // addresses shows it.
        TestHosts.<EmailAccount>call(cb -> new UserApi(app).addNewEmailAccount(work, userId, cb));

        Activity emailSettings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class).putExtra("arg_fragment", SettingsFragment.ID_EMAIL_SETTINGS)).setup().get();
        ViewGroup intervals = emailSettings.findViewById(R.id.check_for_new_email_view);
        // The option at index 2 stores 3,600,000 ms, as the assertions check, and schedules the
        // sync job with that interval.
        intervals.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3600000, app.getAppSettings().getCheckNewEmailIntervalSetting());
        JobScheduler jobScheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<JobInfo> jobs = jobScheduler.getAllPendingJobs();
        // Exactly one pending job, the sync job, so changing the interval replaced the job instead
        // of adding one.
        assertEquals(1, jobs.size());
        assertEquals(MessageSyncJobService.class.getName(), jobs.get(0).getService().getClassName());
        assertEquals(3600000, jobs.get(0).getIntervalMillis());
        // "Manually": no background check any more
        intervals.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(jobScheduler.getAllPendingJobs().isEmpty());

        // the other address's row opens its settings, where it is made primary
        RecyclerView others = emailSettings.findViewById(R.id.email_accounts_recyclerview);
        // The list of other addresses fills after a backend call, so its row is polled for.
        TestHosts.waitFor("the other address listed", () -> others.getChildCount() == 1);
        others.getChildAt(0).performClick();
        // The row starts SettingsActivity again, this time for the work address.
        Activity workSettings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(emailSettings).getNextStartedActivity()).setup().get();
        shadowOf(workSettings).clickMenuItem(R.id.action_make_primary);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHosts.waitFor("the new primary at the backend", () -> WORK.equals(primaryAtBackend()));
    }

    @Test
    public void advancedSettings_chosenFolderIsStoredAsTheSentFolder() throws Exception {
        // Created before the screens open, so the folder list read from the server includes them.
        for (String folder : new String[] {"Sent", "Outbox copies"}) {
            hosts.greenMail.getManagers().getImapHostManager().createMailbox(hosts.greenMail.getUserManager().getUser(ME), folder);
        }

        Activity accountSettings = Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)
                .putExtra("arg_fragment", SettingsFragment.ID_EMAIL_ACCOUNT_SETTINGS).putExtra("arg_email_account", Parcels.wrap(EmailAccount.class, account)))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        accountSettings.findViewById(R.id.advanced_settings_button).performClick();
        Intent advancedStart = shadowOf(accountSettings).getNextStartedActivity();
        assertEquals(AdvancedEmailSettingsActivity.class.getName(), advancedStart.getComponent().getClassName());
        Activity advanced = Robolectric.buildActivity(AdvancedEmailSettingsActivity.class, advancedStart).setup().get();
        TextView sentFolderName = advanced.findViewById(R.id.sent_folder_name);
        // Before any choice, the server's Sent folder is shown as the sent folder.
        TestHosts.waitFor("the folders from the mail server", () -> folderType("Outbox copies") != null
                && "Sent".equals(sentFolderName.getText().toString()));

        advanced.findViewById(R.id.sent_mailbox_behavior).performClick();
        Intent chooserStart = shadowOf(advanced).getNextStartedActivity();
        Activity chooser = Robolectric.buildActivity(SetMailboxBehaviorActivity.class, chooserStart).setup().get();
        RecyclerView folders = chooser.findViewById(R.id.folder_list);
        TestHosts.waitFor("the folder list", () -> row(folders, "Outbox copies") != null);
        row(folders, "Outbox copies").performClick();

        TestHosts.waitFor("the chooser to close", chooser::isFinishing);
        // The chooser finishes with RESULT_OK once a folder is tapped.
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals(FolderType.SENT, folderType("Outbox copies"));
        // Only one folder holds the SENT type: the old Sent folder falls back to USER.
        assertEquals(FolderType.USER, folderType("Sent"));
    }

    private String primaryAtBackend() {
        try {
            return TestHosts.<SmeUser>call(cb -> new GetAccountInfoRequest().getAccountInfo(cb)).getPrimaryEmailAddress();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private FolderType folderType(String name) {
        // The account id and the full name pick one folder; null when the folder has not been
        // stored yet.
        FolderCursor cursor = new FolderSelection().emailAccountId(account.getId()).and().fullName(name).query(app.getContentResolver());
        try {
            return cursor.moveToFirst() ? cursor.getType() : null;
        } finally {
            cursor.close();
        }
    }

    private static View row(RecyclerView list, String folderName) {
        // Only laid-out rows are searched; null lets waitFor poll again.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (folderName.equals(((TextView) row.findViewById(R.id.folder_name)).getText().toString())) {
                return row;
            }
        }
        return null;
    }
}

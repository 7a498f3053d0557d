/*
 * Runs a mail check when JobScheduler starts this job. onCreate injects dependencies and caches
 * the current email settings and account. onStartJob verifies the email address through
 * EmailSettingsApi, then runs MessageSyncCallable through GeneralOperation and reports completion
 * with jobFinished. The currentlyChecking flag is shared across these callbacks, so a start that
 * arrives while a check is running returns false at once.
 */
package com.bellano.dorvono.services.MessageSync;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.tasks.GeneralOperation;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.ElapsedTimeCounter;
import com.bellano.dorvono.utils.MailUtil;
import com.bellano.dorvono.utils.UserUtil;

import javax.inject.Inject;

import timber.log.Timber;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MessageSyncJobService extends JobService {

    @Inject
    protected AppSettings appSettings;

    @Inject
    protected UserUtil userUtil;

    @Inject
    protected EmailSettingsApi emailSettingsApi;

    /**
     * Holds this service so the anonymous callbacks can pass it as the Context and call
     * jobFinished on it.
     */
    MessageSyncJobService messageSyncJobService;

    /**
     * Set when a check begins and cleared on each way out: missing settings or account, a
     * verification error, or the end of a sync.
     */
    private boolean currentlyChecking = false;
    private ElapsedTimeCounter elapsedTimeCounter;

    private EmailAccount emailAccount;
    private EmailSettings emailSettings;

    @Override
    public void onCreate(){
        super.onCreate();
        SecureMyEmailApplication.get(getApplicationContext())
                .getDaggerMainComponent().inject(this);
        // Settings and account are read once per service instance, so a later job on the same
        // instance uses these cached values.
        emailSettings = MailUtil.getInstance().getEmailSettings();
        appSettings.getCurrentUserId();
        emailAccount = userUtil.getCurrentEmailAccount();
    }




    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        elapsedTimeCounter = new ElapsedTimeCounter();
        elapsedTimeCounter.start();
        Timber.d("Message sync job started at: %s", elapsedTimeCounter.getStartTime());
        messageSyncJobService = this;
        // Returning false tells JobScheduler this start has no pending work, while the check
        // already running finishes its own job.
        if(currentlyChecking){
            return false;
        }
        Timber.d("Message sync job: Checking for new mail...");
        currentlyChecking = true;
        // Both cached values must be present; otherwise the flag is cleared and returning false
        // ends the job with no sync.
        if(emailSettings != null && emailAccount != null){
            emailSettingsApi.verifyEmailAddressTask(getApplicationContext(), emailSettings, new DataApi.Callback<EmailSettings>() {
                @Override
                public void onSuccess(EmailSettings emailSettings) {
                    Timber.d("Message Sync job: Email address verification successful.");
                    // The callable gets the verified settings passed to onSuccess, not the cached
                    // field. Whether the sync succeeds or fails, onJobFinished asks for a
                    // reschedule.
                    GeneralOperation.execute(new MessageSyncCallable(messageSyncJobService, emailAccount, emailSettings), new DataApi.Callback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean isSuccess) {
                            Timber.d("Is message sync job successful: %s", isSuccess);
                            onJobFinished(jobParameters);
                        }

                        @Override
                        public void onError(SmeException e) {
                            super.onError(e);
                            Timber.d("Error occurred on message sync. Details: %s", e.getMessage());
                            onJobFinished(jobParameters);
                        }
                    });
                }

                @Override
                public void onError(SmeException e) {
                    Timber.d("Message Sync job: Failed to verify email address.");
                    currentlyChecking = false;
                    // A verification failure finishes without asking for a reschedule, unlike a
                    // sync that completes or errors.
                    jobFinished(jobParameters, false);
                    endElapsedTimeCounter();
                    super.onError(e);
                }
            });
            // True keeps the job open until a callback calls jobFinished.
            return true;
        }
        currentlyChecking = false;


        return false;
    }

    /**
     * Returning false means a job stopped by the system is not retried. Nothing here cancels the
     * running callbacks, so they may still call jobFinished afterwards.
     */
    @Override
    public boolean onStopJob(final JobParameters params) {
        // Return false to drop the job.
        return false;
    }

    /**
     * Logs the end time and elapsed time if a timer was started; with no timer it logs that the
     * time could not be calculated.
     */
    void endElapsedTimeCounter(){
        if(elapsedTimeCounter != null){
            elapsedTimeCounter.end();
            Timber.d("Message Sync job ended at: %s", elapsedTimeCounter.getEndTime());
            Timber.d("Message Sync job: elapsed time: %s", elapsedTimeCounter.getElapsedTime());
        } else {
            Timber.d("Message Sync job: could not calculate elapsed time.");
        }
    }

    /**
     * Used by both sync callbacks. Passing true asks JobScheduler to reschedule the job, and the
     * timing is logged afterwards.
     */
    void onJobFinished(JobParameters jobParameters){
        currentlyChecking = false;
        messageSyncJobService.jobFinished(jobParameters, true);
        endElapsedTimeCounter();

    }
}

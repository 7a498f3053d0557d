/*
 * Wraps JobScheduler for two kinds of job: a periodic mail check under the fixed id
 * JOB_ID_MESSAGE_SYNC, and one-shot registration jobs under ids the caller chooses. Both kinds
 * need a network connection of any type. Whether scheduling succeeded is only logged, so callers
 * are not told of a failure.
 */
package com.bellano.dorvono.utils;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.bellano.dorvono.services.MessageSync.MessageSyncJobService;
import com.bellano.dorvono.services.RegistrationJobService;

import timber.log.Timber;

/**
 * JobScheduler jobs (API 23+): the periodical mail check (MessageSyncJobService) and the one-shot push registration
 * (RegistrationJobService).
 */
public class JobSchedulerUtils {

    /**
     * Fixed so that every reschedule cancels and replaces the same job. A registration job given
     * this id would replace the mail check.
     */
    public static final int JOB_ID_MESSAGE_SYNC = 1001;

    /**
     * Schedules the mail check every {@code interval} milliseconds; an interval of 0 ("never") only cancels it.
     */
    public static void schedulePeriodicalMessageSyncJob(Context context, long interval) {
        JobScheduler jobScheduler = getJobScheduler(context);
        // Cancelled first so that a changed interval replaces the old schedule and an interval of
        // 0 leaves no job behind.
        jobScheduler.cancel(JOB_ID_MESSAGE_SYNC);
        if (interval <= 0) {
            Timber.d("Message sync job: not scheduled (interval %s)", interval);
            return;
        }

        // The platform enforces a minimum period, so a very short interval runs less often than
        // asked.
        JobInfo jobInfo = new JobInfo.Builder(JOB_ID_MESSAGE_SYNC, new ComponentName(context, MessageSyncJobService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPeriodic(interval)
                .build();
        int result = jobScheduler.schedule(jobInfo);
        Timber.d("Message sync job scheduled every %s ms: %s", interval, result == JobScheduler.RESULT_SUCCESS);
    }

    /**
     * Behaves exactly like scheduling; the int interval is widened to a long of milliseconds.
     */
    public static void updatePeriodicalMessageSyncJob(Context context, int interval) {
        schedulePeriodicalMessageSyncJob(context, interval);
    }

    /**
     * latency and deadline are milliseconds and are unboxed, so neither may be null. The job waits
     * at least latency and runs by deadline even if its network requirement is not met. Reusing a
     * jobId replaces the job already scheduled under it.
     */
    public static void scheduleOneShotRegistrationJob(Context context, Long latency, Long deadline, int jobId) {
        JobInfo jobInfo = new JobInfo.Builder(jobId, new ComponentName(context, RegistrationJobService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(latency)
                .setOverrideDeadline(deadline)
                .build();
        int result = getJobScheduler(context).schedule(jobInfo);
        Timber.d("Push registration job scheduled: %s", result == JobScheduler.RESULT_SUCCESS);
    }

    private static JobScheduler getJobScheduler(Context context) {
        return (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }
}

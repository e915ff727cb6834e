/*
 * Schedules, checks and cancels one periodic JobScheduler job, identified by
 * JOB_TYPE_BACKGROUND_SYNC_ID, which runs AppSyncManager whenever any network is available.
 * scheduleBackgroundJob schedules only when isJobRunning finds no pending job with that id.
 * scheduleBackgroundJob and cancelBackgroundJob both do nothing when given a null context.
 */
package com.dalrovex.brac.rw.sync;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.dalrovex.syncmanager.utility.SyncUtility;

public class JobSchedulerBuilder {

    public static final int JOB_TYPE_BACKGROUND_SYNC_ID = 210;
    /**
     * Neither value sets the period directly; both are passed to SyncUtility.getSyncTime, and its
     * result becomes the period.
     */
    private static int REPEATING_INTERVAL = 15;
    private static int REPEATING_FLEX = 30;

    public static void scheduleBackgroundJob(Context context) {

        if (context == null) {
            return;
        }

        if (!isJobRunning(context)) {
            JobInfo.Builder builder;
            // From Android N the two-argument setPeriodic is used, with the same getSyncTime
            // result as both interval and flex; earlier versions get only the interval.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder = new JobInfo.Builder(
                        JOB_TYPE_BACKGROUND_SYNC_ID,
                        new ComponentName(context, AppSyncManager.class))
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                        .setPeriodic(SyncUtility.getSyncTime(REPEATING_INTERVAL,REPEATING_FLEX), SyncUtility.getSyncTime(REPEATING_INTERVAL,REPEATING_FLEX));
            } else {
                builder = new JobInfo.Builder(JOB_TYPE_BACKGROUND_SYNC_ID,
                        new ComponentName(context, AppSyncManager.class)
                ).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                        .setPeriodic(SyncUtility.getSyncTime(REPEATING_INTERVAL, REPEATING_FLEX));
            }
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.schedule(builder.build());
        }
    }

    public static void cancelBackgroundJob(Context context) {
        if (context == null) {
            return;
        }

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.cancel(JOB_TYPE_BACKGROUND_SYNC_ID);
    }

    /**
     * Returns true when any pending job carries the sync job id, so a job that is scheduled but
     * not currently executing also counts. The context must not be null here.
     */
    public static boolean isJobRunning(Context context) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (JobInfo jobInfo : jobScheduler.getAllPendingJobs()) {
            if (jobInfo.getId() == JOB_TYPE_BACKGROUND_SYNC_ID) {
                return true;
            }
        }
        return false;
    }
}

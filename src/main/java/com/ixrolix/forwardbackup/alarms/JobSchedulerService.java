package com.ixrolix.forwardbackup.alarms;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * The JobScheduler job that SettingsActivity schedules: it posts the backup reminder and ends.
 */
public class JobSchedulerService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        AlarmSyncJob.showReminder(this);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}

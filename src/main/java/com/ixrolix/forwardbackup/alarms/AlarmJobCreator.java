/*
 * Maps a job tag to a job instance. AlarmSyncJob's tag yields a new AlarmSyncJob, and any other
 * tag yields null.
 */
package com.ixrolix.forwardbackup.alarms;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class AlarmJobCreator implements JobCreator {

    @Override
    public Job create(String tag) {
        switch (tag) {
            case AlarmSyncJob.TAG:
                return new AlarmSyncJob();
            default:
                return null;
        }
    }
}

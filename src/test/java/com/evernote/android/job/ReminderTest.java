/*
 * Runs both reminder entry points under Robolectric and checks that each one posts notification 1,
 * whose tap intent opens SplashScreen with isPush set to true.
 */
package com.evernote.android.job;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.ixrolix.forwardbackup.SplashScreen;
import com.ixrolix.forwardbackup.alarms.AlarmJobCreator;
import com.ixrolix.forwardbackup.alarms.AlarmSyncJob;
import com.ixrolix.forwardbackup.alarms.JobSchedulerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reminder, run as the job library runs AlarmSyncJob (hence this package, which lets the
 * test hand the job its context) and as JobScheduler runs JobSchedulerService.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private static void assertReminderOpensSplashWithPush() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Both jobs must post under id 1. If nothing was posted under that id, this returns null
        // and the next line fails.
        Notification notification = shadowOf(manager).getNotification(1);
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isPush", false));
        // Cancelling here stops the second job's check from passing on the notification the first
        // job left behind.
        manager.cancelAll();
    }

    @Test
    public void bothReminderJobsPostTheNotification() {
        Job job = new AlarmJobCreator().create(AlarmSyncJob.TAG).setContext(RuntimeEnvironment.getApplication());
        assertEquals(Job.Result.SUCCESS, job.onRunJob(null));
        assertReminderOpensSplashWithPush();

        // A false return from onStartJob tells JobScheduler the work finished synchronously, so
        // the notification must already be posted when the call returns.
        assertFalse(Robolectric.buildService(JobSchedulerService.class).create().get().onStartJob(null));
        assertReminderOpensSplashWithPush();
    }
}

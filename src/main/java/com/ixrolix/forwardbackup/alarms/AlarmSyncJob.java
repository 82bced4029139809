/*
 * Posts a backup reminder on a repeating schedule. scheduleJob reads the stored interval choice
 * from Hawk and registers a periodic, persisted job under TAG. When the job runs, AlarmJobCreator
 * maps that tag back to this class and onRunJob posts the reminder. Tapping the reminder opens
 * SplashScreen with isPush set.
 */
package com.ixrolix.forwardbackup.alarms;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.NotificationCompat;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.orhanobut.hawk.Hawk;
import com.ixrolix.forwardbackup.R;
import com.ixrolix.forwardbackup.SplashScreen;

import java.util.concurrent.TimeUnit;

public class AlarmSyncJob extends Job {

    /**
     * AlarmJobCreator matches on this same constant, so changing it here changes which tag it
     * maps.
     */
    public static final String TAG = "job_demo_tag";

    @NonNull
    @Override
    protected Result onRunJob(Params params) {
        showReminder(getContext());
        // Success is returned no matter what happens while the notification is posted.
        return Result.SUCCESS;
    }

    /**
     * Posts the backup reminder; JobSchedulerService posts the same one.
     */
    public static void showReminder(Context context) {
        // The isPush extra tells SplashScreen that the launch came from the reminder. SplashScreen
        // passes it through login to the main screen.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, SplashScreen.class).putExtra("isPush", true), 0);

        Notification notification = new NotificationCompat.Builder(context)
                .setContentTitle("Forward Backup")
                .setContentText("Пришло время сохранить свои данные в облаке!")
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_splash_logo)
                .setShowWhen(true)
                .build();

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // The fixed id 1 makes a new reminder replace one that is still showing instead of adding
        // a second.
        notificationManager.notify(1, notification);
    }

    @SuppressWarnings("ConstantConditions")
    public static void scheduleJob() {

        // One day is the default. It stays in force when the stored choice is not 1, 2 or 3.
        long currentPeriodic = TimeUnit.DAYS.toMillis(1);

        // The stored value must be an Integer; another type throws a ClassCastException.
        switch (Hawk.get("backupCalendarType", 1)) {
            case 1:
                currentPeriodic = TimeUnit.DAYS.toMillis(1);
                break;
            case 2:
                currentPeriodic = TimeUnit.DAYS.toMillis(7);
                break;
            case 3:
                currentPeriodic = TimeUnit.DAYS.toMillis(30);
                break;
        }

        // The interval comes with a 20-minute flex window, so choice 2 schedules every 604,800,000
        // ms. setUpdateCurrent replaces an existing job with the same tag, and setPersisted keeps
        // the job across reboots.
        new JobRequest.Builder(AlarmSyncJob.TAG)
                .setPeriodic(currentPeriodic, TimeUnit.MINUTES.toMillis(20))
                .setUpdateCurrent(true)
                .setPersisted(true)
                .build()
                .schedule();

    }
}

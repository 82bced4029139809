package com.ixrolix.forwardbackup;

import android.app.Application;
import android.util.DisplayMetrics;

import com.evernote.android.job.JobManager;
import com.ixrolix.forwardbackup.alarms.AlarmJobCreator;
import com.orhanobut.hawk.Hawk;

/**
 * The app's start: storage, the reminder job's creator and the display size that the screens
 * scale their layouts by.
 */
public class ForwardBackupApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
        JobManager.create(this).addJobCreator(new AlarmJobCreator());

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Hawk.put("width", metrics.widthPixels);
        Hawk.put("height", metrics.heightPixels);
    }
}

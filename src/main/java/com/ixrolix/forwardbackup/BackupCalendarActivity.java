/*
 * Keeps the reminder settings in Hawk. A tap on a period label stores that period's number and
 * recolors the labels. The switch stores its state and then either schedules AlarmSyncJob or
 * cancels every job under its tag. onCreate reads the stored period back to highlight its label,
 * and a period change reschedules the job only while the switch is on.
 */
package com.ixrolix.forwardbackup;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evernote.android.job.JobManager;
import com.ixrolix.forwardbackup.alarms.AlarmSyncJob;
import com.ixrolix.forwardbackup.databinding.ActivityBackupCalendarBinding;
import com.orhanobut.hawk.Hawk;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The backup calendar: the reminder's period (backupCalendarType 1 daily, 2 weekly, 3 monthly) and
 * the reminder switch ("backupNotify"), which keeps AlarmSyncJob scheduled with that period while
 * on.
 */
public class BackupCalendarActivity extends AppCompatActivity {

    ActivityBackupCalendarBinding calendarBinding;
    TextView[] periodViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calendarBinding = DataBindingUtil.setContentView(this, R.layout.activity_backup_calendar);
        Optimization optimization = new Optimization();
        optimization.scaleFrame(calendarBinding.frameMain);
        optimization.scaleFrame(calendarBinding.frameHeader);

        DeviceStorage.show(calendarBinding.progressDeviceStorage, calendarBinding.textStorage);
        // Premium accounts get the other logo; the flag defaults to false when it was never
        // stored.
        if (Hawk.get("premium", false)) {
            calendarBinding.icCloudBlue.setImageResource(R.drawable.ic_main_logo_blue);
        }

        // The order matters: index i shows period type i + 1, which showPeriod relies on.
        periodViews = new TextView[]{(TextView) findViewById(R.id.text_period_daily),
                (TextView) findViewById(R.id.text_period_weekly), (TextView) findViewById(R.id.text_period_monthly)};
        showPeriod(Hawk.get("backupCalendarType", 1));

        // The state is set before the listener is attached, so restoring the stored value neither
        // schedules nor cancels anything.
        calendarBinding.switchNotification.setChecked(Hawk.get("backupNotify", true));
        calendarBinding.switchNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Hawk.put("backupNotify", isChecked);
                if (isChecked) {
                    AlarmSyncJob.scheduleJob();
                } else {
                    JobManager.instance().cancelAllForTag(AlarmSyncJob.TAG);
                }
            }
        });
    }

    /**
     * Any view other than the weekly or monthly label counts as daily (type 1). For example,
     * tapping the monthly label stores 3 and highlights index 2.
     */
    public void periodClick(View v) {
        int type = 1;
        switch (v.getId()) {
            case R.id.text_period_weekly:
                type = 2;
                break;
            case R.id.text_period_monthly:
                type = 3;
                break;
        }
        Hawk.put("backupCalendarType", type);
        showPeriod(type);
        // Only an active reminder is rescheduled, so the job picks up the new period; with the
        // switch off nothing is scheduled.
        if (calendarBinding.switchNotification.isChecked()) {
            AlarmSyncJob.scheduleJob();
        }
    }

    private void showPeriod(int type) {
        for (int i = 0; i < periodViews.length; i++) {
            // Exactly one label turns blue when type is 1 to 3; any other value leaves all three
            // in the text color.
            periodViews[i].setTextColor(ContextCompat.getColor(this, i == type - 1 ? R.color.colorBlue : R.color.colorText));
        }
    }

    public void backClick(View v) {
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to this screen's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}

/*
 * Settings screen that keeps three switches (Wi-Fi sync, stats, backup notifications) in Hawk and
 * lets the user delete the account. onCreate reads the stored values with a default of true, the
 * switch listeners copy changes into fields, and onPause writes all three back. The notifications
 * switch also acts at once through notificationManager, which reschedules or cancels the periodic
 * backup job. Account deletion goes through a confirmation dialog, then a server call shown with a
 * progress dialog; on success it resets the stored user and restarts at the auth screen.
 */
package com.ixrolix.forwardbackup;

import android.app.ProgressDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.orhanobut.hawk.Hawk;
import com.ixrolix.forwardbackup.alarms.JobSchedulerService;
import com.ixrolix.forwardbackup.databinding.ActivitySettingsScreenBinding;
import com.ixrolix.forwardbackup.objects.User;
import com.ixrolix.forwardbackup.retrofit.DeleteCurrentUser;
import com.ixrolix.forwardbackup.retrofit.RetrofitApi;
import com.ixrolix.forwardbackup.retrofit.RetrofitRequestCallback;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SettingsActivity extends AppCompatActivity {

    ActivitySettingsScreenBinding settingsScreenBinding;
    /**
     * Progress dialog for account deletion; opened by createProgressAlert(true) and closed by
     * createProgressAlert(false).
     */
    ProgressDialog alertDialog;
    private RetrofitApi retrofitApi;
    private char[] accessToken;
    private DeleteCurrentUser deleteCurrentUser;
    /**
     * Working copies of the switch states, persisted in onPause; notifications is also saved at
     * once by notificationManager.
     */
    private boolean isWifiChecked;
    private boolean isStatsChecked;
    private boolean isNotificationsChecked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingsScreenBinding = DataBindingUtil.setContentView(this, R.layout.activity_settings_screen);
        Optimization optimization = new Optimization();
        optimization.scaleFrame(settingsScreenBinding.frameMain);

        accessToken = Hawk.get("accessToken", "").toCharArray();
        retrofitApi = RetrofitApi.getInstance();
        deleteCurrentUser = retrofitApi.retrofit.create(DeleteCurrentUser.class);

        // Missing keys default to true, so with nothing stored every switch shows as on.
        isWifiChecked = Hawk.get("settingsWifi", true);
        isStatsChecked = Hawk.get("settingsStats", true);
        isNotificationsChecked = Hawk.get("backupNotify", true);

        settingsScreenBinding.switchSyncWifi.setChecked(isWifiChecked);
        settingsScreenBinding.switchStats.setChecked(isStatsChecked);
        settingsScreenBinding.switchNotifications.setChecked(isNotificationsChecked);

        // Listeners are attached after setChecked, so restoring the stored states does not fire
        // notificationManager and reschedule the job.
        switchesListeners();

        // Premium users see the blue logo; with no stored flag the default is false.
        if (Hawk.get("premium", false))
            settingsScreenBinding.icCloudBlue.setImageResource(R.drawable.ic_main_logo_blue);
    }

    public void backClick(View v) {
        finish();
    }

    private void switchesListeners() {
        settingsScreenBinding.switchSyncWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isWifiChecked = isChecked;
            }
        });
        settingsScreenBinding.switchStats.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isStatsChecked = isChecked;
            }
        });
        settingsScreenBinding.switchNotifications.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isNotificationsChecked = isChecked;
                notificationManager(isChecked);
            }
        });
    }

    /**
     * Cancels every job this app has scheduled, then, when enabled, schedules job id 1 again with
     * a period taken from backupCalendarType; when disabled, no job is left scheduled.
     */
    private void notificationManager(boolean isChecked) {
        JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.cancelAll();

        long currentPeriodic = TimeUnit.DAYS.toMillis(1);
        // 1 is daily, 2 weekly and 3 every 30 days; any other value keeps the daily default.
        // Example: type 2 gives 7 × 86,400,000 = 604,800,000 ms.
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


        if (isChecked) {
            ComponentName serviceName;
            // The chosen period is used on every version, from Android N with the smallest allowed
            // flex window, and setPersisted keeps the job across reboots.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                serviceName = new ComponentName(this,
                        JobSchedulerService.class);
                JobInfo jobInfo = new JobInfo.Builder(1, serviceName)
                        .setPersisted(true)
                        .setPeriodic(currentPeriodic, JobInfo.getMinFlexMillis())
                        .build();
                jobScheduler.schedule(jobInfo);
            } else {
                serviceName = new ComponentName(this,
                        JobSchedulerService.class);
                JobInfo jobInfo = new JobInfo.Builder(1, serviceName)
                        .setPersisted(true)
                        .setPeriodic(currentPeriodic)
                        .build();
                jobScheduler.schedule(jobInfo);
            }
        }

        // Stored at once, separately from the write in onPause.
        Hawk.put("backupNotify", isChecked);
    }

    /**
     * Asks for confirmation; only the positive button goes on to accountDelete, and the dialog can
     * also be dismissed with back.
     */
    public void accountDeleteClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Удалить текущий аккаунт?")
                .setCancelable(true)
                .setPositiveButton("Да", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        accountDelete();
                    }
                })
                .setNegativeButton("Нет", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder.show();
    }

    private void accountDelete() {
        // The progress dialog is shown before the request and dismissed in both callbacks.
        createProgressAlert(true);
        Call<Void> deleteUserCall = deleteCurrentUser.deleteUser(String.copyValueOf(accessToken));
        retrofitApi.createRequest(deleteUserCall);
        retrofitApi.setOnRequestListener(new RetrofitRequestCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onEventSuccess(Object object) {
                createProgressAlert(false);
                Response<Void> response = (Response<Void>) object;

                // Only a 200 reply clears the local account: an empty User replaces userData and
                // the auth stage returns to auth; other codes just close the progress dialog.
                if (response.code() == 200) {
                    Hawk.put("userData", new User());
                    Hawk.put("userAuthStage", "auth");

                    Intent startScreenIntent = new Intent(SettingsActivity.this, AuthScreenActivity.class);
                    // NEW_TASK with CLEAR_TASK clears the back stack, so back cannot return to
                    // screens of the deleted account.
                    startScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(startScreenIntent);
                }
            }

            @Override
            public void onEventFailure(Throwable error) {
                createProgressAlert(false);

                // A failed request leaves local data unchanged; the user is told and remains on
                // this screen.
                Log.d("юзер", error.toString());
                ToastManager.createToast(SettingsActivity.this, "Произошла ошибка");
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        // Changes made with the switches are persisted here, when the screen is paused.
        Hawk.put("settingsWifi", isWifiChecked);
        Hawk.put("settingsStats", isStatsChecked);
        Hawk.put("backupNotify", isNotificationsChecked);
    }

    /**
     * true opens an indeterminate progress dialog and keeps it in alertDialog; false dismisses it
     * if one was ever shown.
     */
    public void createProgressAlert(boolean setVisibility) {
        if (setVisibility) {
            alertDialog = ProgressDialog.show(SettingsActivity.this, "", "Подождите...", true);
        } else {
            if (alertDialog != null)
                alertDialog.dismiss();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its configured fonts to this screen's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

}

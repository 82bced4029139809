/*
 * Covers SettingsActivity, BackupCalendarActivity and AboutAppActivity, reading their effects from
 * Hawk keys, the platform JobScheduler and evernote's JobManager. Switch states come from Hawk
 * when the screen is set up and are written back when it pauses. The notification switch manages
 * one JobSchedulerService job whose interval follows backupCalendarType. The calendar manages at
 * most one AlarmSyncJob request with the chosen period. Account deletion goes through a
 * confirmation dialog, and the test checks it both with a refused token and by a failed login on
 * the server afterwards.
 */
package com.ixrolix.forwardbackup;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.util.Pair;
import android.widget.TextView;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.ixrolix.forwardbackup.alarms.AlarmSyncJob;
import com.ixrolix.forwardbackup.alarms.JobSchedulerService;
import com.ixrolix.forwardbackup.objects.User;
import com.ixrolix.forwardbackup.retrofit.PostUserAuthRequest;
import com.ixrolix.forwardbackup.retrofit.RetrofitApi;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings, the backup calendar and About.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @Before
    public void setUp() throws Exception {
        AppTest.useServer();
    }

    @Test
    public void settingsKeepTheSwitchesAndTheReminderJob() {
        // Only Wi-Fi is stored as off; Stats and Notifications come up checked with nothing
        // stored. Calendar type 2 is the weekly period, as the calendar test confirms.
        Hawk.put("settingsWifi", false);
        Hawk.put("backupCalendarType", 2);
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = controller.get();
        assertFalse(settings.settingsScreenBinding.switchSyncWifi.isChecked());
        assertTrue(settings.settingsScreenBinding.switchStats.isChecked());
        assertTrue(settings.settingsScreenBinding.switchNotifications.isChecked());

        JobScheduler scheduler = AppTest.context().getSystemService(JobScheduler.class);
        // Switching notifications off cancels every pending job. Switching them back on schedules
        // one JobSchedulerService job every seven days, matching type 2.
        settings.settingsScreenBinding.switchNotifications.performClick();
        assertTrue(scheduler.getAllPendingJobs().isEmpty());
        settings.settingsScreenBinding.switchNotifications.performClick();
        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(JobSchedulerService.class.getName(), jobs.get(0).getService().getClassName());
        assertEquals(TimeUnit.DAYS.toMillis(7), jobs.get(0).getIntervalMillis());
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to M so the switch goes through its version-dependent path. The static
        // field is restored in finally, because every later test in the sandbox reads it. Under M
        // the job still repeats every seven days.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        try {
            settings.settingsScreenBinding.switchNotifications.performClick();
            settings.settingsScreenBinding.switchNotifications.performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(TimeUnit.DAYS.toMillis(7), scheduler.getAllPendingJobs().get(0).getIntervalMillis());

        settings.settingsScreenBinding.switchStats.performClick();
        settings.settingsScreenBinding.switchSyncWifi.performClick();
        // Pausing is what writes the switches to Hawk. Each Hawk.get default is the opposite of
        // the expected value, so a key left unwritten would fail the assertion.
        controller.pause();
        assertFalse(Hawk.get("settingsStats", true));
        assertTrue(Hawk.get("settingsWifi", false));
        assertTrue(Hawk.get("backupNotify", false));
    }

    /**
     * Calls the click handler with a null view, presses the positive button of the newest support
     * AlertDialog, then idles the main looper so the posted work runs.
     */
    private static void deleteConfirmed(SettingsActivity settings) {
        settings.accountDeleteClick(null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deletingTheAccountRemovesItOnTheServer() throws Exception {
        AppTest.signIn();
        Pair<String, String> login = Hawk.get("userAuthData");
        String token = AppTest.token();
        // With an unknown token the server refuses the deletion. The dialog closes, no screen
        // opens, and the stage stays "inUse".
        Hawk.put("accessToken", "Bearer unknown");
        SettingsActivity refused = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        deleteConfirmed(refused);
        AppTest.await(() -> !refused.alertDialog.isShowing());
        assertNull(shadowOf(refused).getNextStartedActivity());
        assertEquals("inUse", Hawk.get("userAuthStage"));

        Hawk.put("accessToken", token);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        deleteConfirmed(settings);
        AppTest.await(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals(AuthScreenActivity.class.getName(), AppTest.started(settings));
        assertEquals("auth", Hawk.get("userAuthStage"));
        assertNull(((User) Hawk.get("userData")).accessToken);
        // Logging in again with the saved credentials now gets 401, which proves the account was
        // removed on the server and not only locally.
        assertEquals(401, RetrofitApi.getInstance().retrofit.create(PostUserAuthRequest.class)
                .userLogin(login.first, login.second).execute().code());
    }

    /**
     * Returns the single AlarmSyncJob request, or null if there is none. The size check fails if
     * rescheduling ever adds a second request instead of replacing the first.
     */
    private static JobRequest reminder() {
        Set<JobRequest> requests = JobManager.instance().getAllJobRequestsForTag(AlarmSyncJob.TAG);
        assertTrue(requests.size() <= 1);
        return requests.isEmpty() ? null : requests.iterator().next();
    }

    @Test
    public void calendarSchedulesOneReminderWithTheChosenPeriod() {
        BackupCalendarActivity calendar = Robolectric.buildActivity(BackupCalendarActivity.class).setup().get();
        assertTrue(calendar.calendarBinding.switchNotification.isChecked());
        // Periods and days pair by index: weekly is 7, monthly 30 and daily 1. The loop ends on
        // daily, which stores calendar type 1.
        int[] periods = {R.id.text_period_weekly, R.id.text_period_monthly, R.id.text_period_daily};
        long[] days = {7, 30, 1};
        for (int i = 0; i < periods.length; i++) {
            calendar.findViewById(periods[i]).performClick();
            assertEquals(TimeUnit.DAYS.toMillis(days[i]), reminder().getIntervalMs());
        }
        assertEquals(1, (int) Hawk.get("backupCalendarType"));

        // Switching off cancels the request and stores backupNotify false. Choosing monthly while
        // off stores type 3 but schedules nothing, and switching on afterwards schedules it with
        // 30 days.
        calendar.calendarBinding.switchNotification.performClick();
        assertNull(reminder());
        assertFalse(Hawk.get("backupNotify", true));
        calendar.findViewById(R.id.text_period_monthly).performClick();
        assertNull(reminder());
        assertEquals(3, (int) Hawk.get("backupCalendarType"));
        calendar.calendarBinding.switchNotification.performClick();
        assertEquals(TimeUnit.DAYS.toMillis(30), reminder().getIntervalMs());
    }

    @Test
    public void aboutShowsTheTermsAndOpensTheLinks() {
        AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        // The terms open in a dialog whose text_body starts with the terms title. The three link
        // handlers then each start one intent, read here in order.
        about.termsUseClick(null);
        TextView terms = ShadowDialog.getLatestDialog().findViewById(R.id.text_body);
        assertTrue(terms.getText().toString().startsWith("Условия использования Forward Backup"));

        about.rateAppClick(null);
        assertEquals("market://details?id=com.ixrolix.forwardbackup", shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.ic_facebook).performClick();
        Intent facebook = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals(about.urlFacebook, facebook.getDataString());
        about.findViewById(R.id.ic_instagram).performClick();
        assertEquals(about.urlInstagram, shadowOf(about).getNextStartedActivity().getDataString());
        about.backClick(null);
        assertTrue(about.isFinishing());
    }
}

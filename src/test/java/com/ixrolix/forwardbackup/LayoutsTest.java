/*
 * The first test inflates each of the twelve layouts through DataBindingUtil with no parent and
 * checks the exact binding class returned. A layout missing from the mapper, or mapped to the
 * wrong class, therefore fails. The second test places a 1080-wide child with margins in a
 * FrameLayout and runs Optimization.scaleFrame twice: first with no stored width, then with
 * 540x960 stored in Hawk.
 */
package com.ixrolix.forwardbackup;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ixrolix.forwardbackup.databinding.ActivityAboutAppBinding;
import com.ixrolix.forwardbackup.databinding.ActivityAgentScreenBinding;
import com.ixrolix.forwardbackup.databinding.ActivityAuthScreenBinding;
import com.ixrolix.forwardbackup.databinding.ActivityBackupCalendarBinding;
import com.ixrolix.forwardbackup.databinding.ActivityMainScreenBinding;
import com.ixrolix.forwardbackup.databinding.ActivityMyCloudScreenBinding;
import com.ixrolix.forwardbackup.databinding.ActivityRecoverScreenBinding;
import com.ixrolix.forwardbackup.databinding.ActivitySettingsScreenBinding;
import com.ixrolix.forwardbackup.databinding.ActivityUserCallsListBinding;
import com.ixrolix.forwardbackup.databinding.ActivityUserContactsListBinding;
import com.ixrolix.forwardbackup.databinding.ActivityUserPhotoListBinding;
import com.ixrolix.forwardbackup.databinding.ActivityUserSmsListBinding;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Every layout of DataBinderMapper inflates through DataBindingUtil into its binding class, and
 * Optimization scales the 1080x1920 design to the display.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyMappedLayoutGetsItsBinding() {
        // SplashScreen is only created, which is enough to get an inflater that carries the
        // activity's context.
        LayoutInflater inflater = Robolectric.buildActivity(SplashScreen.class).create().get().getLayoutInflater();
        Object[][] layouts = {
                {R.layout.activity_about_app, ActivityAboutAppBinding.class},
                {R.layout.activity_agent_screen, ActivityAgentScreenBinding.class},
                {R.layout.activity_auth_screen, ActivityAuthScreenBinding.class},
                {R.layout.activity_backup_calendar, ActivityBackupCalendarBinding.class},
                {R.layout.activity_main_screen, ActivityMainScreenBinding.class},
                {R.layout.activity_my_cloud_screen, ActivityMyCloudScreenBinding.class},
                {R.layout.activity_recover_screen, ActivityRecoverScreenBinding.class},
                {R.layout.activity_settings_screen, ActivitySettingsScreenBinding.class},
                {R.layout.activity_user_calls_list, ActivityUserCallsListBinding.class},
                {R.layout.activity_user_contacts_list, ActivityUserContactsListBinding.class},
                {R.layout.activity_user_photo_list, ActivityUserPhotoListBinding.class},
                {R.layout.activity_user_sms_list, ActivityUserSmsListBinding.class}};
        for (Object[] layout : layouts) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) layout[0], null, false);
            // Comparing Class objects needs the exact class, so a subclass or any other binding
            // fails.
            assertEquals(layout[1], binding.getClass());
        }
    }

    @Test
    public void optimizationScalesTheDesignToTheStoredDisplaySize() {
        FrameLayout layout = new FrameLayout(AppTest.context());
        View child = new View(AppTest.context());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(1080, FrameLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(100, 192, 0, 0);
        layout.addView(child, params);
        // With no stored width, scaleFrame leaves the designed sizes alone, so the width stays
        // 1080.
        Hawk.delete("width");
        new Optimization().scaleFrame(layout);
        assertEquals(1080, child.getLayoutParams().width);

        // 540x960 is half of 1080x1920 on both axes, so each size and margin is halved: width 1080
        // becomes 540, left 100 becomes 50 and top 192 becomes 96.
        Hawk.put("width", 540);
        Hawk.put("height", 960);
        new Optimization().scaleFrame(layout);
        FrameLayout.LayoutParams scaled = (FrameLayout.LayoutParams) child.getLayoutParams();
        assertEquals(540, scaled.width);
        // MATCH_PARENT is a negative constant and is kept as is rather than scaled.
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, scaled.height);
        assertEquals(50, scaled.leftMargin);
        assertEquals(96, scaled.topMargin);
    }
}

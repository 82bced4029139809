/*
 * Drives the two restore flows, the recover screen shown after login and the My Cloud screen,
 * against the server chosen by AppTest.useServer, then checks what arrives in the provider map
 * from AppTest.installPhone. setUp makes another package the default SMS app, so any restore that
 * includes SMS must first request the SMS role through ACTION_CHANGE_DEFAULT. serverHolds seeds
 * the server through the same Retrofit interfaces the screens read from, and
 * assertPhoneHoldsTheCopy reads the providers back. Tests that replace the shared
 * RetrofitApi.retrofit put the working instance back in finally, so later tests still reach the
 * server.
 */
package com.ixrolix.forwardbackup;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;
import android.view.View;

import com.ixrolix.forwardbackup.objects.CallObject;
import com.ixrolix.forwardbackup.objects.ContactObject;
import com.ixrolix.forwardbackup.objects.SmsObject;
import com.ixrolix.forwardbackup.retrofit.GetUserSmsList;
import com.ixrolix.forwardbackup.retrofit.PostNewSmsList;
import com.ixrolix.forwardbackup.retrofit.PostUserCallsList;
import com.ixrolix.forwardbackup.retrofit.PostUserContactsList;
import com.ixrolix.forwardbackup.retrofit.PostUserPhotoList;
import com.ixrolix.forwardbackup.retrofit.RetrofitApi;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Restoring the server's copy onto the phone after login and from My Cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class RestoreTest {

    /**
     * Providers keyed by authority ("com.android.contacts", "call_log", "sms", "media"), rebuilt
     * for each test in setUp. rows(path) returns the stored rows under that path, and their values
     * are read with getAsString.
     */
    private Map<String, AppTest.PhoneProvider> phone;

    @Before
    public void setUp() throws Exception {
        AppTest.useServer();
        AppTest.signIn();
        phone = AppTest.installPhone();
        // Because the default SMS package is not this app, restoring SMS starts a role request.
        // Tests that want to skip that prompt set cloud.getPackageName() as the default instead.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.messaging");
    }

    /**
     * Puts one contact, SMS, call and (with photo) picture on the server, as an earlier copy did.
     */
    private static void serverHolds(boolean photo) throws Exception {
        RetrofitApi api = RetrofitApi.getInstance();
        ContactObject contact = new ContactObject();
        contact.id = "7";
        contact.contactName = "Анна";
        contact.contactNumber = "+79000000001";
        // Each list is posted with execute(), synchronously on the test thread, so the data is on
        // the server before any screen opens. The responses are not checked.
        api.retrofit.create(PostUserContactsList.class).sendContactsList(AppTest.token(), new ArrayList<>(Collections.singletonList(contact))).execute();
        SmsObject sms = new SmsObject();
        sms.id = "8";
        sms.smsNumber = "900";
        sms.smsBody = "Привет";
        sms.smsDate = "1500000000000";
        sms.smsType = 1;
        api.retrofit.create(PostNewSmsList.class).sendSms(AppTest.token(), new ArrayList<>(Collections.singletonList(sms))).execute();
        CallObject call = new CallObject();
        call.id = "9";
        call.callNumber = "+79000000001";
        call.callType = "2";
        call.callDate = "1500000000000";
        call.callDuration = "61";
        call.callName = "Анна";
        api.retrofit.create(PostUserCallsList.class).sendCallsList(AppTest.token(), new ArrayList<>(Collections.singletonList(call))).execute();
        if (photo) {
            // One multipart part named "photo[]" carries three bytes, and the JSON metadata gives
            // the matching size 3. assertPhoneHoldsTheCopy compares the restored file against
            // these same bytes.
            MultipartBody.Part part = MultipartBody.Part.createFormData("photo[]", "sea.jpg",
                    RequestBody.create(MediaType.parse("image/*"), new byte[]{1, 2, 3}));
            api.retrofit.create(PostUserPhotoList.class).uploadMultipleFilesDynamic(AppTest.token(),
                    Collections.singletonList(part), "[{\"size\":3,\"uid\":\"12\"}]").execute();
        }
    }

    /**
     * The single seeded contact is expected to produce two rows in the contacts "/data" table. The
     * sms flag switches the expected SMS count between 1 and 0; rows("") reads the root of that
     * authority. With photo set, the test follows the "_data" path of the first image row to the
     * file on disk.
     */
    private void assertPhoneHoldsTheCopy(boolean sms, boolean photo) throws Exception {
        assertEquals(2, phone.get("com.android.contacts").rows("/data").size());
        assertEquals("+79000000001", phone.get("call_log").rows("/calls").get(0).getAsString("number"));
        assertEquals(sms ? 1 : 0, phone.get("sms").rows("").size());
        if (photo) {
            File file = new File(phone.get("media").rows("/external/images/media").get(0).getAsString("_data"));
            assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(file.toPath()));
        }
    }

    @Test
    public void recoverAfterLoginRestoresEveryCategoryOntoThePhone() throws Exception {
        serverHolds(true);
        RecoverDataActivity recover = Robolectric.buildActivity(RecoverDataActivity.class).setup().get();
        // The restore button only becomes visible after the server counts have loaded, so the test
        // polls for it before reading textPhotoCount, which is "1" from the one uploaded picture.
        AppTest.await(() -> recover.recoverScreenBinding.btnRestore.getVisibility() == View.VISIBLE);
        assertEquals("1", recover.recoverScreenBinding.textPhotoCount.getText().toString());

        // With every category ticked, including SMS, the click starts a for-result
        // ACTION_CHANGE_DEFAULT request. The test sees it both in the shadow's for-result queue
        // and through AppTest.started.
        recover.recoverScreenBinding.btnRestore.performClick();
        Intent askForSms = shadowOf(recover).getNextStartedActivityForResult().intent;
        assertEquals(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT, askForSms.getAction());
        assertEquals(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT, AppTest.started(recover));
        // Answering RESULT_OK is what lets the restore proceed; the progress frame becomes visible
        // straight away.
        shadowOf(recover).receiveResult(askForSms, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, recover.recoverScreenBinding.frameRestoreData.getVisibility());

        // When the screen finishes, the test expects two started intents in order: a second
        // ACTION_CHANGE_DEFAULT request, then MainScreenActivity.
        AppTest.await(() -> recover.isFinishing());
        assertEquals(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT, AppTest.started(recover));
        assertEquals(MainScreenActivity.class.getName(), AppTest.started(recover));
        AppTest.await(() -> recover.recoverScreenBinding.progressPhoto.getProgress() == 100);
        // Idling the main looper for two seconds runs any delayed posts. The null check proves
        // that nothing else is started after MainScreenActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(AppTest.started(recover));
        assertPhoneHoldsTheCopy(true, true);
    }

    /**
     * The server is not seeded here, so only the photo category stays ticked and its list is
     * empty. The restore therefore ends at once and opens MainScreenActivity exactly once, as the
     * later null check shows.
     */
    @Test
    public void recoverEndsOnAnEmptyPhotoListAndSkipOpensMain() throws Exception {
        RecoverDataActivity recover = Robolectric.buildActivity(RecoverDataActivity.class).setup().get();
        AppTest.await(() -> recover.recoverScreenBinding.btnRestore.getVisibility() == View.VISIBLE);
        recover.recoverScreenBinding.icCheckContacts.performClick();
        recover.recoverScreenBinding.icCheckSms.performClick();
        recover.recoverScreenBinding.icCheckCalls.performClick();
        recover.recoverScreenBinding.btnRestore.performClick();
        AppTest.await(() -> recover.isFinishing());
        assertEquals(MainScreenActivity.class.getName(), AppTest.started(recover));
        assertNull(AppTest.started(recover));

        RecoverDataActivity skip = Robolectric.buildActivity(RecoverDataActivity.class).setup().get();
        // btn_skip opens MainScreenActivity and finishes immediately, without waiting for any
        // server call.
        skip.findViewById(R.id.btn_skip).performClick();
        assertEquals(MainScreenActivity.class.getName(), AppTest.started(skip));
        assertTrue(skip.isFinishing());
    }

    @Test
    public void recoverDoesNothingUntickedAndGoesBackWhenRefused() throws Exception {
        RecoverDataActivity recover = Robolectric.buildActivity(RecoverDataActivity.class).setup().get();
        AppTest.await(() -> recover.recoverScreenBinding.btnRestore.getVisibility() == View.VISIBLE);
        recover.recoverScreenBinding.icCheckContacts.performClick();
        recover.recoverScreenBinding.icCheckSms.performClick();
        recover.recoverScreenBinding.icCheckCalls.performClick();
        // With all four boxes unticked, restore starts no download, so allCalls is still null
        // afterwards.
        recover.recoverScreenBinding.icCheckPhoto.performClick();
        recover.recoverScreenBinding.btnRestore.performClick();
        assertNull(recover.allCalls);

        recover.recoverScreenBinding.icCheckContacts.performClick();
        // Contacts is ticked again but with a token the server does not know. The refusal ends in
        // the "Ошибка" toast, and the screen stays on frameAllData instead of the progress frame,
        // without finishing.
        recover.accessToken = "Bearer unknown".toCharArray();
        recover.recoverScreenBinding.btnRestore.performClick();
        AppTest.await(() -> "Ошибка".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, recover.recoverScreenBinding.frameAllData.getVisibility());
        assertEquals(View.GONE, recover.recoverScreenBinding.frameRestoreData.getVisibility());
        assertFalse(recover.isFinishing());

        RetrofitApi api = RetrofitApi.getInstance();
        Retrofit working = api.retrofit;
        // With an unreachable Retrofit, loading the counts fails. The restore button still
        // appears, and the loading progressBar is hidden.
        api.retrofit = AppTest.unreachable();
        try {
            RecoverDataActivity offline = Robolectric.buildActivity(RecoverDataActivity.class).setup().get();
            AppTest.await(() -> offline.recoverScreenBinding.btnRestore.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, offline.recoverScreenBinding.progressBar.getVisibility());
        } finally {
            api.retrofit = working;
        }
    }

    @Test
    public void myCloudShowsTheServerAndRestoresTheTickedCategories() throws Exception {
        serverHolds(true);
        MyCloudScreenActivity cloud = Robolectric.buildActivity(MyCloudScreenActivity.class).setup().get();
        AppTest.await(() -> cloud.cloudScreenBinding.chartCloud.getVisibility() == View.VISIBLE);
        assertEquals("1", cloud.cloudScreenBinding.textCloudContacts.getText().toString());
        assertEquals("1", cloud.cloudScreenBinding.textCloudPhoto.getText().toString());
        // The server holds one item in each of the four categories, so the chart has four entries.
        // The first is 25, which matches one item out of four in total.
        assertEquals(4, cloud.cloudScreenBinding.chartCloud.getData().getDataSet().getEntryCount());
        assertEquals(25f, cloud.cloudScreenBinding.chartCloud.getData().getDataSet().getEntryForIndex(0).getValue(), 0.01f);

        // On this screen the checks start unticked, so this loop ticks all four; the restore below
        // expects every category on the phone.
        for (View check : new View[]{cloud.cloudScreenBinding.icContactsCheck, cloud.cloudScreenBinding.icCallsCheck,
                cloud.cloudScreenBinding.icSmsCheck, cloud.cloudScreenBinding.icPhotoCheck}) {
            check.performClick();
        }
        cloud.cloudScreenBinding.btnRestoreData.performClick();
        Intent askForSms = shadowOf(cloud).getNextStartedActivityForResult().intent;
        // While another app holds the SMS role, accepting the role request only shows a toast
        // asking the user to restore now. No restore starts yet, and isRecovering stays true.
        shadowOf(cloud).receiveResult(askForSms, Activity.RESULT_OK, null);
        assertEquals("Теперь вы можете восстановить свои смс из облака", ShadowToast.getTextOfLatestToast());
        assertTrue(cloud.isRecovering.get());

        ShadowTelephony.ShadowSms.setDefaultSmsPackage(cloud.getPackageName());
        // Once the app is the default SMS package, the press starts the restore at once.
        // isRecovering is false while it runs and true again after the success toast.
        cloud.cloudScreenBinding.btnRestoreData.performClick();
        assertFalse(cloud.isRecovering.get());
        // executePendingBindings flushes the data binding, so frameHeaderCopy's visibility
        // reflects the running restore before it is read.
        cloud.cloudScreenBinding.executePendingBindings();
        assertEquals(View.VISIBLE, cloud.cloudScreenBinding.frameHeaderCopy.getVisibility());
        AppTest.await(() -> "Данные успешно восстановлены".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(cloud.isRecovering.get());
        AppTest.await(() -> cloud.cloudScreenBinding.progressCopy.getProgress() == 100);
        assertPhoneHoldsTheCopy(true, true);
    }

    @Test
    public void myCloudHandsTheSmsRoleBackWhenTheRestoreFails() throws Exception {
        serverHolds(false);
        MyCloudScreenActivity cloud = Robolectric.buildActivity(MyCloudScreenActivity.class).setup().get();
        AppTest.await(() -> cloud.cloudScreenBinding.chartCloud.getVisibility() == View.VISIBLE);
        cloud.cloudScreenBinding.icSmsCheck.performClick();
        cloud.cloudScreenBinding.btnRestoreData.performClick();
        assertEquals(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT, AppTest.started(cloud));

        ShadowTelephony.ShadowSms.setDefaultSmsPackage(cloud.getPackageName());
        // Only the SMS download is made unreachable, so the failure happens after the app has
        // taken the SMS role. On failure the screen requests ACTION_CHANGE_DEFAULT for the package
        // set in setUp, handing the role back.
        cloud.getUserSmsList = AppTest.unreachable().create(GetUserSmsList.class);
        cloud.cloudScreenBinding.btnRestoreData.performClick();
        AppTest.await(() -> cloud.isRecovering.get());
        Intent back = shadowOf(cloud).getNextStartedActivity();
        assertEquals(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT, back.getAction());
        assertEquals("com.android.messaging", back.getStringExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME));
    }

    @Test
    public void aClosedRecoverScreenLeavesMyCloudsRestoreToEndOnce() throws Exception {
        // Screens that earlier tests of this sandbox left open are still subscribed; a new default
        // bus keeps their ends out of this count.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        serverHolds(true);
        // The recover screen is skipped and fully destroyed before My Cloud runs. The final null
        // check shows that this screen reacts to nothing when My Cloud's restore ends.
        ActivityController<RecoverDataActivity> skipped = Robolectric.buildActivity(RecoverDataActivity.class).setup();
        AppTest.await(() -> skipped.get().recoverScreenBinding.btnRestore.getVisibility() == View.VISIBLE);
        skipped.get().findViewById(R.id.btn_skip).performClick();
        assertEquals(MainScreenActivity.class.getName(), AppTest.started(skipped.get()));
        skipped.pause().stop().destroy();

        MyCloudScreenActivity cloud = Robolectric.buildActivity(MyCloudScreenActivity.class).setup().get();
        AppTest.await(() -> cloud.cloudScreenBinding.chartCloud.getVisibility() == View.VISIBLE);
        cloud.cloudScreenBinding.icPhotoCheck.performClick();
        // Resetting the toasts makes shownToastCount count only this restore. After two idle
        // seconds it must be exactly one, so the end of the restore is handled once.
        ShadowToast.reset();
        cloud.cloudScreenBinding.btnRestoreData.performClick();
        AppTest.await(() -> "Данные успешно восстановлены".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(AppTest.started(skipped.get()));
    }

    @Test
    public void myCloudTicksNoEmptyCategoryAndNeedsWifi() throws Exception {
        MyCloudScreenActivity cloud = Robolectric.buildActivity(MyCloudScreenActivity.class).setup().get();
        AppTest.await(() -> cloud.cloudScreenBinding.chartCloud.getVisibility() == View.VISIBLE);
        cloud.cloudScreenBinding.icContactsCheck.performClick();
        // On an empty server, ticking a category does nothing: isContactsRecover stays false.
        // Restore with nothing ticked then loads no call list.
        assertFalse(cloud.isContactsRecover);
        cloud.cloudScreenBinding.btnRestoreData.performClick();
        assertNull(cloud.allCalls);

        AppTest.wifi(false);
        // With Wi-Fi off, the click handler, called directly with a null view, only toasts
        // wifiAlertString.
        cloud.btnRecoverDataClick(null);
        assertEquals(cloud.wifiAlertString, ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Each test signs in on the local BackupServer and seeds two contacts, one SMS, one call and one
 * five-byte picture. It then opens MainScreenActivity and waits until its photo list holds the
 * picture. Results are read both from the screen's bindings and fields and from the server through
 * the app's own Retrofit interfaces with the stored token, so a copy is judged by what the server
 * received. In these tests isCopy is false while a copy runs and true before and after it.
 */
package com.ixrolix.forwardbackup;

import android.content.Intent;
import android.provider.CallLog;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.view.View;

import com.ixrolix.forwardbackup.objects.CloudBackupContacts;
import com.ixrolix.forwardbackup.objects.CloudBackupPhoto;
import com.ixrolix.forwardbackup.objects.CloudInfoObject;
import com.ixrolix.forwardbackup.retrofit.GetForwardCloudInfo;
import com.ixrolix.forwardbackup.retrofit.GetUserContactsList;
import com.ixrolix.forwardbackup.retrofit.GetUserPhotoFile;
import com.ixrolix.forwardbackup.retrofit.GetUserPhotoList;
import com.ixrolix.forwardbackup.retrofit.RetrofitApi;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's counts, choosing items on the list screens and the copy.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The MediaStore row points at this file's absolute path, and the copy sends its bytes.
     */
    private File photo;

    @Before
    public void setUp() throws Exception {
        // The server must be up before signIn, which registers on it.
        AppTest.useServer();
        AppTest.signIn();
        AppTest.installPhone();
        AppTest.addContact("Анна", "+7 900 000-00-01");
        AppTest.addContact("Борис", "+7 900 000-00-02");
        AppTest.insert(Telephony.Sms.CONTENT_URI, Telephony.Sms.ADDRESS, "900", Telephony.Sms.BODY, "Привет",
                Telephony.Sms.DATE, 1500000000000L, Telephony.Sms.TYPE, 1);
        AppTest.insert(CallLog.Calls.CONTENT_URI, CallLog.Calls.NUMBER, "+79000000001", CallLog.Calls.TYPE, 2,
                CallLog.Calls.DATE, 1500000000000L, CallLog.Calls.DURATION, 61, CallLog.Calls.CACHED_NAME, "Анна");
        photo = AppTest.picture("sea.jpg", new byte[]{1, 2, 3, 4, 5});
        AppTest.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA, photo.getAbsolutePath(),
                MediaStore.Images.Media.DISPLAY_NAME, "sea.jpg", MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
    }

    private static ActivityController<MainScreenActivity> mainScreen(Intent intent) throws Exception {
        ActivityController<MainScreenActivity> controller = Robolectric.buildActivity(MainScreenActivity.class, intent).setup();
        MainScreenActivity main = controller.get();
        // The photo list fills only after setup returns, so tests wait for it before reading any
        // count.
        AppTest.await(() -> main.photoList.size() == 1);
        return controller;
    }

    private static CloudInfoObject cloud() throws Exception {
        // Returns the server's totals per category for the signed-in account.
        return RetrofitApi.getInstance().retrofit.create(GetForwardCloudInfo.class).getDataCount(AppTest.token()).execute().body();
    }

    @Test
    public void copySendsTheTickedItemsOfTheTickedCategories() throws Exception {
        ActivityController<MainScreenActivity> controller = mainScreen(null);
        MainScreenActivity main = controller.get();
        assertEquals("2", main.mainScreenBinding.textContactsCount.getText().toString());
        assertEquals("1", main.mainScreenBinding.textSmsCount.getText().toString());
        assertEquals("1", main.mainScreenBinding.textCallsCount.getText().toString());
        assertEquals("1", main.mainScreenBinding.textPhotoCount.getText().toString());

        main.mainScreenBinding.cardContact.performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        UserContactsListActivity contacts = Robolectric.buildActivity(UserContactsListActivity.class, list).setup().get();
        // The RecyclerView has no child views to click until it is measured and laid out. Tapping
        // the first row then unticks that contact, and the list's own counter drops from 2 to 1.
        contacts.findViewById(R.id.recycler_contacts).measure(1080, 1920);
        contacts.findViewById(R.id.recycler_contacts).layout(0, 0, 1080, 1920);
        ((android.support.v7.widget.RecyclerView) contacts.findViewById(R.id.recycler_contacts)).getChildAt(0).performClick();
        assertEquals("1", ((android.widget.TextView) contacts.findViewById(R.id.text_contacts_count)).getText().toString());
        // Pausing and resuming the main screen makes it recount from the changed selection, so 2
        // becomes 1.
        controller.pause().resume();
        assertEquals("1", main.mainScreenBinding.textContactsCount.getText().toString());

        // Unticking the calls category means no calls are sent, so the server later reports 0
        // calls.
        main.mainScreenBinding.icCheckCalls.performClick();
        main.mainScreenBinding.btnCopy.performClick();
        assertEquals(View.VISIBLE, main.mainScreenBinding.frameHeaderCopy.getVisibility());
        // isCopy falls to false as soon as the click starts the copy.
        assertTrue(!main.isCopy.get());
        AppTest.await(() -> "Данные успешно скопированы".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(main.isCopy.get());
        assertEquals(100, main.mainScreenBinding.progressCopy.getProgress());
        assertEquals(View.VISIBLE, main.mainScreenBinding.frameHeaderIdle.getVisibility());

        CloudInfoObject info = cloud();
        assertEquals(1, info.contactsCount);
        assertEquals(1, info.smsCount);
        assertEquals(0, info.callsCount);
        assertEquals(1, info.photoCount);
        CloudBackupContacts sent = RetrofitApi.getInstance().retrofit.create(GetUserContactsList.class).contacts(AppTest.token()).execute().body();
        // Only the second contact arrives, because the first was unticked on the list screen.
        assertEquals("Борис", sent.contactsList.get(0).contactName);
        List<CloudBackupPhoto> photos = RetrofitApi.getInstance().retrofit.create(GetUserPhotoList.class).photo(AppTest.token()).execute().body();
        assertEquals("sea.jpg", photos.get(0).name);
        // The file fetched back by the id from the photo list must match the five bytes written in
        // setUp.
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, RetrofitApi.getInstance().retrofit.create(GetUserPhotoFile.class)
                .file(AppTest.token(), photos.get(0).id).execute().body().bytes());
    }

    @Test
    public void pushStartsTheCopyAtOnce() throws Exception {
        // The isPush extra is the one the reminder's notification carries. With it the copy starts
        // without a click, and nothing has been unticked.
        mainScreen(new Intent(AppTest.context(), MainScreenActivity.class).putExtra("isPush", true));
        AppTest.await(() -> "Данные успешно скопированы".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, cloud().contactsCount);
    }

    @Test
    public void copyNeedsWifiSomethingTickedAndTheServersYes() throws Exception {
        MainScreenActivity main = mainScreen(null).get();
        // On mobile data the click only shows the Wi-Fi warning: the copy does not start, isCopy
        // stays true and allCalls is not loaded.
        AppTest.wifi(false);
        main.mainScreenBinding.btnCopy.performClick();
        assertEquals(main.wifiAlertString, ShadowToast.getTextOfLatestToast());
        assertTrue(main.isCopy.get());
        assertNull(main.allCalls);

        // With the Wi-Fi requirement turned off in settings, the copy is next blocked by having
        // nothing ticked.
        Hawk.put("settingsWifi", false);
        // After these four clicks the copy has nothing to send, so the next click neither loads
        // calls nor shows any toast.
        for (View check : Arrays.asList(main.mainScreenBinding.icCheckContacts, main.mainScreenBinding.icCheckSms,
                main.mainScreenBinding.icCircleCalls, main.mainScreenBinding.icCheckPhoto)) {
            check.performClick();
        }
        // Clearing the toast record lets the null check below show that this click produced no
        // toast.
        ShadowToast.reset();
        main.mainScreenBinding.btnCopy.performClick();
        assertNull(main.allCalls);
        assertNull(ShadowToast.getTextOfLatestToast());

        // Ticking SMS again gives the copy something to send. The unknown Bearer value set next
        // makes the server refuse it.
        main.mainScreenBinding.icCheckSms.performClick();
        main.accessToken = "Bearer unknown".toCharArray();
        main.mainScreenBinding.btnCopy.performClick();
        AppTest.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Ошибка копирования", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isCopy.get());
        // On failure the copy header is hidden again and isCopy returns to true.
        assertEquals(View.GONE, main.mainScreenBinding.frameHeaderCopy.getVisibility());
    }

    @Test
    public void photoListTicksAllAndTellsTheMainScreen() throws Exception {
        MainScreenActivity main = mainScreen(null).get();
        main.mainScreenBinding.cardPhoto.performClick();
        UserPhotoListActivity photos = Robolectric.buildActivity(UserPhotoListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // checkAllClick toggles: the first call unticks the one picture and the second ticks it
        // again. Both counters follow at once, without the pause and resume that the contacts case
        // needs.
        photos.checkAllClick(null);
        assertEquals("0", ((android.widget.TextView) photos.findViewById(R.id.text_photo_count)).getText().toString());
        assertEquals("0", main.mainScreenBinding.textPhotoCount.getText().toString());
        photos.checkAllClick(null);
        assertEquals("1", main.mainScreenBinding.textPhotoCount.getText().toString());
        assertTrue(main.photoList.get(0).isChecked);
    }

    @Test
    public void menuOpensTheOtherScreens() throws Exception {
        MainScreenActivity main = mainScreen(null).get();
        main.mainScreenBinding.icMenu.performClick();
        assertTrue(main.mainScreenBinding.slidingMenu.isOpened());
        int[] entries = {R.id.menu_my_cloud, R.id.menu_calendar, R.id.menu_settings, R.id.menu_about};
        Class<?>[] screens = {MyCloudScreenActivity.class, BackupCalendarActivity.class, SettingsActivity.class, AboutAppActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // started consumes each click's intent, so every entry is checked against its own
            // screen.
            assertEquals(screens[i].getName(), AppTest.started(main));
        }
    }
}

/*
 * The main screen: the phone's model and storage, the counts of the phone's contacts, SMS, calls
 * and photos, and the copy of the ticked categories to the server. The phone's data is read off
 * the main thread and handed to the screen with the list events; a category's card opens its list
 * screen with the same list, so the ticks made there are what the copy sends. Copy sends one call
 * per ticked category, one after another through the shared RetrofitApi.
 */
package com.ixrolix.forwardbackup;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.ixrolix.forwardbackup.databinding.ActivityMainScreenBinding;
import com.ixrolix.forwardbackup.eventbus.CallListEventSticky;
import com.ixrolix.forwardbackup.eventbus.CallsListEvent;
import com.ixrolix.forwardbackup.eventbus.ContactsListEvent;
import com.ixrolix.forwardbackup.eventbus.ContactsListEventSticky;
import com.ixrolix.forwardbackup.eventbus.PhotoChangeCount;
import com.ixrolix.forwardbackup.eventbus.PhotoListEvent;
import com.ixrolix.forwardbackup.eventbus.PhotoListEventSticky;
import com.ixrolix.forwardbackup.eventbus.SmsListEventSticky;
import com.ixrolix.forwardbackup.objects.CallObject;
import com.ixrolix.forwardbackup.objects.ContactObject;
import com.ixrolix.forwardbackup.objects.PhotoDescrObject;
import com.ixrolix.forwardbackup.objects.PhotoObject;
import com.ixrolix.forwardbackup.objects.SelectableObject;
import com.ixrolix.forwardbackup.objects.SmsObject;
import com.ixrolix.forwardbackup.retrofit.PostNewSmsList;
import com.ixrolix.forwardbackup.retrofit.PostUserCallsList;
import com.ixrolix.forwardbackup.retrofit.PostUserContactsList;
import com.ixrolix.forwardbackup.retrofit.PostUserPhotoList;
import com.ixrolix.forwardbackup.retrofit.RetrofitApi;
import com.ixrolix.forwardbackup.retrofit.RetrofitRequestCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The activity stays registered with EventBus from onCreate until onDestroy. The four lists are
 * replaced only on the main thread, by the handlers, and the copy's progress lives in allCalls and
 * currentCallCount.
 */
public class MainScreenActivity extends AppCompatActivity {

    ActivityMainScreenBinding mainScreenBinding;

    /**
     * ButterKnife fills only resource values here (colors and strings), so binding before
     * setContentView needs no views.
     */
    @BindColor(R.color.colorMainContacts) int colorContacts;
    @BindColor(R.color.colorMainCalls) int colorCalls;
    @BindColor(R.color.colorMainPhoto) int colorPhoto;
    @BindColor(R.color.colorMainSms) int colorSms;
    @BindColor(R.color.colorGray) int colorGray;

    @BindString(R.string.main_screen_device) String deviceString;
    @BindString(R.string.alert_wi_fi) String wifiAlertString;
    @BindString(R.string.drawer_text_my_cloud) String textMyCloud;

    /**
     * Bound to the layout: true while idle, false while a copy runs, which makes the cards and the
     * copy button unclickable.
     */
    public final ObservableBoolean isCopy = new ObservableBoolean(true);

    /**
     * The lists stay empty until the reader thread's events arrive, so the counts show 0 and a
     * copy started before then sends empty lists.
     */
    ArrayList<ContactObject> contactsList = new ArrayList<>();
    ArrayList<SmsObject> smsList = new ArrayList<>();
    ArrayList<CallObject> callsList = new ArrayList<>();
    ArrayList<PhotoObject> photoList = new ArrayList<>();

    /**
     * These flags choose which categories a copy includes; all start ticked each time the screen
     * is created and are not stored.
     */
    boolean isContactsEnables = true;
    boolean isSmsEnables = true;
    boolean isCallsEnables = true;
    boolean isPhotoEnables = true;

    RetrofitApi retrofitApi;
    /**
     * Read once from Hawk in onCreate with an empty default, and turned back into a String for
     * each copy.
     */
    char[] accessToken;
    /**
     * Calls for the current copy, in the order contacts, SMS, calls, photos; currentCallCount is
     * the number finished and the index of the next.
     */
    List<Call<?>> allCalls;
    /**
     * Reset to 0 before each copy and incremented once per 200 response.
     */
    AtomicInteger currentCallCount = new AtomicInteger(0);

    /**
     * Set when opened from the reminder ("isPush"): the copy starts once the phone's data is read.
     */
    boolean copyOnLoad;

    /**
     * The binding must exist before the scaling, storage and category calls, which all reach their
     * views through mainScreenBinding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mainScreenBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_screen);
        // The layout observes isCopy, so later set calls update the views with no further code.
        mainScreenBinding.setIsCopy(isCopy);

        Optimization optimization = new Optimization();
        optimization.scaleFrame(mainScreenBinding.frameMain);
        optimization.scaleFrame(mainScreenBinding.frameHeaderIdle);
        optimization.scaleFrame(mainScreenBinding.frameHeaderCopy);

        retrofitApi = RetrofitApi.getInstance();
        accessToken = Hawk.get("accessToken", "").toCharArray();

        mainScreenBinding.textPhoneModel.setText(deviceString + " " + Build.MODEL);
        DeviceStorage.show(mainScreenBinding.progressDeviceStorage, mainScreenBinding.textDeviceStorageCount);
        showCategories();

        // Read before the reader thread starts, so handlePhotos sees the flag when the last list
        // arrives.
        copyOnLoad = getIntent().getBooleanExtra("isPush", false);
        // Registration must come before readPhoneData, because a plain EventBus post with no
        // subscriber is dropped.
        EventBus.getDefault().register(this);
        readPhoneData();
    }

    /**
     * Reads the phone's four lists off the main thread and posts them, the photos last.
     */
    private void readPhoneData() {
        // A single thread reads and posts in sequence, so the main-thread handlers receive the
        // lists in this order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ContactsListEvent(readContacts(), true));
                // SMS go out as SmsListEventSticky through a plain post, which handleSms takes
                // like the other lists.
                EventBus.getDefault().post(new SmsListEventSticky(readSms()));
                EventBus.getDefault().post(new CallsListEvent(readCalls(), true));
                EventBus.getDefault().post(new PhotoListEvent(readPhotos(), true));
            }
        }).start();
    }

    /**
     * A null selection and sort order return every row in the provider's default order; the cursor
     * itself may be null.
     */
    private Cursor query(Uri uri, String... projection) {
        return getContentResolver().query(uri, projection, null, null, null);
    }

    private ArrayList<ContactObject> readContacts() {
        ArrayList<ContactObject> list = new ArrayList<>();
        // Rows come from the phone-number table, so a contact with two numbers becomes two
        // entries. The columns are read by their position in this projection.
        Cursor cursor = query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.PHOTO_URI);
        // A null cursor skips the loop and yields an empty list.
        while (cursor != null && cursor.moveToNext()) {
            ContactObject contact = new ContactObject();
            contact.id = cursor.getString(0);
            contact.contactName = cursor.getString(1);
            contact.contactNumber = cursor.getString(2);
            // Keeps only '+' and digits, e.g. "+1 (555) 010-0199" becomes "+15550100199".
            contact.contactNumberTrim = contact.contactNumber == null ? null : contact.contactNumber.replaceAll("[^+0-9]", "");
            contact.contactPhotoUri = cursor.getString(3);
            list.add(contact);
        }
        if (cursor != null) cursor.close();
        return list;
    }

    private ArrayList<SmsObject> readSms() {
        ArrayList<SmsObject> list = new ArrayList<>();
        Cursor cursor = query(Telephony.Sms.CONTENT_URI, Telephony.Sms._ID, Telephony.Sms.ADDRESS, Telephony.Sms.BODY,
                Telephony.Sms.DATE, Telephony.Sms.TYPE);
        while (cursor != null && cursor.moveToNext()) {
            SmsObject sms = new SmsObject();
            sms.id = cursor.getString(0);
            sms.smsNumber = cursor.getString(1);
            // No contact lookup is done, so the name shown is the address itself.
            sms.smsName = sms.smsNumber;
            sms.smsBody = cursor.getString(2);
            sms.smsDate = cursor.getString(3);
            // The type is kept as the provider's integer code, unchanged.
            sms.smsType = cursor.getInt(4);
            list.add(sms);
        }
        if (cursor != null) cursor.close();
        return list;
    }

    private ArrayList<CallObject> readCalls() {
        ArrayList<CallObject> list = new ArrayList<>();
        Cursor cursor = query(CallLog.Calls.CONTENT_URI, CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.TYPE,
                CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.CACHED_NAME);
        while (cursor != null && cursor.moveToNext()) {
            CallObject call = new CallObject();
            call.id = cursor.getString(0);
            call.callNumber = cursor.getString(1);
            call.callType = cursor.getString(2);
            // The raw millisecond value is kept as text, alongside a display form written as
            // day.month.year and 24-hour time.
            call.callDate = cursor.getString(3);
            call.callDateDayTime = DateFormat.format("dd.MM.yyyy HH:mm", cursor.getLong(3)).toString();
            call.callDuration = cursor.getString(4);
            call.callName = cursor.getString(5);
            list.add(call);
        }
        if (cursor != null) cursor.close();
        return list;
    }

    private ArrayList<PhotoObject> readPhotos() {
        ArrayList<PhotoObject> list = new ArrayList<>();
        Cursor cursor = query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        while (cursor != null && cursor.moveToNext()) {
            PhotoObject photo = new PhotoObject();
            photo.id = cursor.getString(0);
            photo.photoUri = cursor.getString(1);
            // The thumbnail is the full image path itself.
            photo.photoThumbnail = photo.photoUri;
            photo.photoName = cursor.getString(2);
            // A null bucket name leaves photoCategory at whatever PhotoObject sets by default.
            if (cursor.getString(3) != null) photo.photoCategory = cursor.getString(3);
            list.add(photo);
        }
        if (cursor != null) cursor.close();
        return list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleContacts(ContactsListEvent event) {
        // Only events flagged true replace the list; the counts are refreshed either way.
        if (event.isBasicContacts) contactsList = event.contactsList;
        showCounts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSms(SmsListEventSticky event) {
        // This handler is also reached by the sticky post in cardClick, which hands back the same
        // list object.
        smsList = event.smsList;
        showCounts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCalls(CallsListEvent event) {
        if (event.isBasicContacts) callsList = event.callsList;
        showCounts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePhotos(PhotoListEvent event) {
        if (event.isBasicContacts) photoList = event.photoList;
        showCounts();
        // Opened from the reminder, the copy starts once the last list has arrived.
        if (copyOnLoad) {
            copyOnLoad = false;
            btnCopyClick(mainScreenBinding.btnCopy);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePhotoCount(PhotoChangeCount event) {
        // Shows the number the event carries; the next showCounts, for example on resume,
        // recomputes it from photoList.
        mainScreenBinding.textPhotoCount.setText(String.valueOf(event.count));
    }

    /**
     * The counts are of the ticked items, which are all of them until a list screen unticks some.
     */
    private void showCounts() {
        mainScreenBinding.textContactsCount.setText(String.valueOf(checkedItems(contactsList).size()));
        mainScreenBinding.textSmsCount.setText(String.valueOf(checkedItems(smsList).size()));
        mainScreenBinding.textCallsCount.setText(String.valueOf(checkedItems(callsList).size()));
        mainScreenBinding.textPhotoCount.setText(String.valueOf(checkedItems(photoList).size()));
    }

    /**
     * Returns a new list of the ticked items in their original order. For example, 5 items with 2
     * unticked give 3, and an empty list gives an empty one.
     */
    static <T extends SelectableObject> ArrayList<T> checkedItems(List<T> items) {
        ArrayList<T> checked = new ArrayList<>();
        for (T item : items) {
            if (item.isChecked()) checked.add(item);
        }
        return checked;
    }

    private void showCategories() {
        showCategory(isContactsEnables, mainScreenBinding.icCheckContacts, mainScreenBinding.icCircleContacts, colorContacts);
        showCategory(isSmsEnables, mainScreenBinding.icCheckSms, mainScreenBinding.icCircleSms, colorSms);
        showCategory(isCallsEnables, mainScreenBinding.icCheckCalls, mainScreenBinding.icCircleCalls, colorCalls);
        showCategory(isPhotoEnables, mainScreenBinding.icCheckPhoto, mainScreenBinding.icCirclePhoto, colorPhoto);
    }

    /**
     * An unticked category hides its check but keeps the space (INVISIBLE, not GONE) and turns its
     * circle gray.
     */
    private void showCategory(boolean enabled, ImageView check, ImageView circle, int color) {
        check.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        circle.setColorFilter(enabled ? color : colorGray);
    }

    /**
     * A category's check icon and its circle both flip the same flag; any other id only redraws.
     */
    public void checkCategoryClick(View v) {
        switch (v.getId()) {
            case R.id.ic_check_contacts:
            case R.id.ic_circle_contacts:
                isContactsEnables = !isContactsEnables;
                break;
            case R.id.ic_check_sms:
            case R.id.ic_circle_sms:
                isSmsEnables = !isSmsEnables;
                break;
            case R.id.ic_check_calls:
            case R.id.ic_circle_calls:
                isCallsEnables = !isCallsEnables;
                break;
            case R.id.ic_check_photo:
            case R.id.ic_circle_photo:
                isPhotoEnables = !isPhotoEnables;
                break;
        }
        showCategories();
    }

    /**
     * Opens the category's list screen, handing it the same list so its ticks reach the copy.
     */
    public void cardClick(View v) {
        switch (v.getId()) {
            case R.id.card_contact:
                // Posted sticky before startActivity, so the new screen can still pick up the
                // event after it registers.
                EventBus.getDefault().postSticky(new ContactsListEventSticky(contactsList));
                startActivity(new Intent(this, UserContactsListActivity.class));
                break;
            case R.id.card_sms:
                EventBus.getDefault().postSticky(new SmsListEventSticky(smsList));
                startActivity(new Intent(this, UserSmsListActivity.class));
                break;
            case R.id.card_calls:
                EventBus.getDefault().postSticky(new CallListEventSticky(callsList));
                startActivity(new Intent(this, UserCallsListActivity.class));
                break;
            case R.id.card_photo:
                EventBus.getDefault().postSticky(new PhotoListEventSticky(photoList));
                startActivity(new Intent(this, UserPhotoListActivity.class));
                break;
        }
    }

    public void menuOpenClick(View v) {
        mainScreenBinding.slidingMenu.openLayer(true);
    }

    public void menuClick(View v) {
        // The drawer closes on every menu tap, even one whose id matches no case.
        mainScreenBinding.slidingMenu.closeLayer(true);
        switch (v.getId()) {
            case R.id.menu_my_cloud:
                startActivity(new Intent(this, MyCloudScreenActivity.class));
                break;
            case R.id.menu_calendar:
                startActivity(new Intent(this, BackupCalendarActivity.class));
                break;
            case R.id.menu_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.menu_about:
                startActivity(new Intent(this, AboutAppActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is closed does the screen finish.
        if (mainScreenBinding.slidingMenu.isOpened()) {
            mainScreenBinding.slidingMenu.closeLayer(true);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * handlePhotos also calls this for a reminder launch, so the same Wi-Fi and category checks
     * apply there.
     */
    public void btnCopyClick(View v) {
        // The Wi-Fi setting defaults to true, so unless the user turned it off a copy needs Wi-Fi.
        if (Hawk.get("settingsWifi", true) && !CheckInternetConnection.isConnectedWifi(this)) {
            ToastManager.createToast(this, wifiAlertString);
            return;
        }
        // With no category ticked, the tap does nothing and shows no message.
        if (!isContactsEnables && !isSmsEnables && !isCallsEnables && !isPhotoEnables) {
            return;
        }
        String token = String.copyValueOf(accessToken);
        // The calls are built fresh on each tap, since a Retrofit Call can run only once. The
        // lists are filtered to the items ticked at this moment.
        allCalls = new ArrayList<>();
        if (isContactsEnables) {
            allCalls.add(retrofitApi.retrofit.create(PostUserContactsList.class).sendContactsList(token, checkedItems(contactsList)));
        }
        if (isSmsEnables) {
            allCalls.add(retrofitApi.retrofit.create(PostNewSmsList.class).sendSms(token, checkedItems(smsList)));
        }
        if (isCallsEnables) {
            allCalls.add(retrofitApi.retrofit.create(PostUserCallsList.class).sendCallsList(token, checkedItems(callsList)));
        }
        if (isPhotoEnables) {
            allCalls.add(photoCall(token));
        }
        // allCalls has at least one entry here, because at least one flag passed the check above.
        currentCallCount.set(0);
        mainScreenBinding.progressCopy.setProgress(0);
        mainScreenBinding.textProgress.setText("0");
        // Shows the copy header and sets isCopy to false, which blocks further taps until
        // endOfCopy.
        showCopying(true);
        copyCloudData(allCalls.get(0));
    }

    /**
     * One multipart call with a part per ticked photo's file and "descr", the JSON list of their
     * sizes and uids in the same order.
     */
    private Call<Void> photoCall(String token) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        List<PhotoDescrObject> descr = new ArrayList<>();
        for (PhotoObject photo : checkedItems(photoList)) {
            // photoUri holds the file path read from MediaStore's DATA column.
            File file = new File(photo.photoUri);
            parts.add(MultipartBody.Part.createFormData("photo[]", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)));
            PhotoDescrObject photoDescr = new PhotoDescrObject();
            // File.length() gives 0 for a file that does not exist.
            photoDescr.size = file.length();
            photoDescr.uid = photo.id;
            descr.add(photoDescr);
        }
        // descr is serialized in the same order as parts, so entry i describes file i.
        return retrofitApi.retrofit.create(PostUserPhotoList.class).uploadMultipleFilesDynamic(token, parts, new Gson().toJson(descr));
    }

    /**
     * Starts one call; its listener either ends the copy or starts the next call from allCalls.
     */
    private void copyCloudData(Call<?> currentCall) {
        // Each call in the chain sets its own listener on the shared RetrofitApi.
        retrofitApi.createRequest(currentCall);
        retrofitApi.setOnRequestListener(new RetrofitRequestCallback() {
            @Override
            public void onEventSuccess(Object responseObject) {
                // The callback's object is cast to Retrofit's Response to read the status code.
                Response<?> response = (Response<?>) responseObject;
                // Any status other than 200 stops the chain, and the later calls in allCalls are
                // not sent.
                if (response.code() != 200) {
                    endOfCopy("Ошибка копирования");
                    return;
                }
                int done = currentCallCount.incrementAndGet();
                // Integer percent of calls finished: with 3 calls the steps are 33, 66 and 100.
                int progress = done * 100 / allCalls.size();
                mainScreenBinding.progressCopy.setProgress(progress);
                mainScreenBinding.textProgress.setText(String.valueOf(progress));
                // The last success ends the copy with the success message at 100 percent.
                if (done == allCalls.size()) {
                    endOfCopy("Данные успешно скопированы");
                } else {
                    // done is also the index of the next call, so the calls run strictly one after
                    // another.
                    copyCloudData(allCalls.get(done));
                }
            }

            @Override
            public void onEventFailure(Throwable error) {
                // A transport error also stops the chain, just as a non-200 status does.
                Log.d("Копирование", error.toString());
                endOfCopy("Ошибка копирования");
            }
        });
    }

    private void endOfCopy(String message) {
        // Every end of a copy, success or error, shows its message and returns the screen to idle.
        ToastManager.createToast(getApplicationContext(), message);
        showCopying(false);
    }

    private void showCopying(boolean copying) {
        // isCopy is the inverse of copying: false while a copy runs.
        isCopy.set(!copying);
        mainScreenBinding.frameHeaderCopy.setVisibility(copying ? View.VISIBLE : View.GONE);
        mainScreenBinding.frameHeaderIdle.setVisibility(copying ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recounts after a list screen closes, since its ticks change which items are checked.
        showCounts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to this screen's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}

/*
 * Shows how much backed-up data the server holds per category (contacts, SMS, calls, photos) and
 * restores the categories the user ticks. onCreate creates the Retrofit services and loads the
 * counts, which fill the text views and a pie chart. Restore builds an ordered list of calls and
 * runs them one at a time through the shared RetrofitApi, whose single listener is replaced per
 * request. Each response is passed to ModelRecoverDataManager and advances the progress bar. When
 * photos are included, the run ends on the last PhotoDownloadEvent from EventBus instead of the
 * last response.
 */
package com.ixrolix.forwardbackup;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Telephony;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.orhanobut.hawk.Hawk;
import com.ixrolix.forwardbackup.databinding.ActivityMyCloudScreenBinding;
import com.ixrolix.forwardbackup.eventbus.PhotoDownloadEvent;
import com.ixrolix.forwardbackup.objects.CloudBackupCalls;
import com.ixrolix.forwardbackup.objects.CloudBackupContacts;
import com.ixrolix.forwardbackup.objects.CloudBackupPhoto;
import com.ixrolix.forwardbackup.objects.CloudBackupSms;
import com.ixrolix.forwardbackup.objects.CloudInfoObject;
import com.ixrolix.forwardbackup.retrofit.GetForwardCloudInfo;
import com.ixrolix.forwardbackup.retrofit.GetUserCallsList;
import com.ixrolix.forwardbackup.retrofit.GetUserContactsList;
import com.ixrolix.forwardbackup.retrofit.GetUserPhotoList;
import com.ixrolix.forwardbackup.retrofit.GetUserSmsList;
import com.ixrolix.forwardbackup.retrofit.RetrofitApi;
import com.ixrolix.forwardbackup.retrofit.RetrofitRequestCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MyCloudScreenActivity extends AppCompatActivity {

    /**
     * Created in onCreate by DataBindingUtil and used by every method to reach views.
     */
    ActivityMyCloudScreenBinding cloudScreenBinding;

    GetUserContactsList getUserContactsList;
    GetUserCallsList getUserCallsList;
    GetUserSmsList getUserSmsList;
    GetUserPhotoList getUserPhotoList;
    GetForwardCloudInfo getForwardCloudInfo;

    /**
     * Selection flags toggled by setCheckClick; a flag can only become true while the matching
     * cloud count text is not "0".
     */
    boolean isContactsRecover;
    boolean isCallsRecover;
    boolean isSmsRecover;
    boolean isPhotoRecover;

    @BindColor(R.color.colorMainContacts)
    int colorContacts;
    @BindColor(R.color.colorMainCalls)
    int colorCalls;
    @BindColor(R.color.colorMainPhoto)
    int colorPhoto;
    @BindColor(R.color.colorMainSms)
    int colorSms;
    @BindColor(R.color.colorBlue)
    int colorBlue;
    @BindColor(R.color.colorGray)
    int colorGray;

    @BindString(R.string.alert_wi_fi) String wifiAlertString;

    RetrofitApi retrofitApi;
    /**
     * Read from Hawk once in onCreate and turned into a new String for every request.
     */
    char[] accessToken;

    /**
     * Calls queued for one restore run, always in the order contacts, SMS, calls, photo; rebuilt
     * on each button press.
     */
    List<Call<?>> allCalls;
    /**
     * Number of queued calls that have completed, which is also the index of the next call to
     * start.
     */
    AtomicInteger currentCallCount = new AtomicInteger(0);

    /**
     * Latest progress animation, kept so a running one can be paused before the next starts.
     */
    ObjectAnimator copyAnimation;

    /**
     * Package that was the default SMS app before this app asked to take over; null until then.
     */
    String defaultSmsApp;

    ModelRecoverDataManager recoverDataManager;

    /**
     * Bound to the layout; true while idle (set at start, on error and after finishing) and false
     * only while a restore run is in progress.
     */
    public final ObservableBoolean isRecovering = new ObservableBoolean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindColor and @BindString fields from resources; these need no views, so
        // binding before setContentView works.
        ButterKnife.bind(this);

        cloudScreenBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_cloud_screen);
        recoverDataManager = new ModelRecoverDataManager(this);

        isRecovering.set(true);
        cloudScreenBinding.setIsRecovering(isRecovering);

        Optimization optimization = new Optimization();
        optimization.scaleFrame(cloudScreenBinding.frameMain);
        optimization.scaleFrame(cloudScreenBinding.frameHeaderCopy);
        optimization.scaleFrame(cloudScreenBinding.frameHeader);
        optimization.scaleLinear(cloudScreenBinding.linearProgress);
        optimization.scaleLinear(cloudScreenBinding.linearTypes);
        optimization.scaleLinear(cloudScreenBinding.linearLegend);

        retrofitApi = RetrofitApi.getInstance();

        accessToken = Hawk.get("accessToken", "").toCharArray();

        getForwardCloudInfo = retrofitApi.retrofit.create(GetForwardCloudInfo.class);
        getUserContactsList = retrofitApi.retrofit.create(GetUserContactsList.class);
        getUserSmsList = retrofitApi.retrofit.create(GetUserSmsList.class);
        getUserCallsList = retrofitApi.retrofit.create(GetUserCallsList.class);
        getUserPhotoList = retrofitApi.retrofit.create(GetUserPhotoList.class);

        // Must come after the service creation above, since it uses getForwardCloudInfo.
        getCloudData();
    }

    public void backClick(View view) {
        finish();
    }

    /**
     * Hands the default SMS role back to the recorded package; does nothing when this app never
     * requested the role.
     */
    private void setDefaultSmsApp() {
        if (defaultSmsApp != null) {
            Intent intentDefaultSmsApp = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
            intentDefaultSmsApp.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, defaultSmsApp);
            startActivity(intentDefaultSmsApp);
        }
    }

    public void btnRecoverDataClick(View view) {
        // The Wi-Fi setting defaults to true, so unless the user turned it off a restore requires
        // a Wi-Fi connection.
        if (Hawk.get("settingsWifi", true)) {
            if (!CheckInternetConnection.isConnectedWifi(this)) {
                ToastManager.createToast(this, wifiAlertString);
                return;
            }
        }

        // With nothing selected the method returns before resetting progress or queuing calls.
        if (!isContactsRecover && !isCallsRecover && !isPhotoRecover && !isSmsRecover) {
            return;
        }
        // Resets run state so a second run starts from index 0 and the counter text parses as 0 in
        // setCopyProgress.
        allCalls = new ArrayList<>();
        currentCallCount.set(0);
        cloudScreenBinding.progressCopy.setProgress(0);
        cloudScreenBinding.textProgress.setText("0");
        if (isContactsRecover) {
            Call<CloudBackupContacts> contactsCall = getUserContactsList.contacts(String.copyValueOf(accessToken));
            allCalls.add(contactsCall);
        }
        if (isSmsRecover) {
            Call<CloudBackupSms> smsCall = getUserSmsList.sms(String.copyValueOf(accessToken));
            allCalls.add(smsCall);
        }

        if (isCallsRecover) {
            Call<CloudBackupCalls> callsCall = getUserCallsList.calls(String.copyValueOf(accessToken));
            allCalls.add(callsCall);
        }

        if (isPhotoRecover) {
            Call<List<CloudBackupPhoto>> photoCall = getUserPhotoList.photo(String.copyValueOf(accessToken));
            allCalls.add(photoCall);
        }

        // Restoring SMS requires this app to be the default SMS app
        if (isSmsRecover && !this.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(this))) {
            // Remembered so setDefaultSmsApp can give the role back after the run ends.
            defaultSmsApp = Telephony.Sms.getDefaultSmsPackage(this);
            Intent intentNewDefaultSmsApp = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
            intentNewDefaultSmsApp.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, this.getPackageName());
            // In this branch no call is started, so the user presses the button again once the
            // role is granted.
            this.startActivityForResult(intentNewDefaultSmsApp, DEF_SMS_REQ);
        } else if (allCalls.size() > 0){
            // Marks the run as in progress and starts the chain with the first queued call.
            isRecovering.set(false);
            restoreCloudData(allCalls.get(0));
        }
    }

    /**
     * Starts one call and installs a new listener on the shared RetrofitApi; on success the
     * listener starts the next queued call, so calls run strictly one after another.
     */
    private void restoreCloudData(Call<?> currentCall) {
        retrofitApi.createRequest(currentCall);

        retrofitApi.setOnRequestListener(new RetrofitRequestCallback() {
            @Override
            public void onEventSuccess(Object responseObject) {
                Response<?> response = (Response<?>) responseObject;

                if (response.code() == 200 && response.body() != null) {
                    // Integer division: with 3 queued calls each step is 33, so steps target 33
                    // and 66, and the last one is replaced in setCopyProgress.
                    int partProgress = Math.round(100 / allCalls.size());
                    // The second argument is true only for the final queued call, e.g. count 2
                    // with 3 calls.
                    setCopyProgress((currentCallCount.get() + 1) * partProgress, (currentCallCount.get() + 1) == allCalls.size(), partProgress);

                    // The body type decides the handler; only the photo endpoint returns a List,
                    // which the last check relies on.
                    if (response.body() instanceof CloudBackupContacts) {

                        CloudBackupContacts backupContacts = (CloudBackupContacts) response.body();
                        recoverDataManager.recoverContacts(backupContacts.contactsList);
                    }

                    if (response.body() instanceof CloudBackupCalls) {

                        CloudBackupCalls backupCalls = (CloudBackupCalls) response.body();
                        recoverDataManager.recoverCalls(backupCalls.callsList);
                    }

                    if (response.body() instanceof CloudBackupSms) {

                        CloudBackupSms backupSms = (CloudBackupSms) response.body();
                        recoverDataManager.recoverSms(backupSms.smsList);
                    }

                    if (response.body() instanceof List) {

                        List<CloudBackupPhoto> backupPhoto = (List<CloudBackupPhoto>) response.body();
                        recoverDataManager.recoverPhoto(backupPhoto);
                    }

                    // Counts the call as done after its data is handed over; when all are done the
                    // run ends here unless photos were selected, in which case handlePhotoEvent
                    // ends it.
                    if (currentCallCount.addAndGet(1) == allCalls.size()) {
                        if (!isPhotoRecover) {
                            endOfCopy();
                        }
                    } else {
                        // The incremented count is the index of the next call, e.g. after the
                        // first success index 1 starts.
                        restoreCloudData(allCalls.get(currentCallCount.get()));
                    }
                } else {
                    ToastManager.createToast(getApplicationContext(),"Ошибка");
                    // The run stops here: later queued calls are never started, the screen
                    // returns to idle and the SMS role is handed back.
                    isRecovering.set(true);
                    setDefaultSmsApp();
                }
            }
            @Override
            public void onEventFailure(Throwable error) {
                Log.d("Ошибочка", error.toString());
                ToastManager.createToast(getApplicationContext(), "Ошибка");
                isRecovering.set(true);
                setDefaultSmsApp();
            }
        });
    }

    /**
     * Animates the bar and the counter over one second from the currently shown number to the
     * target; the last step stops at 90 when photos are selected, leaving the rest to
     * handlePhotoEvent.
     */
    private void setCopyProgress(int progress, boolean isLast, int partProgress) {
        if (copyAnimation != null && copyAnimation.isRunning()) {
            copyAnimation.pause();
        }

        if (isLast) {
            if (isPhotoRecover) {
                progress = 90;
            } else {
                progress = 100;
            }
        }

        Log.d("Проггресс", String.valueOf(progress));

        // Animates the view's "progress" property from its current value to the target.
        copyAnimation = ObjectAnimator.ofInt(cloudScreenBinding.progressCopy, "progress", progress);
        copyAnimation.setDuration(1000);
        copyAnimation.setInterpolator(new DecelerateInterpolator());
        copyAnimation.start();
        // The start value is parsed from the shown text, so that text must always hold an integer.
        cloudScreenBinding.textProgress
                .setAnimationDuration(1000)
                .countAnimation(Integer.valueOf(cloudScreenBinding.textProgress.getText().toString()), progress);
    }

    /**
     * Waits one second, matching the progress animation, before marking the screen idle and
     * showing the success toast; the SMS role is handed back right away.
     */
    private void endOfCopy() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isRecovering.set(true);

                ToastManager.createToast(getApplicationContext(), "Данные успешно восстановлены");
            }
        }, 1000);

        setDefaultSmsApp();
    }

    /**
     * Created when the activity is constructed on the main thread, so posted runnables run on the
     * UI thread.
     */
    final Handler handler = new Handler();

    /**
     * Receives photo download events while registered from onStart; only the event flagged isLast
     * acts, moving the bar to 100 and finishing the run.
     */
    @Subscribe
    public void handlePhotoEvent(PhotoDownloadEvent photoDownloadEvent) {
        if (photoDownloadEvent.isLast) {

            if (copyAnimation != null && copyAnimation.isRunning()) {
                copyAnimation.pause();
            }

            copyAnimation = ObjectAnimator.ofInt(cloudScreenBinding.progressCopy, "progress", 100);
            copyAnimation.setDuration(1000);
            copyAnimation.setInterpolator(new DecelerateInterpolator());
            copyAnimation.start();
            cloudScreenBinding.textProgress
                    .setAnimationDuration(1000)
                    .countAnimation(Integer.valueOf(cloudScreenBinding.textProgress.getText().toString()), 100);

            endOfCopy();
        }
    }

    /**
     * Requests the per-category counts; any success hides the spinner and shows the selector and
     * button, but counts and chart are filled only for code 200 with a body.
     */
    private void getCloudData() {
        Call<CloudInfoObject> getCloudInfoCall = getForwardCloudInfo.getDataCount(String.copyValueOf(accessToken));

        retrofitApi.createRequest(getCloudInfoCall);

        retrofitApi.setOnRequestListener(new RetrofitRequestCallback() {
            @Override
            public void onEventSuccess(Object responseObject) {
                // Done before the response is checked, so a non-200 reply still shows the controls
                // with the counts left unset.
                cloudScreenBinding.progressBar.setVisibility(View.GONE);
                cloudScreenBinding.linearTypes.setVisibility(View.VISIBLE);
                cloudScreenBinding.btnRestoreData.setVisibility(View.VISIBLE);

                Response<CloudInfoObject> response = (Response<CloudInfoObject>) responseObject;

                if (response.code() == 200 && response.body() != null) {

                    Log.d("Облако", String.valueOf(response.code()));
                    CloudInfoObject cloudInfoObject = response.body();

                    cloudScreenBinding.linearTypes.setVisibility(View.VISIBLE);
                    cloudScreenBinding.textCloudContacts.setText(String.valueOf(cloudInfoObject.contactsCount));
                    cloudScreenBinding.textCloudSms.setText(String.valueOf(cloudInfoObject.smsCount));
                    cloudScreenBinding.textCloudCalls.setText(String.valueOf(cloudInfoObject.callsCount));
                    cloudScreenBinding.textCloudPhoto.setText(String.valueOf(cloudInfoObject.photoCount));

                    cloudScreenBinding.chartCloud.setVisibility(View.VISIBLE);
                    createDataChart(cloudInfoObject);
                }
            }

            @Override
            public void onEventFailure(Throwable error) {
                // As with a non-200 reply, the spinner is hidden and the controls shown with the
                // counts left unset.
                Log.d("Облако", error.toString());
                cloudScreenBinding.progressBar.setVisibility(View.GONE);
                cloudScreenBinding.linearTypes.setVisibility(View.VISIBLE);
                cloudScreenBinding.btnRestoreData.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Sets the chart's style with a large transparent hole and no legend, then fills it and
     * animates it in over one second.
     */
    private void createDataChart(CloudInfoObject cloudInfoObject) {
        cloudScreenBinding.chartCloud.setHoleRadius(80f);
        cloudScreenBinding.chartCloud.setDrawCenterText(false);
        cloudScreenBinding.chartCloud.setRotationEnabled(true);
        cloudScreenBinding.chartCloud.setHoleColor(Color.TRANSPARENT);

        cloudScreenBinding.chartCloud.getDescription().setEnabled(false);

        cloudScreenBinding.chartCloud.setExtraOffsets(0.f, 2.f, 0.f, 2.f);

        Legend legend = cloudScreenBinding.chartCloud.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);

        legend.setEnabled(false);

        setChartData(cloudInfoObject);
        cloudScreenBinding.chartCloud.animateY(1000, Easing.EasingOption.EaseInOutQuad);
    }

    private void setChartData(CloudInfoObject cloudInfoObject) {
        // Shares are percentages of the total, e.g. 10 contacts, 30 SMS, 0 calls and 10 photos
        // give a total of 50, so contacts 20 and SMS 60; with all counts zero the float divisions
        // give NaN.
        int totalCount = cloudInfoObject.callsCount + cloudInfoObject.contactsCount + cloudInfoObject.photoCount + cloudInfoObject.smsCount;

        float smsPart = (float) cloudInfoObject.smsCount / totalCount * 100;
        float contactsPart = (float) cloudInfoObject.contactsCount / totalCount * 100;
        float callsPart = (float) cloudInfoObject.callsCount / totalCount * 100;
        float photoPart = (float) cloudInfoObject.photoCount / totalCount * 100;

        ArrayList<PieEntry> entries = new ArrayList<>();
        // Entry order must match the color order below so each slice gets its category color.
        entries.add(new PieEntry(contactsPart, ""));
        entries.add(new PieEntry(callsPart, ""));
        entries.add(new PieEntry(photoPart, ""));
        entries.add(new PieEntry(smsPart, ""));

        PieDataSet dataSet = new PieDataSet(entries, " ");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(0f);

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(colorContacts);
        colors.add(colorCalls);
        colors.add(colorPhoto);
        colors.add(colorSms);

        dataSet.setColors(colors);

        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);

        // Value text and value lines are transparent, so the slices show without labels.
        dataSet.setValueTextColor(Color.TRANSPARENT);
        dataSet.setValueLineColor(Color.TRANSPARENT);

        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.TRANSPARENT);
        cloudScreenBinding.chartCloud.setData(data);

        cloudScreenBinding.chartCloud.highlightValues(null);
        cloudScreenBinding.chartCloud.invalidate();
    }

    /**
     * The clicked view's tag picks the category and the clicked view is an ImageView whose check
     * icon is swapped; turning a category on is ignored while its cloud count text reads "0".
     */
    public void setCheckClick(View view) {
        switch (view.getTag().toString()) {
            case "contacts":
                if (isContactsRecover) {
                    isContactsRecover = false;
                    ((ImageView) view).setImageResource(R.drawable.ic_uncheck_cloud);
                    cloudScreenBinding.icContacts.setImageResource(R.drawable.ic_phone_contacts_off);
                    cloudScreenBinding.textContacts.setTextColor(colorGray);
                } else {
                    if (!cloudScreenBinding.textCloudContacts.getText().toString().equals("0")) {
                        isContactsRecover = true;
                        ((ImageView) view).setImageResource(R.drawable.ic_check_cloud);
                        cloudScreenBinding.icContacts.setImageResource(R.drawable.ic_contacts_blue);
                        cloudScreenBinding.textContacts.setTextColor(colorBlue);
                    }
                }
                break;
            case "calls":
                if (isCallsRecover) {
                    isCallsRecover = false;
                    ((ImageView) view).setImageResource(R.drawable.ic_uncheck_cloud);
                    cloudScreenBinding.icCalls.setImageResource(R.drawable.ic_phone_calls_off);
                    cloudScreenBinding.textCalls.setTextColor(colorGray);
                } else {
                    if (!cloudScreenBinding.textCloudCalls.getText().toString().equals("0")) {
                        isCallsRecover = true;
                        ((ImageView) view).setImageResource(R.drawable.ic_check_cloud);
                        cloudScreenBinding.icCalls.setImageResource(R.drawable.ic_calls_blue);
                        cloudScreenBinding.textCalls.setTextColor(colorBlue);
                    }
                }
                break;
            case "sms":
                if (isSmsRecover) {
                    isSmsRecover = false;
                    ((ImageView) view).setImageResource(R.drawable.ic_uncheck_cloud);
                    cloudScreenBinding.icSms.setImageResource(R.drawable.ic_phone_sms_off);
                    cloudScreenBinding.textSms.setTextColor(colorGray);
                } else {
                    if (!cloudScreenBinding.textCloudSms.getText().toString().equals("0")) {
                        isSmsRecover = true;
                        ((ImageView) view).setImageResource(R.drawable.ic_check_cloud);
                        cloudScreenBinding.icSms.setImageResource(R.drawable.ic_sms_blue);
                        cloudScreenBinding.textSms.setTextColor(colorBlue);
                    }
                }
                break;
            case "photo":
                if (isPhotoRecover) {
                    isPhotoRecover = false;
                    ((ImageView) view).setImageResource(R.drawable.ic_uncheck_cloud);
                    cloudScreenBinding.icPhoto.setImageResource(R.drawable.ic_phone_gallery_off);
                    cloudScreenBinding.textPhoto.setTextColor(colorGray);
                } else {
                    if (!cloudScreenBinding.textCloudPhoto.getText().toString().equals("0")) {
                        isPhotoRecover = true;
                        ((ImageView) view).setImageResource(R.drawable.ic_check_cloud);
                        cloudScreenBinding.icPhoto.setImageResource(R.drawable.ic_photo_blue);
                        cloudScreenBinding.textPhoto.setTextColor(colorBlue);
                    }
                }
                break;

        }
    }

    /**
     * Request code for the change-default-SMS-app dialog, matched in onActivityResult.
     */
    private static final int DEF_SMS_REQ = 0;

    public void infoCloudClick(View view) {
    }

    /**
     * Only reports that the SMS role was granted; the restore itself is not started from here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case DEF_SMS_REQ:
                if (resultCode ==Activity.RESULT_OK) {
                    ToastManager.createToast(this, "Теперь вы можете восстановить свои смс из облака");
                }
                break;
        }
    }

    /**
     * While a run is in progress and at least one call has completed, cancels the call at index
     * currentCallCount - 1 and marks the screen idle; when the count is 0 nothing is cancelled.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!isRecovering.get()) {
            if (allCalls != null && currentCallCount.get() != 0) {
                if (allCalls.get(currentCallCount.get() - 1) != null) {
                    allCalls.get(currentCallCount.get() - 1).cancel();
                    isRecovering.set(true);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(context));
    }
}

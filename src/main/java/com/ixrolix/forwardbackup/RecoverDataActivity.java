/*
 * Restores a user's cloud backup of contacts, SMS, call log and photos onto the device. onCreate
 * builds the Retrofit service interfaces and asks the server for per-category counts. The user
 * toggles categories, and btnRecoverClick queues one Call per selected category in allCalls.
 * restoreCloudData runs those calls one at a time: each success hands the body to
 * ModelRecoverDataManager, animates that category's progress bar, bumps currentCallCount and sends
 * the next call; the last one triggers endOfCopy, or with photos selected the last
 * PhotoDownloadEvent does. When SMS is selected the app must first be
 * made the default SMS app, so the chain then starts from onActivityResult and the previous
 * default is handed back at the end, or when the chain fails.
 */
package com.ixrolix.forwardbackup;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Telephony;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.orhanobut.hawk.Hawk;
import com.ixrolix.forwardbackup.databinding.ActivityRecoverScreenBinding;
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

public class RecoverDataActivity extends AppCompatActivity {

    /**
     * Created while the activity is constructed on the main thread, so runnables posted by
     * endOfCopy run on the UI thread and may touch views and start activities.
     */
    final Handler handler = new Handler();
    ActivityRecoverScreenBinding recoverScreenBinding;
    ObjectAnimator copyAnimation = null;
    ModelRecoverDataManager recoverDataManager;
    /**
     * Loaded once in onCreate from Hawk, empty when no token is stored; each request turns it back
     * into a String with String.copyValueOf.
     */
    char[] accessToken;
    GetForwardCloudInfo getForwardCloudInfo;
    GetUserContactsList getUserContactsList;
    GetUserSmsList getUserSmsList;
    GetUserCallsList getUserCallsList;
    GetUserPhotoList getUserPhotoList;
    RetrofitApi retrofitApi;
    /**
     * Request code for the change-default-SMS-app dialog, matched in onActivityResult.
     */
    private static final int DEF_SMS_REQ = 0;
    /**
     * Number of queued calls that finished successfully in the current restore; it is both the
     * progress counter and the index of the next call in allCalls, and is reset to 0 on every
     * Recover press.
     */
    AtomicInteger currentCallCount = new AtomicInteger(0);
    /**
     * Category selections flipped by checkCategoryClick; all start true, so every category is
     * restored unless the user unchecks it.
     */
    boolean isContactsEnables = true;
    boolean isCallsEnables = true;
    boolean isSmsEnables = true;
    boolean isPhotoEnables = true;
    /**
     * Package of the SMS app that held the default role before this app asked for it, or null if
     * no switch was requested; setDefaultSmsApp only acts when it is set.
     */
    String defaultSmsApp;
    /**
     * Calls for the current restore, always in the order contacts, SMS, calls, photos; rebuilt on
     * every Recover press.
     */
    List<Call<?>> allCalls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recoverScreenBinding = DataBindingUtil.setContentView(this, R.layout.activity_recover_screen);
        recoverDataManager = new ModelRecoverDataManager(this);
        retrofitApi = RetrofitApi.getInstance();

        accessToken = Hawk.get("accessToken", "").toCharArray();

        Optimization optimization = new Optimization();
        optimization.scaleFrame(recoverScreenBinding.frameMain);
        optimization.scaleFrame(recoverScreenBinding.frameContacts);
        optimization.scaleFrame(recoverScreenBinding.frameCalls);
        optimization.scaleFrame(recoverScreenBinding.frameSms);
        optimization.scaleFrame(recoverScreenBinding.framePhoto);
        optimization.scaleFrame(recoverScreenBinding.frameProgressContacts);
        optimization.scaleFrame(recoverScreenBinding.frameProgressCalls);
        optimization.scaleFrame(recoverScreenBinding.frameProgressSms);
        optimization.scaleFrame(recoverScreenBinding.frameProgressPhoto);

        // All five service interfaces come from the Retrofit instance held by
        // RetrofitApi.getInstance; getCloudData needs getForwardCloudInfo, so these must be
        // created before it runs.
        getForwardCloudInfo = retrofitApi.retrofit.create(GetForwardCloudInfo.class);
        getUserContactsList = retrofitApi.retrofit.create(GetUserContactsList.class);
        getUserSmsList = retrofitApi.retrofit.create(GetUserSmsList.class);
        getUserCallsList = retrofitApi.retrofit.create(GetUserCallsList.class);
        getUserPhotoList = retrofitApi.retrofit.create(GetUserPhotoList.class);

        // Fetches the per-category counts shown before the user chooses what to restore.
        getCloudData();
    }

    /**
     * Leaves without restoring; finish removes this screen so back does not return to it.
     */
    public void btnSkipClick(View v) {
        startActivity(new Intent(this, MainScreenActivity.class));
        finish();
    }

    /**
     * Hands the default SMS role back to the app saved in btnRecoverClick; the system shows its
     * own confirmation, and nothing happens when no switch was made.
     */
    private void setDefaultSmsApp() {
        if (defaultSmsApp != null) {
            Intent intentDefaultSmsApp = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
            intentDefaultSmsApp.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, defaultSmsApp);
            startActivity(intentDefaultSmsApp);
        }
    }

    /**
     * Does nothing when every category is unchecked. Otherwise the queue is rebuilt and the
     * counter reset, so a second press starts again from the first selected category.
     */
    public void btnRecoverClick(View v) {
        //Передавать то что выбрал пользователь из check
        if (isContactsEnables || isCallsEnables || isPhotoEnables || isSmsEnables) {
            allCalls = new ArrayList<>();
            currentCallCount.set(0);

            if (isContactsEnables) {
                // Calls are only created here, not executed; restoreCloudData sends them one after
                // another.
                Call<CloudBackupContacts> contactsCall = getUserContactsList.contacts(String.copyValueOf(accessToken));
                allCalls.add(contactsCall);
            }
            if (isSmsEnables) {
                Call<CloudBackupSms> smsCall = getUserSmsList.sms(String.copyValueOf(accessToken));
                allCalls.add(smsCall);
            }
            if (isCallsEnables) {
                Call<CloudBackupCalls> callsCall = getUserCallsList.calls(String.copyValueOf(accessToken));
                allCalls.add(callsCall);
            }
            if (isPhotoEnables) {
                Call<List<CloudBackupPhoto>> photoCall = getUserPhotoList.photo(String.copyValueOf(accessToken));
                allCalls.add(photoCall);
            }

            // Writing SMS to the system provider requires being the default SMS app, so when SMS
            // is selected and another app holds that role, the restore waits for the user's answer
            // in onActivityResult instead of starting here.
            if (isSmsEnables && !getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(this))) {
                //Save default Sms
                defaultSmsApp = Telephony.Sms.getDefaultSmsPackage(this);
                //Set temp Default Sms
                Intent intentNewDefaultSmsApp = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                intentNewDefaultSmsApp.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, getPackageName());
                startActivityForResult(intentNewDefaultSmsApp, DEF_SMS_REQ);
            } else if(allCalls.size() > 0) {
                restoreCloudData(allCalls.get(0));

                // Switches from the selection frame to the progress frame; both failure paths
                // switch back.
                recoverScreenBinding.frameRestoreData.setVisibility(View.VISIBLE);
                recoverScreenBinding.frameAllData.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends one queued call and installs a new listener on the shared RetrofitApi for its result,
     * so each step of the chain replaces the previous step's listener.
     */
    private void restoreCloudData(Call<?> currentCall) {
        retrofitApi.createRequest(currentCall);
        retrofitApi.setOnRequestListener(new RetrofitRequestCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onEventSuccess(Object object) {
                Response<?> response = ((Response<?>) object);

                if(!(response.code() == 200 && response.body() != null)) {
                    ToastManager.createToast(getApplicationContext(), "Ошибка");

                    recoverScreenBinding.frameRestoreData.setVisibility(View.GONE);
                    recoverScreenBinding.frameAllData.setVisibility(View.VISIBLE);
                    setDefaultSmsApp();
                } else {
                    // The body type decides which category arrived: the three backup objects are
                    // matched by class, and the photo endpoint is the only one returning a List.
                    if(response.body() instanceof CloudBackupContacts) {
                        progressAnimation("contact");

                        CloudBackupContacts backupContacts = ((CloudBackupContacts) response.body());
                        recoverDataManager.recoverContacts(backupContacts.contactsList);
                    }
                    if(response.body() instanceof CloudBackupCalls) {
                        progressAnimation("call");

                        CloudBackupCalls backupCalls = ((CloudBackupCalls) response.body());
                        recoverDataManager.recoverCalls(backupCalls.callsList);
                    }

                    if(response.body() instanceof CloudBackupSms) {
                        progressAnimation("sms");

                        CloudBackupSms backupSms = ((CloudBackupSms) response.body());
                        recoverDataManager.recoverSms(backupSms.smsList);
                    }

                    // Photos are only started here; their bar stops at 40 until handlePhotoEvent
                    // reports the last photo.
                    if(response.body() instanceof List) {
                        progressAnimation("photo");

                        List<CloudBackupPhoto> backupPhoto = ((List<CloudBackupPhoto>) response.body());
                        recoverDataManager.recoverPhoto(backupPhoto);
                    }

                    // Counts this call as done; when the count reaches the queue size the restore
                    // ends, otherwise the count is the index of the next call. With [contacts,
                    // photo]: after contacts the count is 1 and the photo call is sent; after
                    // photo it is 2, equal to the size, and handlePhotoEvent ends the restore on
                    // the last photo, so endOfCopy runs here only without photos.
                    if(currentCallCount.addAndGet(1) == allCalls.size()) {
                        if (!isPhotoEnables)
                            endOfCopy();
                    } else
                        restoreCloudData(allCalls.get(currentCallCount.get()));
                }
            }

            @Override
            public void onEventFailure(Throwable error) {
                Log.d("Ошибочка", error.toString());
                ToastManager.createToast(getApplicationContext(), "Ошибка");

                recoverScreenBinding.frameRestoreData.setVisibility(View.GONE);
                recoverScreenBinding.frameAllData.setVisibility(View.VISIBLE);
                setDefaultSmsApp();
            }
        });
    }

    /**
     * Animates one category's bar and counter text over 1200 ms; contacts, SMS and calls go
     * straight to 100, while photos stop at 40 because their files keep loading after the list
     * arrives.
     */
    private void progressAnimation(String type) {

        switch (type) {
            case "contact":
                // ObjectAnimator drives the ProgressBar through its "progress" property, that is
                // setProgress, from the current value up to the target.
                copyAnimation = ObjectAnimator.ofInt(recoverScreenBinding.progressContacts, "progress", 100);
                recoverScreenBinding.textProgressContacts.setAnimationDuration(1200).countAnimation(0, 100);
                break;
            case "sms":
                copyAnimation = ObjectAnimator.ofInt(recoverScreenBinding.progressSms, "progress", 100);
                recoverScreenBinding.textProgressSms.setAnimationDuration(1200).countAnimation(0, 100);
                break;
            case "call":
                copyAnimation = ObjectAnimator.ofInt(recoverScreenBinding.progressCalls, "progress", 100);
                recoverScreenBinding.textProgressCalls.setAnimationDuration(1200).countAnimation(0, 100);
                break;
            case "photo":
                copyAnimation = ObjectAnimator.ofInt(recoverScreenBinding.progressPhoto, "progress", 40);
                recoverScreenBinding.textProgressPhoto.setAnimationDuration(1200).countAnimation(0, 40);
                break;
        }

        // copyAnimation is one shared field, so each category replaces the previous reference;
        // handlePhotoEvent expects it to hold the photo animation when the last photo arrives.
        copyAnimation.setDuration(1200);
        copyAnimation.setInterpolator(new DecelerateInterpolator());
        copyAnimation.start();
    }

    //Когда процесс считывания окончен
    private void endOfCopy() {

        // The 1300 ms delay lets the 1200 ms progress animations finish before the screen is left.
        handler.postDelayed(new Runnable() {
            public void run() {
                ToastManager.createToast(getApplicationContext(), "Данные успешно восстановлены");
                startActivity(new Intent(RecoverDataActivity.this, MainScreenActivity.class));
                // Runs after the main screen is launched, so the system's default-SMS dialog
                // appears over it.
                setDefaultSmsApp();

                finish();
            }
        }, 1300);
    }

    //PhotoProgressBar when finish load photo
    @Subscribe
    public void handlePhotoEvent(PhotoDownloadEvent photoDownloadEvent) {
        // Only the final photo event acts: it pauses the partial 0-to-40 animation if it is still
        // running, then animates the bar and counter text from 40 to 100 and ends the restore.
        if (photoDownloadEvent.isLast) {
            if(copyAnimation != null && copyAnimation.isRunning())
                copyAnimation.pause();

            copyAnimation = ObjectAnimator.ofInt(recoverScreenBinding.progressPhoto, "progress", 100);
            copyAnimation.setDuration(1200);
            copyAnimation.setInterpolator(new DecelerateInterpolator());
            copyAnimation.start();

            recoverScreenBinding.textProgressPhoto.setAnimationDuration(1200).countAnimation(40, 100);

            endOfCopy();
        }
    }

    public void checkCategoryClick(View v){
        // Bound only to the four check ImageViews, so the cast holds; each click flips that
        // category's flag and swaps between the checked icon and the empty circle, and other ids
        // are ignored.
        ImageView checkImage = ((ImageView) v);
        switch (checkImage.getId()) {
            case R.id.ic_check_contacts:
                if(isContactsEnables) {
                    isContactsEnables = false;
                    checkImage.setImageResource(R.drawable.shape_circle_white_transparent);
                } else {
                    isContactsEnables = true;
                    checkImage.setImageResource(R.drawable.ic_photo_check);
                }
                break;
            case R.id.ic_check_sms:
                if(isSmsEnables) {
                    isSmsEnables = false;
                    checkImage.setImageResource(R.drawable.shape_circle_white_transparent);
                } else {
                    isSmsEnables = true;
                    checkImage.setImageResource(R.drawable.ic_photo_check);
                }
                break;
            case R.id.ic_check_calls:
                if(isCallsEnables) {
                    isCallsEnables = false;
                    checkImage.setImageResource(R.drawable.shape_circle_white_transparent);
                } else {
                    isCallsEnables = true;
                    checkImage.setImageResource(R.drawable.ic_photo_check);
                }
                break;
            case R.id.ic_check_photo:
                if(isPhotoEnables) {
                    isPhotoEnables = false;
                    checkImage.setImageResource(R.drawable.shape_circle_white_transparent);
                } else {
                    isPhotoEnables = true;
                    checkImage.setImageResource(R.drawable.ic_photo_check);
                }
                break;
        }
    }

    private void getCloudData() {
        Call<CloudInfoObject> getCloudInfoCall = getForwardCloudInfo.getDataCount(String.copyValueOf(accessToken));
        retrofitApi.createRequest(getCloudInfoCall);
        retrofitApi.setOnRequestListener(new RetrofitRequestCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onEventSuccess(Object object) {
                // The spinner is hidden and the Recover button shown on any success callback, even
                // when the counts below are not filled in.
                recoverScreenBinding.progressBar.setVisibility(View.GONE);
                recoverScreenBinding.btnRestore.setVisibility(View.VISIBLE);

                Response<CloudInfoObject> response = ((Response<CloudInfoObject>) object);

                // Counts are only written for a 200 response with a body; other responses leave
                // the text views as laid out.
                if(response.code() == 200 && response.body() != null) {
                    Log.d("Облако", String.valueOf(response.code()));
                    CloudInfoObject cloudInfoObject = response.body();

                    recoverScreenBinding.textContactsCount.setText(String.valueOf(cloudInfoObject.contactsCount));
                    recoverScreenBinding.textSmsCount.setText(String.valueOf(cloudInfoObject.smsCount));
                    recoverScreenBinding.textCallsCount.setText(String.valueOf(cloudInfoObject.callsCount));
                    recoverScreenBinding.textPhotoCount.setText(String.valueOf(cloudInfoObject.photoCount));
                }
            }

            @Override
            public void onEventFailure(Throwable error) {
                // A failed count request leaves the counts as laid out, but like any reply it
                // hides the spinner and shows the Recover button.
                Log.d("Облако", error.toString());
                recoverScreenBinding.progressBar.setVisibility(View.GONE);
                recoverScreenBinding.btnRestore.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case DEF_SMS_REQ:
                // Only an accepted default-SMS request starts the restore here; if the user
                // declines, the screen stays on the selection frame and the next Recover press
                // rebuilds the queue.
                if (resultCode == RESULT_OK) {
                    restoreCloudData(allCalls.get(0));

                    recoverScreenBinding.frameRestoreData.setVisibility(View.VISIBLE);
                    recoverScreenBinding.frameAllData.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        //Отменяем текущий запрос
        if(allCalls != null && currentCallCount.get() != 0 && allCalls.get(currentCallCount.get() - 1) != null)
            allCalls.get(currentCallCount.get() - 1).cancel();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered guard prevents a second registration when onStart runs again after the
        // activity returns to the foreground.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its configured fonts to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

}

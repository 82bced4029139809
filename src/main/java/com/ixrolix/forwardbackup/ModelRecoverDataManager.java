/*
 * Inserts restored items straight into the phone's providers. Each contact becomes a raw contact
 * with no account plus a name row and a mobile number row, and each call or SMS becomes one row
 * built from its stored fields. Photos are fetched one by one on a background thread through the
 * shared RetrofitApi, written to a subfolder of the public Pictures folder named after the app,
 * and registered with MediaStore. Callers learn of photo progress only through PhotoDownloadEvent,
 * while the other three methods run synchronously on the caller's thread.
 */
package com.ixrolix.forwardbackup;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.util.Log;

import com.ixrolix.forwardbackup.eventbus.PhotoDownloadEvent;
import com.ixrolix.forwardbackup.objects.CallObject;
import com.ixrolix.forwardbackup.objects.CloudBackupPhoto;
import com.ixrolix.forwardbackup.objects.ContactObject;
import com.ixrolix.forwardbackup.objects.SmsObject;
import com.ixrolix.forwardbackup.retrofit.GetUserPhotoFile;
import com.ixrolix.forwardbackup.retrofit.RetrofitApi;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Writes the server's copy back onto the phone: contacts, call log and SMS through the content
 * resolver, photos downloaded into the pictures folder and added to MediaStore.
 */
public class ModelRecoverDataManager {

    private final Context context;
    private final ContentResolver resolver;

    public ModelRecoverDataManager(Context context) {
        this.context = context;
        this.resolver = context.getContentResolver();
    }

    /**
     * Each contact takes three inserts in order, with the raw contact first, since both data rows
     * need its id.
     */
    public void recoverContacts(List<ContactObject> contacts) {
        for (ContactObject contact : contacts) {
            ContentValues rawContact = new ContentValues();
            // A null account type and name make a device-local contact that is not tied to any
            // sync account.
            rawContact.putNull(ContactsContract.RawContacts.ACCOUNT_TYPE);
            rawContact.putNull(ContactsContract.RawContacts.ACCOUNT_NAME);
            long rawContactId = ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, rawContact));

            ContentValues name = new ContentValues();
            name.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
            name.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            name.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.contactName);
            resolver.insert(ContactsContract.Data.CONTENT_URI, name);

            ContentValues phone = new ContentValues();
            phone.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
            phone.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            phone.put(ContactsContract.CommonDataKinds.Phone.NUMBER, contact.contactNumber);
            // Every restored number is stored as a mobile number.
            phone.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
            resolver.insert(ContactsContract.Data.CONTENT_URI, phone);
        }
    }

    /**
     * callType, callDate and callDuration must hold numeric text. A value that does not parse
     * throws NumberFormatException, which ends the loop with the earlier rows already inserted.
     */
    public void recoverCalls(List<CallObject> calls) {
        for (CallObject call : calls) {
            ContentValues values = new ContentValues();
            values.put(CallLog.Calls.NUMBER, call.callNumber);
            values.put(CallLog.Calls.TYPE, Integer.parseInt(call.callType));
            values.put(CallLog.Calls.DATE, Long.parseLong(call.callDate));
            values.put(CallLog.Calls.DURATION, Long.parseLong(call.callDuration));
            values.put(CallLog.Calls.CACHED_NAME, call.callName);
            resolver.insert(CallLog.Calls.CONTENT_URI, values);
        }
    }

    public void recoverSms(List<SmsObject> smsList) {
        for (SmsObject sms : smsList) {
            ContentValues values = new ContentValues();
            values.put(Telephony.Sms.ADDRESS, sms.smsNumber);
            values.put(Telephony.Sms.BODY, sms.smsBody);
            // smsDate must be numeric text, as readSms stores it from the provider's millisecond
            // column; a value that does not parse throws and stops the loop.
            values.put(Telephony.Sms.DATE, Long.parseLong(sms.smsDate));
            values.put(Telephony.Sms.TYPE, sms.smsType);
            resolver.insert(Telephony.Sms.CONTENT_URI, values);
        }
    }

    /**
     * Downloads the photos one after another off the main thread; a PhotoDownloadEvent follows each
     * on the main thread, the last one flagged isLast. An empty list posts isLast at once.
     */
    public void recoverPhoto(final List<CloudBackupPhoto> photos) {
        if (photos.isEmpty()) {
            EventBus.getDefault().post(new PhotoDownloadEvent(true));
            return;
        }
        // One service and one token serve every download in this batch.
        final GetUserPhotoFile getUserPhotoFile = RetrofitApi.getInstance().retrofit.create(GetUserPhotoFile.class);
        final String accessToken = Hawk.get("accessToken", "");
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // execute() blocks, which is why the loop runs on its own thread; photos are
                // fetched strictly in list order.
                for (int i = 0; i < photos.size(); i++) {
                    try {
                        savePhoto(photos.get(i).name, getUserPhotoFile.file(accessToken, photos.get(i).id).execute());
                    } catch (IOException e) {
                        Log.d("Фото", e.toString());
                    }
                    final boolean isLast = i == photos.size() - 1;
                    // Handing the post to the main looper makes each event go out from the main
                    // thread, in loop order.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new PhotoDownloadEvent(isLast));
                        }
                    });
                }
            }
        }).start();
    }

    private void savePhoto(String name, Response<ResponseBody> response) throws IOException {
        // A non-200 status or an empty body saves nothing and adds no MediaStore row.
        if (response.code() != 200 || response.body() == null) {
            return;
        }
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name));
        // The folder is created on first use; an existing one is left as it is.
        folder.mkdirs();
        File file = new File(folder, name);
        // An existing file with the same name is truncated and overwritten.
        FileOutputStream output = new FileOutputStream(file);
        try {
            // The whole body is read into memory before writing.
            output.write(response.body().bytes());
        } finally {
            // Closed in finally, so the stream is released even when the write throws.
            output.close();
        }

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        // MediaStore keeps DATE_ADDED in seconds, hence the division of the millisecond clock.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}

/*
 * Provides static helpers that the tests share, all acting on the Robolectric application.
 * useServer starts the local BackupServer, publishes its base URL in a system property and reports
 * a Wi-Fi connection. signIn registers through the app's own Retrofit and writes the Hawk keys
 * userData, userAuthStage, accessToken and userAuthData. installPhone registers one in-memory
 * PhoneProvider per authority, which addContact and insert then fill, while picture writes to
 * external storage. await drives the main looper so that work posted back to it runs.
 */
package com.ixrolix.forwardbackup;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.util.Pair;

import org.robolectric.RuntimeEnvironment;

import com.ixrolix.forwardbackup.objects.User;
import com.ixrolix.forwardbackup.retrofit.PostUserAuthRequest;
import com.ixrolix.forwardbackup.retrofit.RetrofitApi;
import com.orhanobut.hawk.Hawk;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import backupserver.BackupServer;
import retrofit2.Retrofit;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the server stand-in on loopback, waiting for the app's calls, an account,
 * the network state and the phone's data behind content providers.
 */
public class AppTest {

    private static BackupServer server;

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the stand-in once for this class loader and points the app at it.
     */
    public static void useServer() throws IOException {
        if (server == null) {
            // Port 0 asks the system for any free port, so runs do not collide on a fixed one.
            server = BackupServer.start(0);
        }
        System.setProperty("forwardbackup.api", server.baseUrl());
        // Each run starts on Wi-Fi. MainScreenTest switches to mobile data to reach the Wi-Fi
        // warning.
        wifi(true);
    }

    /**
     * Runs the main looper, moving the clock on, until the condition holds.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 20 s of real time, so a condition that is never met fails the test with
        // "timed out" instead of hanging.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // The real sleep lets background threads, such as network calls, make progress.
            // idleFor then runs the main-looper tasks due within the next 100 ms of virtual time,
            // including those posted back from those threads.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Registers a new account on the stand-in and stores it as logged in, as the auth screen does.
     */
    public static User signIn() throws IOException {
        // A random address avoids a duplicate registration on a server that several tests in one
        // run share.
        String email = UUID.randomUUID() + "@test.ru";
        User user = RetrofitApi.getInstance().retrofit.create(PostUserAuthRequest.class)
                .userRegistration(email, "secret1", 0).execute().body();
        Hawk.put("userData", user);
        Hawk.put("userAuthStage", "inUse");
        // The token is stored with the Bearer prefix, the form the Retrofit calls take as their
        // Authorization header. token() returns it unchanged.
        Hawk.put("accessToken", "Bearer " + user.accessToken);
        Hawk.put("userAuthData", new Pair<>(email, "secret1"));
        return user;
    }

    /**
     * The class, or for an intent without one the action, of the next activity the screen started.
     */
    public static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started. Each call consumes the intent it reports.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    /**
     * The app's Retrofit pointed at a loopback port where nothing listens, so every call fails.
     */
    public static Retrofit unreachable() {
        // Port 1 on loopback normally has no listener, so connections are refused at once. The
        // base ends in a slash, as Retrofit requires.
        return RetrofitApi.getInstance().retrofit.newBuilder().baseUrl("http://127.0.0.1:1/api/").build();
    }

    public static String token() {
        return Hawk.get("accessToken");
    }

    public static void wifi(boolean wifi) {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Replaces the active network with a connected one of the chosen type, so only wifi set to
        // true reports TYPE_WIFI.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * The phone's contacts, SMS, call log and pictures, each provider keeping its rows in memory.
     */
    public static Map<String, PhoneProvider> installPhone() {
        Map<String, PhoneProvider> providers = new HashMap<>();
        // Each authority gets its own provider instance, so contacts, SMS, call log and media rows
        // stay apart. Uri paths split them further within an authority.
        for (String authority : new String[]{ContactsContract.AUTHORITY, "sms", "call_log", "media"}) {
            // Robolectric registers each provider under its authority, so queries made through the
            // content resolver reach these in-memory tables.
            providers.put(authority, Robolectric.setupContentProvider(PhoneProvider.class, authority));
        }
        return providers;
    }

    public static void addContact(String name, String number) {
        ContentValues nameRow = new ContentValues();
        // The name doubles as the raw contact id, which is how the data/phones join pairs the two
        // rows, so each contact added needs a different name.
        nameRow.put(ContactsContract.Data.RAW_CONTACT_ID, name);
        nameRow.put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        nameRow.put(StructuredName.DISPLAY_NAME, name);
        context().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, nameRow);
        ContentValues phoneRow = new ContentValues();
        phoneRow.put(ContactsContract.Data.RAW_CONTACT_ID, name);
        phoneRow.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        phoneRow.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
        context().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, phoneRow);
    }

    public static void insert(Uri uri, Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            // Every value is stored as its string form, so a type of 1 becomes "1". An odd number
            // of arguments throws ArrayIndexOutOfBoundsException on the last key.
            values.put((String) columnsAndValues[i], String.valueOf(columnsAndValues[i + 1]));
        }
        context().getContentResolver().insert(uri, values);
    }

    public static File picture(String name, byte[] bytes) throws IOException {
        // Uses the public DCIM folder on Robolectric's external storage and creates it if it is
        // missing.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /**
     * Rows per path; data/phones joins each phone row of the contacts' data with its name row, as
     * the phone's contacts provider does.
     */
    public static class PhoneProvider extends ContentProvider {
        public final Map<String, List<ContentValues>> tables = new HashMap<>();

        public List<ContentValues> rows(String path) {
            // Creates an empty table on first access, so a query on an unknown path returns an
            // empty cursor.
            if (!tables.containsKey(path)) tables.put(path, new ArrayList<ContentValues>());
            return tables.get(path);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Looks rows up by the Uri path alone, such as /data for
            // ContactsContract.Data.CONTENT_URI. The authority was already settled by which
            // provider instance received the call.
            List<ContentValues> rows = rows(uri.getPath());
            // /data/phones is not stored. It is built afresh on each query from the /data rows.
            if (uri.getPath().equals("/data/phones")) {
                rows = new ArrayList<>();
                for (ContentValues phone : rows("/data")) {
                    if (!ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(phone.getAsString(ContactsContract.Data.MIMETYPE))) continue;
                    // Working on a copy keeps the added display name out of the stored phone row.
                    ContentValues row = new ContentValues(phone);
                    // A phone row with no matching name row gets no display name, so that column
                    // reads as null in the cursor.
                    for (ContentValues name : rows("/data")) {
                        if (name.getAsString(ContactsContract.Data.RAW_CONTACT_ID).equals(phone.getAsString(ContactsContract.Data.RAW_CONTACT_ID))
                                && StructuredName.CONTENT_ITEM_TYPE.equals(name.getAsString(ContactsContract.Data.MIMETYPE))) {
                            row.put(ContactsContract.Data.DISPLAY_NAME, name.getAsString(StructuredName.DISPLAY_NAME));
                        }
                    }
                    rows.add(row);
                }
            }
            // Selection, arguments and sort order play no part. Every row of the path comes back
            // in insertion order with the requested columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                // Columns a row lacks come back as null.
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            List<ContentValues> rows = rows(uri.getPath());
            ContentValues row = new ContentValues(values);
            // Ids start at 1 and follow the row count, so the third row on a path gets _id 3, and
            // the returned Uri ends in that same id.
            row.put("_id", rows.size() + 1);
            rows.add(row);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is removed, and callers see zero rows affected, as they do for update.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}

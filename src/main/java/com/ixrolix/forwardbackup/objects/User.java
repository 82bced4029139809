/*
 * Uses Gson to map an account's JSON id, access token, email, premium flag and storage string,
 * plus four backup lists.
 */
package com.ixrolix.forwardbackup.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class User {

    @Expose
    @SerializedName(value = "id")
    public String id;
    @Expose
    @SerializedName(value = "access_token")
    public String accessToken;
    @Expose
    @SerializedName(value = "email")
    public String userEmail;

    @Expose
    @SerializedName(value = "premium")
    public boolean isPremium;

    @Expose
    @SerializedName(value = "used")
    public String usedStorage;

    /**
     * Each backup list starts empty, so a User built by its no-arg constructor has no null list
     * here unless the JSON sets one.
     */
    @Expose
    @SerializedName(value = "contacts")
    public ArrayList<ContactBackupObject> contactsBackup = new ArrayList<>();

    @Expose
    @SerializedName(value = "callLog")
    public ArrayList<CallBackupObject> callsBackup = new ArrayList<>();

    @Expose
    @SerializedName(value = "sms")
    public ArrayList<SmsBackupObject> smsBackup = new ArrayList<>();

    /**
     * Read from the key "file", whereas BackupInfoObject reads its photo list from "files".
     */
    @Expose
    @SerializedName(value = "file")
    public ArrayList<PhotoBackupObject> photoBackup = new ArrayList<>();

}

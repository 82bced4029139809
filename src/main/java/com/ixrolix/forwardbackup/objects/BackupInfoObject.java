/*
 * Uses Gson to map the JSON keys "contacts", "callLog", "sms", "files" and "used" onto four backup
 * lists and a storage string.
 */
package com.ixrolix.forwardbackup.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BackupInfoObject {

    /**
     * There is no initializer, so this list stays null when its key is absent from the JSON.
     */
    @Expose
    @SerializedName(value = "contacts")
    public ArrayList<ContactBackupObject> contactsBackup;

    @Expose
    @SerializedName(value = "callLog")
    public ArrayList<CallBackupObject> callsBackup;

    @Expose
    @SerializedName(value = "sms")
    public ArrayList<SmsBackupObject> smsBackup;

    @Expose
    @SerializedName(value = "files")
    public ArrayList<PhotoBackupObject> photoBackup;

    @Expose
    @SerializedName(value = "used")
    public String storageUsed;

}

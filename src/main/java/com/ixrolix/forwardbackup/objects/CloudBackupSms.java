/*
 * Uses Gson to map JSON "used" and a "data" array of message entries onto a storage string and an
 * SmsObject list.
 */
package com.ixrolix.forwardbackup.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CloudBackupSms {

    @Expose
    @SerializedName(value = "used")
    public String usedStorage;

    @Expose
    @SerializedName(value = "data")
    public List<SmsObject> smsList;
}

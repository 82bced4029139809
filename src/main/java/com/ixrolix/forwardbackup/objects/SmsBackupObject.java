package com.ixrolix.forwardbackup.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one stored SMS entry, keyed by uid, id and time.
 */
public class SmsBackupObject {
    @Expose()
    @SerializedName(value = "uid")
    public String uid;
    @Expose()
    @SerializedName(value = "id")
    public String id;
    @Expose()
    @SerializedName(value = "time")
    public String smsDate;

}

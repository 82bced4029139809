/*
 * Uses Gson to map the "id", "uid" and "phone" keys of one contact backup entry to string fields.
 */
package com.ixrolix.forwardbackup.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactBackupObject {

    @Expose()
    @SerializedName(value = "id")
    public String id;
    @Expose()
    @SerializedName(value = "uid")
    public String uid;
    @Expose()
    @SerializedName(value = "phone")
    public String phoneNumber;

}

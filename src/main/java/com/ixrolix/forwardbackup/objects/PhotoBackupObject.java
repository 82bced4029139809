/*
 * Uses Gson to map the "id", "uid", "name" and "title" keys of one backed-up file entry to four
 * string fields.
 */
package com.ixrolix.forwardbackup.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhotoBackupObject {

    @Expose()
    @SerializedName(value = "id")
    public String id;
    @Expose()
    @SerializedName(value = "uid")
    public String uid;
    @Expose()
    @SerializedName(value = "name")
    public String photoName;

    @Expose()
    @SerializedName(value = "title")
    public String photoTitle;

}

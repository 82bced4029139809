/*
 * Uses Gson to map a JSON "size" number, read into a long, and a "uid" string.
 */
package com.ixrolix.forwardbackup.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhotoDescrObject {

    @Expose()
    @SerializedName(value = "size")
    public long size;
    @Expose()
    @SerializedName(value = "uid")
    public String uid;

}

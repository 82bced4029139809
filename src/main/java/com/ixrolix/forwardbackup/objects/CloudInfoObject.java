/*
 * Uses Gson to map the counts under "book", "rings", "messages" and "documents" to contact, call,
 * SMS and photo counts, plus a storage string under "used".
 */
package com.ixrolix.forwardbackup.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CloudInfoObject {

    /**
     * These counts are ints, so any key missing from the JSON leaves its count at 0.
     */
    @Expose
    @SerializedName(value = "book")
    public int contactsCount;

    @Expose
    @SerializedName(value = "rings")
    public int callsCount;

    @Expose
    @SerializedName(value = "messages")
    public int smsCount;

    @Expose
    @SerializedName(value = "documents")
    public int photoCount;

    @Expose
    @SerializedName(value = "used")
    public String usedStorage;

}

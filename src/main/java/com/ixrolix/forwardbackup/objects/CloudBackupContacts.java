/*
 * Uses Gson to map JSON "used" and a "data" array of contact entries onto a storage string and a
 * ContactObject list.
 */
package com.ixrolix.forwardbackup.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CloudBackupContacts {
    @Expose
    @SerializedName(value = "used")
	public String usedStorage;

    @Expose
    @SerializedName(value = "data")
	public List<ContactObject> contactsList;
}

/*
 * Holds one SMS with JSON keys for its id, text, name, phone, time, type and selection flag, plus
 * an unexposed smsUserName; clone gives an independent copy of every field, so selection or edits
 * stay separate.
 */
package com.ixrolix.forwardbackup.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmsObject implements Cloneable, SelectableObject {

    @Expose
    @SerializedName(value = "uid")
    public String id;

    @Expose
    @SerializedName(value = "text")
    public String smsBody;

    @Expose
    @SerializedName(value = "name")
    public String smsName;

    @Expose
    @SerializedName(value = "phone")
    public String smsNumber;

    @Expose
    @SerializedName(value = "time")
    public String smsDate;

    @Expose
    @SerializedName(value = "is_checked")
    public boolean isChecked = true;

    /**
     * This is an int read from "type", so 0 stays when the key is missing.
     */
    @Expose
    @SerializedName(value = "type")
    public int smsType = 0;
    public String smsUserName = "";


    public SmsObject clone() {
        SmsObject smsObject = new SmsObject();
        smsObject.id = id;
        smsObject.smsBody = smsBody;
        smsObject.smsName = smsName;
        smsObject.smsNumber = smsNumber;
        smsObject.smsDate = smsDate;
        smsObject.isChecked = isChecked;
        smsObject.smsType = smsType;
        smsObject.smsUserName = smsUserName;
        return smsObject;
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}

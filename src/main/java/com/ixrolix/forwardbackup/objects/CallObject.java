/*
 * Holds one call-log entry that Gson maps to short JSON keys, plus in-memory extras and a
 * selection flag served through SelectableObject; clone gives an independent copy that can be
 * checked or edited on its own.
 */
package com.ixrolix.forwardbackup.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallObject implements Cloneable, SelectableObject {

    @Expose
    @SerializedName(value = "uid")
    public String id;
    @Expose
    @SerializedName(value = "phone")
    public String callNumber;
    @Expose
    @SerializedName(value = "type")
    public String callType;
    @Expose
    @SerializedName(value = "time")
    public String callDate;
    public String callDateDayTime;
    @Expose
    @SerializedName(value = "duration")
    public String callDuration;
    @Expose
    @SerializedName(value = "name")
    public String callName;

    public String callPhotoUri;
    public boolean isChecked = true;

    @Override
    public CallObject clone() {
        CallObject callObject = new CallObject();
        callObject.id = id;
        callObject.callNumber = callNumber;
        callObject.callType = callType;
        callObject.callDate = callDate;
        callObject.callDateDayTime = callDateDayTime;
        callObject.callDuration = callDuration;
        callObject.callName = callName;
        callObject.callPhotoUri = callPhotoUri;
        callObject.isChecked = isChecked;
        return callObject;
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

/*
 * Holds one contact that Gson maps to JSON keys, including its selection flag under "is_checked";
 * contactNumberTrim carries no @Expose. clone gives a separate copy whose selection can change on
 * its own.
 */
package com.ixrolix.forwardbackup.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactObject implements Cloneable, SelectableObject {

    public
    @Expose
    @SerializedName(value = "uid")
    String id;
    public
    @Expose
    @SerializedName(value = "name")
    String contactName;
    public
    @Expose
    @SerializedName(value = "phone")
    String contactNumber;

    public String contactNumberTrim;
    public
    @Expose
    @SerializedName(value = "photo_uri")
    String contactPhotoUri;
    /**
     * Unlike in CallObject, this flag is exposed, so the selection state travels with the JSON;
     * new contacts start selected.
     */
    @Expose
    @SerializedName(value = "is_checked")
    public boolean isChecked = true;


    public ContactObject clone() {
        ContactObject contactObject = new ContactObject();
        contactObject.id = id;
        contactObject.contactName = contactName;
        contactObject.contactNumber = contactNumber;
        contactObject.contactPhotoUri = contactPhotoUri;
        contactObject.isChecked = isChecked;
        return contactObject;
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

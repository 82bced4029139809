/*
 * Holds one photo with JSON keys for its id, URI, thumbnail, name and category, plus an unexposed
 * title category and a selection flag served through SelectableObject; clone builds a fresh copy
 * that can be checked or edited separately.
 */
package com.ixrolix.forwardbackup.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhotoObject implements Cloneable, SelectableObject {


    @Expose
    @SerializedName(value = "uid")
    public String id;
    @Expose
    @SerializedName(value = "photo_uri")
    public String photoUri;
    @Expose
    @SerializedName(value = "photo_thumbnail")
    public String photoThumbnail;
    @Expose
    @SerializedName(value = "photo_name")
    public String photoName;

    /**
     * Defaults to an empty string rather than null when nothing else is assigned.
     */
    @Expose
    @SerializedName(value = "photo_category")
    public String photoCategory = "";
    public String photoTitleCategory;
    public boolean isChecked = true;


    /**
     * Builds a new object directly instead of calling super.clone, so no checked exception has to
     * be handled.
     */
    public PhotoObject clone() {
        PhotoObject photoObject = new PhotoObject();
        photoObject.id = id;
        photoObject.photoUri = photoUri;
        photoObject.photoName = photoName;
        photoObject.photoCategory = photoCategory;
        photoObject.isChecked = isChecked;
        photoObject.photoThumbnail = photoThumbnail;
        return photoObject;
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

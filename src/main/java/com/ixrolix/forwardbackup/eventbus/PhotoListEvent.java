/*
 * Wraps a photo list and a flag in one event; the only constructor sets both, so the field's
 * default of true never survives.
 */
package com.ixrolix.forwardbackup.eventbus;

import com.ixrolix.forwardbackup.objects.PhotoObject;

import java.util.ArrayList;

public class PhotoListEvent {
    public final ArrayList<PhotoObject> photoList;
    public boolean isBasicContacts = true;

    public PhotoListEvent(ArrayList<PhotoObject> photoList, boolean isBasicContacts) {
        this.photoList = photoList;
        this.isBasicContacts = isBasicContacts;
    }
}

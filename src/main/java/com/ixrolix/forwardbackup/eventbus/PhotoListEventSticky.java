/*
 * Wraps a photo list in one event object, keeping the caller's list itself rather than a copy.
 */
package com.ixrolix.forwardbackup.eventbus;

import com.ixrolix.forwardbackup.objects.PhotoObject;

import java.util.ArrayList;

public class PhotoListEventSticky {
    public final ArrayList<PhotoObject> photoList;

    public PhotoListEventSticky(ArrayList<PhotoObject> photoList) {
        this.photoList = photoList;
    }
}

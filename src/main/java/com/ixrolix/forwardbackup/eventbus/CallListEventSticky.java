/*
 * Wraps a call list in one event object, keeping the caller's list itself rather than a copy.
 */
package com.ixrolix.forwardbackup.eventbus;

import com.ixrolix.forwardbackup.objects.CallObject;

import java.util.ArrayList;

public class CallListEventSticky {
    public final ArrayList<CallObject> callsList;

    public CallListEventSticky(ArrayList<CallObject> callsList) {
        this.callsList = callsList;
    }
}

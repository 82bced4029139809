/*
 * Wraps a call list and a flag in one event; the only constructor sets both, so the flag's default
 * of true never survives.
 */
package com.ixrolix.forwardbackup.eventbus;

import com.ixrolix.forwardbackup.objects.CallObject;

import java.util.ArrayList;

public class CallsListEvent {
    public final ArrayList<CallObject> callsList;
    public boolean isBasicContacts = true;

    public CallsListEvent(ArrayList<CallObject> callsList, boolean isBasicContacts) {
        this.callsList = callsList;
        this.isBasicContacts = isBasicContacts;
    }
}

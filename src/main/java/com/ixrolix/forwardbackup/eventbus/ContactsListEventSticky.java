/*
 * Wraps a contact list in one event object, keeping the caller's list reference rather than a
 * copy.
 */
package com.ixrolix.forwardbackup.eventbus;

import com.ixrolix.forwardbackup.objects.ContactObject;

import java.util.ArrayList;

public class ContactsListEventSticky {
    public final ArrayList<ContactObject> contactsList;

    public ContactsListEventSticky(ArrayList<ContactObject> contactsList) {
        this.contactsList = contactsList;
    }
}

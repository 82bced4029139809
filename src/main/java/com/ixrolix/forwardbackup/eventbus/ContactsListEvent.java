/*
 * Wraps a contact list and a flag in one event, and writes a debug log line each time one is
 * built.
 */
package com.ixrolix.forwardbackup.eventbus;

import android.util.Log;

import com.ixrolix.forwardbackup.objects.ContactObject;

import java.util.ArrayList;

public class ContactsListEvent {
	public final ArrayList<ContactObject> contactsList;
	public boolean isBasicContacts = true;

	public ContactsListEvent(ArrayList<ContactObject> contactsList, boolean isBasicContacts) {
		Log.d("ЭвентКонтакт", "Эвент");
		this.contactsList = contactsList;
		this.isBasicContacts = isBasicContacts;
	}
}

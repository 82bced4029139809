/*
 * Wraps an SMS list in one event object without copying it.
 */
package com.ixrolix.forwardbackup.eventbus;

import com.ixrolix.forwardbackup.objects.SmsObject;

import java.util.ArrayList;

public class SmsListEventSticky {
	public final ArrayList<SmsObject> smsList;
	
	public SmsListEventSticky(ArrayList<SmsObject> smsList) {
		this.smsList = smsList;
	}
}

/*
 * A broadcast receiver whose onReceive ignores the context and intent it is given.
 */
package com.ixrolix.forwardbackup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BroadcastSmsReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
    }

}

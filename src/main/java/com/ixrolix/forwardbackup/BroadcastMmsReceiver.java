/*
 * A broadcast receiver whose onReceive does nothing with the context or intent it receives.
 */
package com.ixrolix.forwardbackup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BroadcastMmsReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
        }
    }

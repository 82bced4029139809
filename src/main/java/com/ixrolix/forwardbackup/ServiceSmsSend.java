/*
 * Service with no work of its own; onBind returns null, so binding yields no interface.
 */
package com.ixrolix.forwardbackup;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class ServiceSmsSend extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Fills the activity's @BindColor and @BindString fields from resources when ButterKnife.bind is
 * called. Each constructor passes on to the Context one, which reads six colors and the Wi-Fi
 * alert string.
 */
package com.ixrolix.forwardbackup;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

public class MyCloudScreenActivity_ViewBinding implements Unbinder {

    @UiThread
    public MyCloudScreenActivity_ViewBinding(MyCloudScreenActivity target) {
        // The activity itself serves as the context for resource lookup.
        this(target, target);
    }

    @Deprecated
    @UiThread
    public MyCloudScreenActivity_ViewBinding(MyCloudScreenActivity target, View source) {
        this(target, source.getContext());
    }

    @UiThread
    public MyCloudScreenActivity_ViewBinding(MyCloudScreenActivity target, Context context) {
        Resources res = context.getResources();
        target.colorContacts = ContextCompat.getColor(context, R.color.colorMainContacts);
        target.colorCalls = ContextCompat.getColor(context, R.color.colorMainCalls);
        target.colorPhoto = ContextCompat.getColor(context, R.color.colorMainPhoto);
        target.colorSms = ContextCompat.getColor(context, R.color.colorMainSms);
        target.colorBlue = ContextCompat.getColor(context, R.color.colorBlue);
        target.colorGray = ContextCompat.getColor(context, R.color.colorGray);
        target.wifiAlertString = res.getString(R.string.alert_wi_fi);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}

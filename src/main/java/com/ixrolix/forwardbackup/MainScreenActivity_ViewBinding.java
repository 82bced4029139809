/*
 * Assigns MainScreenActivity's color and string fields from resources. The Activity and View
 * constructors both delegate to the Context constructor, which reads colors through ContextCompat
 * so they resolve on every API level, and strings through Resources.
 */
package com.ixrolix.forwardbackup;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

public class MainScreenActivity_ViewBinding implements Unbinder {
  @UiThread
  public MainScreenActivity_ViewBinding(MainScreenActivity target) {
    this(target, target);
  }

  @Deprecated
  @UiThread
  public MainScreenActivity_ViewBinding(MainScreenActivity target, View source) {
    // The View supplies only its context. Nothing else about it is used.
    this(target, source.getContext());
  }

  @UiThread
  public MainScreenActivity_ViewBinding(MainScreenActivity target, Context context) {
    Resources res = context.getResources();
    // Each section color is taken from its own colorMain resource, and a gray is read as well.
    target.colorContacts = ContextCompat.getColor(context, R.color.colorMainContacts);
    target.colorCalls = ContextCompat.getColor(context, R.color.colorMainCalls);
    target.colorPhoto = ContextCompat.getColor(context, R.color.colorMainPhoto);
    target.colorSms = ContextCompat.getColor(context, R.color.colorMainSms);
    target.colorGray = ContextCompat.getColor(context, R.color.colorGray);
    target.deviceString = res.getString(R.string.main_screen_device);
    target.wifiAlertString = res.getString(R.string.alert_wi_fi);
    target.textMyCloud = res.getString(R.string.drawer_text_my_cloud);
  }

  /**
   * This is a no-op, because no views or listeners were bound that would need releasing.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}

/*
 * Copies the color and string resources into AuthScreenActivity's ButterKnife-annotated fields.
 * Every constructor ends in the Context version, which reads colors through ContextCompat and
 * strings through Resources.
 */
package com.ixrolix.forwardbackup;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

public class AuthScreenActivity_ViewBinding implements Unbinder {
  @UiThread
  public AuthScreenActivity_ViewBinding(AuthScreenActivity target) {
    // The activity serves as its own context.
    this(target, target);
  }

  @Deprecated
  @UiThread
  public AuthScreenActivity_ViewBinding(AuthScreenActivity target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public AuthScreenActivity_ViewBinding(AuthScreenActivity target, Context context) {
    Resources res = context.getResources();
    target.colorBlue = ContextCompat.getColor(context, R.color.colorBlue);
    // colorLightRed takes its value from the colorAccent resource.
    target.colorLightRed = ContextCompat.getColor(context, R.color.colorAccent);
    target.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
    target.colorWhite90 = ContextCompat.getColor(context, R.color.colorWhite90);
    target.alertAuthError = res.getString(R.string.alert_start_screen_auth_error);
    target.alertOnlyAllo = res.getString(R.string.alert_only_allo);
    target.versionType = res.getString(R.string.version_type);
  }

  /**
   * Nothing is released here, because only resource values are assigned.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}

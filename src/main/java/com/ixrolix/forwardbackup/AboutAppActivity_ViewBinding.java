/*
 * Fills AboutAppActivity's two social link strings from resources; the one-argument constructor
 * uses the activity itself as the Context, and the View form uses that view's context.
 */
package com.ixrolix.forwardbackup;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

public class AboutAppActivity_ViewBinding implements Unbinder {
  @UiThread
  public AboutAppActivity_ViewBinding(AboutAppActivity target) {
    this(target, target);
  }

  @Deprecated
  @UiThread
  public AboutAppActivity_ViewBinding(AboutAppActivity target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public AboutAppActivity_ViewBinding(AboutAppActivity target, Context context) {
    Resources res = context.getResources();
    target.urlFacebook = res.getString(R.string.url_facebook);
    target.urlInstagram = res.getString(R.string.url_instagram);
  }

  /**
   * Nothing needs releasing, since only strings were assigned and no views or listeners were
   * bound.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}

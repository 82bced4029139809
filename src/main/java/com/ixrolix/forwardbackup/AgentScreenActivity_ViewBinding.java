/*
 * Copies the agent failure message from resources into AgentScreenActivity for its toasts; the
 * one-argument constructor passes the activity as its own Context and the View form takes the
 * view's context.
 */
package com.ixrolix.forwardbackup;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

public class AgentScreenActivity_ViewBinding implements Unbinder {
  @UiThread
  public AgentScreenActivity_ViewBinding(AgentScreenActivity target) {
    this(target, target);
  }

  @Deprecated
  @UiThread
  public AgentScreenActivity_ViewBinding(AgentScreenActivity target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public AgentScreenActivity_ViewBinding(AgentScreenActivity target, Context context) {
    Resources res = context.getResources();
    target.alertAgentValidFailed = res.getString(R.string.alert_agent_screen_login_failed);
  }

  /**
   * unbind has nothing to undo because only a string was assigned.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}

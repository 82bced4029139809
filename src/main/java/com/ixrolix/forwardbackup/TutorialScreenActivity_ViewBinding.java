/*
 * Finds TutorialScreenActivity's view fields by id, assigns them, and reads the version_type
 * string resource into the activity. unbind later clears the view fields again.
 */
package com.ixrolix.forwardbackup;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TutorialScreenActivity_ViewBinding implements Unbinder {

  private TutorialScreenActivity target;

  @UiThread
  public TutorialScreenActivity_ViewBinding(TutorialScreenActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorialScreenActivity_ViewBinding(TutorialScreenActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoView'", VideoView.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", Button.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.frame_main, "field 'mainFrame'", FrameLayout.class);
    // The resource is read through the source view's context, so it follows that context's
    // configuration.
    Context context = source.getContext();
    target.versionType = context.getResources().getString(R.string.version_type);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialScreenActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four view fields are cleared. The versionType string keeps its value.
    target.viewPager = null;
    target.videoView = null;
    target.btnStart = null;
    target.mainFrame = null;
  }
}

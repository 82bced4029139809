/*
 * Keeps typed references to the auth screen layout's views: a video view, two texts, a triangle
 * image, a pager and two frames. mapBindings finds them once from the root view. No variables or
 * observable fields exist, so the binding methods only track and clear one dirty bit. The inflate
 * overloads either inflate through DataBindingUtil or inflate plainly and pass the view to bind,
 * which rejects a root without this layout's tag.
 */
package com.ixrolix.forwardbackup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.ixrolix.forwardbackup.R;

public class ActivityAuthScreenBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 come from these ids. Slot 0 is filled from the tagged root itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_inner, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.text_new_user, 3);
        sViewsWithIds.put(R.id.text_already_used, 4);
        sViewsWithIds.put(R.id.image_triangle, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout frameInner;
    @NonNull
    public final FrameLayout frameMain;
    @NonNull
    public final ImageView imageTriangle;
    @NonNull
    public final TextView textAlreadyUsed;
    @NonNull
    public final TextView textNewUser;
    @NonNull
    public final VideoView videoView;
    @NonNull
    public final ViewPager viewPager;

    public ActivityAuthScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array holds seven entries: the root and the six mapped views. A view type in the
        // layout that differs from a cast below throws a ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.frameInner = (FrameLayout) bindings[1];
        this.frameMain = (FrameLayout) bindings[0];
        // The layout tag has served its purpose once the root is found, so it is cleared.
        // setRootTag then links the root to this binding.
        this.frameMain.setTag(null);
        this.imageTriangle = (ImageView) bindings[5];
        this.textAlreadyUsed = (TextView) bindings[4];
        this.textNewUser = (TextView) bindings[3];
        this.videoView = (VideoView) bindings[2];
        this.viewPager = (ViewPager) bindings[6];
        setRootTag(root);
        // The binding starts fully dirty, so a first, empty bind pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // All pending work collapses to one bit because there are no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id gets false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so false is always returned and no observed change schedules a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. No view is updated afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityAuthScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload uses the default binding component and otherwise behaves like the next
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAuthScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAuthScreenBinding>inflate(inflater, R.layout.activity_auth_screen, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAuthScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAuthScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, so root layout parameters are dropped before the
        // tag check in bind.
        return bind(inflater.inflate(R.layout.activity_auth_screen, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAuthScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAuthScreenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag or another layout's tag throws, and the message includes the tag that was
        // found.
        if (!"layout/activity_auth_screen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuthScreenBinding(bindingComponent, view);
    }
}

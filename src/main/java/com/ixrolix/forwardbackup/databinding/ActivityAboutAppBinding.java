/*
 * Gives typed access to the views of the activity_about_app layout. The constructor maps the root
 * and the tagged or id-listed views into an array and copies its slots into the final fields. The
 * static inflate and bind methods all lead to that constructor; bind first checks the root's
 * layout tag. A single dirty bit tracks pending work, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.ixrolix.forwardbackup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrolix.forwardbackup.R;

/**
 * Binding for the activity_about_app layout. It holds no variables; it only keeps references to the
 * views it finds.
 */
public class ActivityAboutAppBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each listed view id to its slot in the array that mapBindings returns. Slot 0 is not
     * listed because it holds the root frame.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ic_cloud_blue, 1);
    }
    // views
    public final android.widget.FrameLayout frameMain;
    public final android.widget.ImageView icCloudBlue;

    public ActivityAboutAppBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots are requested: slot 0 for the root frame and slot 1 for the cloud image. The
        // count must cover the highest slot used.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.frameMain = (android.widget.FrameLayout) bindings[0];
        // The root's layout tag is needed only for the check in bind, so it is cleared once
        // mapping is done.
        this.frameMain.setTag(null);
        this.icCloudBlue = (android.widget.ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // With no variables, one flag bit stands for the whole binding; requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags, because the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
            // The binding declares no variables, so every id is refused with false.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock so a concurrent invalidateAll is not
            // lost; no view is updated from them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityAboutAppBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutAppBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityAboutAppBinding) DataBindingUtil.inflate(inflater, R.layout.activity_about_app, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityAboutAppBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutAppBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent does not attach the view; bind then checks the root's tag.
        return bind(inflater.inflate(R.layout.activity_about_app, null, false), bindingComponent);
    }

    public static ActivityAboutAppBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutAppBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other tag, or none, throws a
        // RuntimeException that shows the tag found.
        if (!"layout/activity_about_app_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutAppBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

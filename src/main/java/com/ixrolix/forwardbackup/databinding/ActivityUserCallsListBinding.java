/*
 * Gives typed access to the views of the activity_user_calls_list layout: the root frame, the
 * header check, the count text, the cloud icon, the storage bar and text, and the list. The
 * constructor maps them into a seven-slot array and copies each slot into a final field. The
 * static inflate and bind methods all reach that constructor after bind checks the root's layout
 * tag. One dirty bit tracks pending work; invalidateAll sets it and executeBindings clears it.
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
 * Binding for the activity_user_calls_list layout. It holds no variables; it only keeps references to the
 * views it finds.
 */
public class ActivityUserCallsListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each listed view id to its slot in the array that mapBindings returns. The root frame
     * takes slot 0 and is not listed, so these ids take slots 1 to 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ic_calls_check, 1);
        sViewsWithIds.put(R.id.text_calls_count, 2);
        sViewsWithIds.put(R.id.ic_cloud, 3);
        sViewsWithIds.put(R.id.progress_device_storage, 4);
        sViewsWithIds.put(R.id.text_storage, 5);
        sViewsWithIds.put(R.id.recycler_calls, 6);
    }
    // views
    public final android.widget.FrameLayout frameMain;
    public final android.widget.ImageView icCallsCheck;
    public final android.widget.ImageView icCloud;
    public final android.widget.ProgressBar progressDeviceStorage;
    public final android.support.v7.widget.RecyclerView recyclerCalls;
    public final android.widget.TextView textCallsCount;
    public final android.widget.TextView textStorage;

    public ActivityUserCallsListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six listed ids. The count must be the highest slot plus
        // one, or the slot reads below fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.frameMain = (android.widget.FrameLayout) bindings[0];
        // The layout tag on the root is needed only by the check in bind, so it is cleared once
        // mapping is done.
        this.frameMain.setTag(null);
        // Fields are filled by slot number from the table, not in the order they are declared; for
        // example, the list is slot 6 and the count text is slot 2.
        this.icCallsCheck = (android.widget.ImageView) bindings[1];
        this.icCloud = (android.widget.ImageView) bindings[3];
        this.progressDeviceStorage = (android.widget.ProgressBar) bindings[4];
        this.recyclerCalls = (android.support.v7.widget.RecyclerView) bindings[6];
        this.textCallsCount = (android.widget.TextView) bindings[2];
        this.textStorage = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // With no variables, one bit stands for the whole binding; requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs, because the constructor
            // calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
            // The layout declares no variables, so every id is refused with false.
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
            // The flags are taken and reset under the lock so that a concurrent invalidateAll is
            // not lost; no view is updated from them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityUserCallsListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserCallsListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityUserCallsListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user_calls_list, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityUserCallsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserCallsListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent leaves the view unattached before bind checks its tag.
        return bind(inflater.inflate(R.layout.activity_user_calls_list, null, false), bindingComponent);
    }

    public static ActivityUserCallsListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserCallsListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag string passes. Any other tag, or none, throws a
        // RuntimeException that shows the tag found.
        if (!"layout/activity_user_calls_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserCallsListBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

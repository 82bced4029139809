/*
 * Gives activity code typed access to the photo-list screen's root frame, its cloud and check
 * icons, a storage progress bar, two text views and the photo RecyclerView. The constructor has
 * the base class walk the inflated tree once into 7 slots and casts each slot into a final field.
 * The inflate and bind factories create the binding from a new or an existing view. The class
 * accepts no variables and observes no fields, so a binding pass only sets and clears the dirty
 * flag.
 */
package com.ixrolix.forwardbackup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrolix.forwardbackup.R;

public class ActivityUserPhotoListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids take slots 1 to 6 and the root takes slot 0, which is why 7 is passed to mapBindings
     * below.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ic_photo_check, 1);
        sViewsWithIds.put(R.id.text_photo_count, 2);
        sViewsWithIds.put(R.id.ic_cloud, 3);
        sViewsWithIds.put(R.id.progress_device_storage, 4);
        sViewsWithIds.put(R.id.text_storage, 5);
        sViewsWithIds.put(R.id.recycler_photo, 6);
    }
    // views
    public final android.widget.FrameLayout frameMain;
    public final android.widget.ImageView icCloud;
    public final android.widget.ImageView icPhotoCheck;
    public final android.widget.ProgressBar progressDeviceStorage;
    /**
     * Uses the support-library RecyclerView, so the layout must declare that same class at
     * recycler_photo for the cast to succeed.
     */
    public final android.support.v7.widget.RecyclerView recyclerPhoto;
    public final android.widget.TextView textPhotoCount;
    public final android.widget.TextView textStorage;

    public ActivityUserPhotoListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.frameMain = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's marker tag means a second bind call on this view fails the tag check
        // and throws.
        this.frameMain.setTag(null);
        this.icCloud = (android.widget.ImageView) bindings[3];
        this.icPhotoCheck = (android.widget.ImageView) bindings[1];
        this.progressDeviceStorage = (android.widget.ProgressBar) bindings[4];
        this.recyclerPhoto = (android.support.v7.widget.RecyclerView) bindings[6];
        this.textPhotoCount = (android.widget.TextView) bindings[2];
        this.textStorage = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Leaves the binding pending until executeBindings clears the flag.
        invalidateAll();
    }

    /**
     * Replaces the all-ones initial flags with the single bit 0x1 under the lock, then schedules a
     * rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always returns false because this binding takes no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityUserPhotoListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserPhotoListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityUserPhotoListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user_photo_list, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityUserPhotoListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserPhotoListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passes a null parent and no attach, so the caller must add the returned root to a
        // container.
        return bind(inflater.inflate(R.layout.activity_user_photo_list, null, false), bindingComponent);
    }

    public static ActivityUserPhotoListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserPhotoListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that lacks this layout's root marker tag, including a root that has
        // already been bound once.
        if (!"layout/activity_user_photo_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserPhotoListBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

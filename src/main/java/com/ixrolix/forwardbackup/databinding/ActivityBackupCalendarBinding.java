/*
 * Keeps typed references to the backup calendar layout's views: a header frame, a Lottie
 * animation, two cloud icons, a storage progress bar and text, and a notification switch. They are
 * found once by mapBindings through the id table. With no variables or observable fields,
 * setVariable and onFieldChange return false, and executeBindings just resets the dirty flag.
 * Every static inflate overload ends either in DataBindingUtil or in bind, and bind insists on
 * this layout's root tag.
 */
package com.ixrolix.forwardbackup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrolix.forwardbackup.R;

public class ActivityBackupCalendarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven ids for slots 1 to 7. The root is matched by its tag into slot 0
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_header, 1);
        sViewsWithIds.put(R.id.lottie_calendar, 2);
        sViewsWithIds.put(R.id.ic_cloud_white, 3);
        sViewsWithIds.put(R.id.progress_device_storage, 4);
        sViewsWithIds.put(R.id.text_storage, 5);
        sViewsWithIds.put(R.id.switch_notification, 6);
        sViewsWithIds.put(R.id.ic_cloud_blue, 7);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout frameHeader;
    @NonNull
    public final FrameLayout frameMain;
    @NonNull
    public final ImageView icCloudBlue;
    @NonNull
    public final ImageView icCloudWhite;
    @NonNull
    public final LottieAnimationView lottieCalendar;
    @NonNull
    public final ProgressBar progressDeviceStorage;
    @NonNull
    public final SwitchCompat switchNotification;
    @NonNull
    public final TextView textStorage;

    public ActivityBackupCalendarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root and seven ids. Each cast below relies on the layout declaring the
        // same view type, such as SwitchCompat for switch_notification.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.frameHeader = (FrameLayout) bindings[1];
        this.frameMain = (FrameLayout) bindings[0];
        // The root's layout tag is only needed to find the root. It is cleared, and setRootTag
        // then ties the root to this binding.
        this.frameMain.setTag(null);
        this.icCloudBlue = (ImageView) bindings[7];
        this.icCloudWhite = (ImageView) bindings[3];
        this.lottieCalendar = (LottieAnimationView) bindings[2];
        this.progressDeviceStorage = (ProgressBar) bindings[4];
        this.switchNotification = (SwitchCompat) bindings[6];
        this.textStorage = (TextView) bindings[5];
        setRootTag(root);
        // Starting dirty means a bind pass is requested right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole layout, which has no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags stay non-zero until executeBindings takes and clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is rejected, because this layout declares none.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset atomically under the lock, and no view is written
        // afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityBackupCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This is the default-component form of the parent-and-attach overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBackupCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, applying the parent's layout
        // parameters when a parent is given.
        return DataBindingUtil.<ActivityBackupCalendarBinding>inflate(inflater, R.layout.activity_backup_calendar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBackupCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBackupCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, then passed to bind, which performs the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_backup_calendar, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBackupCalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBackupCalendarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string. Otherwise a RuntimeException reports
        // the tag that was found, or null.
        if (!"layout/activity_backup_calendar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBackupCalendarBinding(bindingComponent, view);
    }
}

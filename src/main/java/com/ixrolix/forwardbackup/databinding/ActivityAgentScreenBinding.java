/*
 * Keeps typed references to the agent screen layout's views. mapBindings finds them once, from the
 * root view and the id table below. The layout declares no variables or observable fields, so
 * setVariable and onFieldChange reject everything, and executeBindings only clears the dirty flag.
 * The static inflate overloads either go through DataBindingUtil or inflate plainly and pass the
 * view to bind. bind checks the root's layout tag before it builds the binding.
 */
package com.ixrolix.forwardbackup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ixrolix.forwardbackup.R;

public class ActivityAgentScreenBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the bindings array. Slot 0 is the tagged root, so it
        // has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_inner, 1);
        sViewsWithIds.put(R.id.frame_agent_number, 2);
        sViewsWithIds.put(R.id.edit_agent_id, 3);
        sViewsWithIds.put(R.id.frame_agent_pass, 4);
        sViewsWithIds.put(R.id.edit_agent_pass, 5);
        sViewsWithIds.put(R.id.btn_next, 6);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final Button btnNext;
    @NonNull
    public final TextInputEditText editAgentId;
    @NonNull
    public final TextInputEditText editAgentPass;
    @NonNull
    public final FrameLayout frameAgentNumber;
    @NonNull
    public final FrameLayout frameAgentPass;
    @NonNull
    public final FrameLayout frameInner;
    @NonNull
    public final FrameLayout frameMain;

    public ActivityAgentScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six ids above. Each cast below must match the view type
        // in the layout, or it throws a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnNext = (Button) bindings[6];
        this.editAgentId = (TextInputEditText) bindings[3];
        this.editAgentPass = (TextInputEditText) bindings[5];
        this.frameAgentNumber = (FrameLayout) bindings[2];
        this.frameAgentPass = (FrameLayout) bindings[4];
        this.frameInner = (FrameLayout) bindings[1];
        this.frameMain = (FrameLayout) bindings[0];
        // The root's layout tag is cleared once it has been found. setRootTag then ties the root
        // to this binding.
        this.frameMain.setTag(null);
        setRootTag(root);
        // Everything is marked dirty, so hasPendingBindings reports true until the first bind pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that invalidateAll and executeBindings use,
            // so a half-finished update is never seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            // The layout has no variables, so every id is rejected and false is returned.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so no field change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset in one locked step. Nothing else is bound afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityAgentScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // These overloads differ only in whether a parent and attach flag are given and in which
        // binding component is used. All of them end in this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAgentScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAgentScreenBinding>inflate(inflater, R.layout.activity_agent_screen, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAgentScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAgentScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, LayoutInflater does not apply the root element's layout parameters.
        return bind(inflater.inflate(R.layout.activity_agent_screen, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAgentScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAgentScreenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. A view from another layout, such as
        // the auth screen, makes this throw.
        if (!"layout/activity_agent_screen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAgentScreenBinding(bindingComponent, view);
    }
}

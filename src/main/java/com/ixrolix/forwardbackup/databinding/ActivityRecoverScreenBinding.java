/*
 * Binds the recover-screen layout's views to typed final fields, so activity code reaches them
 * without repeated findViewById lookups. A static table maps each view id to a slot. The
 * constructor has the binding base class walk the inflated tree once into a 30-slot array, then
 * casts each slot into its field. The inflate and bind factories either inflate the layout or wrap
 * a view that is already inflated, and the bind path checks the root's tag before building the
 * binding. The class accepts no variables and observes no fields, so its dirty flag only records
 * that a rebind is pending, and the rebind changes no view.
 */
package com.ixrolix.forwardbackup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrolix.forwardbackup.R;

public class ActivityRecoverScreenBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the array that mapBindings fills. Slot 0 is kept
     * for the tagged root, so the 29 ids here fill slots 1 to 29 and the array needs 30 entries. A
     * view added to the layout gets a field only if it has an entry here and a matching cast in
     * the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.frame_all_data, 1);
        sViewsWithIds.put(R.id.frame_contacts, 2);
        sViewsWithIds.put(R.id.text_contacts_count, 3);
        sViewsWithIds.put(R.id.ic_check_contacts, 4);
        sViewsWithIds.put(R.id.frame_sms, 5);
        sViewsWithIds.put(R.id.text_sms_count, 6);
        sViewsWithIds.put(R.id.ic_check_sms, 7);
        sViewsWithIds.put(R.id.frame_calls, 8);
        sViewsWithIds.put(R.id.text_calls_count, 9);
        sViewsWithIds.put(R.id.ic_check_calls, 10);
        sViewsWithIds.put(R.id.frame_photo, 11);
        sViewsWithIds.put(R.id.text_photo_count, 12);
        sViewsWithIds.put(R.id.ic_check_photo, 13);
        sViewsWithIds.put(R.id.progress_bar, 14);
        sViewsWithIds.put(R.id.btn_restore, 15);
        sViewsWithIds.put(R.id.frame_restore_data, 16);
        sViewsWithIds.put(R.id.frame_progress_contacts, 17);
        sViewsWithIds.put(R.id.progress_contacts, 18);
        sViewsWithIds.put(R.id.text_progress_contacts, 19);
        sViewsWithIds.put(R.id.frame_progress_sms, 20);
        sViewsWithIds.put(R.id.progress_sms, 21);
        sViewsWithIds.put(R.id.text_progress_sms, 22);
        sViewsWithIds.put(R.id.frame_progress_calls, 23);
        sViewsWithIds.put(R.id.progress_calls, 24);
        sViewsWithIds.put(R.id.text_progress_calls, 25);
        sViewsWithIds.put(R.id.frame_progress_photo, 26);
        sViewsWithIds.put(R.id.progress_photo, 27);
        sViewsWithIds.put(R.id.text_progress_photo, 28);
        sViewsWithIds.put(R.id.text_recover_data, 29);
    }
    // views
    public final android.widget.Button btnRestore;
    public final android.widget.FrameLayout frameAllData;
    public final android.widget.FrameLayout frameCalls;
    public final android.widget.FrameLayout frameContacts;
    /**
     * frameMain has no entry in the id table because it is the layout root, read from slot 0.
     */
    public final android.widget.FrameLayout frameMain;
    public final android.widget.FrameLayout framePhoto;
    public final android.widget.FrameLayout frameProgressCalls;
    public final android.widget.FrameLayout frameProgressContacts;
    public final android.widget.FrameLayout frameProgressPhoto;
    public final android.widget.FrameLayout frameProgressSms;
    public final android.widget.FrameLayout frameRestoreData;
    public final android.widget.FrameLayout frameSms;
    public final android.widget.ImageView icCheckCalls;
    public final android.widget.ImageView icCheckContacts;
    public final android.widget.ImageView icCheckPhoto;
    public final android.widget.ImageView icCheckSms;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.ProgressBar progressCalls;
    public final android.widget.ProgressBar progressContacts;
    public final android.widget.ProgressBar progressPhoto;
    public final android.widget.ProgressBar progressSms;
    public final android.widget.TextView textCallsCount;
    public final android.widget.TextView textContactsCount;
    public final android.widget.TextView textPhotoCount;
    /**
     * These four fields use a custom text view class, so the layout must declare that same class
     * at these ids, or the constructor casts fail with ClassCastException.
     */
    public final com.daasuu.cat.CountAnimationTextView textProgressCalls;
    public final com.daasuu.cat.CountAnimationTextView textProgressContacts;
    public final com.daasuu.cat.CountAnimationTextView textProgressPhoto;
    public final com.daasuu.cat.CountAnimationTextView textProgressSms;
    public final android.widget.TextView textRecoverData;
    public final android.widget.TextView textSmsCount;

    public ActivityRecoverScreenBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class this binding observes no data fields, which is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        // 30 must equal the highest slot in sViewsWithIds plus one; a smaller count leaves no room
        // for slot 29.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.btnRestore = (android.widget.Button) bindings[15];
        this.frameAllData = (android.widget.FrameLayout) bindings[1];
        this.frameCalls = (android.widget.FrameLayout) bindings[8];
        this.frameContacts = (android.widget.FrameLayout) bindings[2];
        this.frameMain = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's plain tag removes the layout marker that bind checks, so a second
        // bind call on the same root view throws instead of creating another binding.
        this.frameMain.setTag(null);
        this.framePhoto = (android.widget.FrameLayout) bindings[11];
        this.frameProgressCalls = (android.widget.FrameLayout) bindings[23];
        this.frameProgressContacts = (android.widget.FrameLayout) bindings[17];
        this.frameProgressPhoto = (android.widget.FrameLayout) bindings[26];
        this.frameProgressSms = (android.widget.FrameLayout) bindings[20];
        this.frameRestoreData = (android.widget.FrameLayout) bindings[16];
        this.frameSms = (android.widget.FrameLayout) bindings[5];
        this.icCheckCalls = (android.widget.ImageView) bindings[10];
        this.icCheckContacts = (android.widget.ImageView) bindings[4];
        this.icCheckPhoto = (android.widget.ImageView) bindings[13];
        this.icCheckSms = (android.widget.ImageView) bindings[7];
        this.progressBar = (android.widget.ProgressBar) bindings[14];
        this.progressCalls = (android.widget.ProgressBar) bindings[24];
        this.progressContacts = (android.widget.ProgressBar) bindings[18];
        this.progressPhoto = (android.widget.ProgressBar) bindings[27];
        this.progressSms = (android.widget.ProgressBar) bindings[21];
        this.textCallsCount = (android.widget.TextView) bindings[9];
        this.textContactsCount = (android.widget.TextView) bindings[3];
        this.textPhotoCount = (android.widget.TextView) bindings[12];
        this.textProgressCalls = (com.daasuu.cat.CountAnimationTextView) bindings[25];
        this.textProgressContacts = (com.daasuu.cat.CountAnimationTextView) bindings[19];
        this.textProgressPhoto = (com.daasuu.cat.CountAnimationTextView) bindings[28];
        this.textProgressSms = (com.daasuu.cat.CountAnimationTextView) bindings[22];
        this.textRecoverData = (android.widget.TextView) bindings[29];
        this.textSmsCount = (android.widget.TextView) bindings[6];
        // Stores this binding on the root view so it can be found from the view later; this runs
        // only after every field is assigned.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit 0x1, replacing the all-ones starting value. The lock keeps this
     * write from interleaving with executeBindings, which reads and clears the flags on another
     * thread.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit is set. After construction it stays true until the
     * scheduled rebind clears the flags.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts no variable id, so a caller setting any variable on this binding gets false back and
     * nothing changes.
     */
    public boolean setVariable(int variableId, Object variable) {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Runs when the scheduled rebind fires. It only takes and clears the flags under the lock,
     * because there are no bound expressions, so the views stay exactly as inflated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * With attachToRoot true, the inflated layout is added to root; with false, root only supplies
     * layout parameters. This overload uses the process-wide default component.
     */
    public static ActivityRecoverScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRecoverScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // The cast holds only because R.layout.activity_recover_screen produces this binding
        // class.
        return (ActivityRecoverScreenBinding) DataBindingUtil.inflate(inflater, R.layout.activity_recover_screen, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityRecoverScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no parent layout parameters.
     * The view is then checked and wrapped through bind.
     */
    public static ActivityRecoverScreenBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_recover_screen, null, false), bindingComponent);
    }

    public static ActivityRecoverScreenBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRecoverScreenBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException for a view whose tag is missing or is not this layout's marker,
        // for example a view from another layout or a root already bound, whose tag the
        // constructor cleared.
        if (!"layout/activity_recover_screen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRecoverScreenBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

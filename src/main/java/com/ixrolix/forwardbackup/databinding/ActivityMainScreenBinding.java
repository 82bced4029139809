/*
 * Connects the main screen's inflated view tree to one observable flag, isCopy, that controls
 * whether the copy button and the four cards are clickable. The constructor finds every view once
 * through mapBindings and keeps it in a final field. setIsCopy, or setVariable with id 1,
 * registers the flag, marks bit 0x1 dirty and requests a rebind. A later change to the flag comes
 * back through onFieldChange and marks the same bit. executeBindings reads the dirty bits, clears
 * them, and pushes the flag's value onto the five views. mDirtyFlags is shared by all of these
 * steps and is only touched under the object's lock.
 */
package com.ixrolix.forwardbackup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrolix.forwardbackup.R;

public class ActivityMainScreenBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps a view id to its slot in the bindings array, using slots 7 to 42; slots 0 to 6 are not
	 * listed because mapBindings finds those views by their binding tags instead of by id.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.frame_header_idle, 7);
		sViewsWithIds.put(R.id.lottie_cloud, 8);
		sViewsWithIds.put(R.id.text_phone_model, 9);
		sViewsWithIds.put(R.id.progress_device_storage, 10);
		sViewsWithIds.put(R.id.text_device_storage_count, 11);
		sViewsWithIds.put(R.id.frame_header_copy, 12);
		sViewsWithIds.put(R.id.progress_copy, 13);
		sViewsWithIds.put(R.id.lottie_calendar, 14);
		sViewsWithIds.put(R.id.linear_progress, 15);
		sViewsWithIds.put(R.id.text_progress, 16);
		sViewsWithIds.put(R.id.ic_menu, 17);
		sViewsWithIds.put(R.id.bg_stroke_contacts, 18);
		sViewsWithIds.put(R.id.ic_contacts_label, 19);
		sViewsWithIds.put(R.id.text_contacts_count, 20);
		sViewsWithIds.put(R.id.img_label_contacts, 21);
		sViewsWithIds.put(R.id.ic_circle_contacts, 22);
		sViewsWithIds.put(R.id.ic_check_contacts, 23);
		sViewsWithIds.put(R.id.bg_stroke_sms, 24);
		sViewsWithIds.put(R.id.ic_sms_label, 25);
		sViewsWithIds.put(R.id.text_sms_count, 26);
		sViewsWithIds.put(R.id.img_label_sms, 27);
		sViewsWithIds.put(R.id.ic_circle_sms, 28);
		sViewsWithIds.put(R.id.ic_check_sms, 29);
		sViewsWithIds.put(R.id.bg_stroke_calls, 30);
		sViewsWithIds.put(R.id.ic_calls_label, 31);
		sViewsWithIds.put(R.id.text_calls_count, 32);
		sViewsWithIds.put(R.id.img_label_calls, 33);
		sViewsWithIds.put(R.id.ic_circle_calls, 34);
		sViewsWithIds.put(R.id.ic_check_calls, 35);
		sViewsWithIds.put(R.id.bg_stroke_photo, 36);
		sViewsWithIds.put(R.id.ic_photo_label, 37);
		sViewsWithIds.put(R.id.text_photo_count, 38);
		sViewsWithIds.put(R.id.img_label_photo, 39);
		sViewsWithIds.put(R.id.ic_circle_photo, 40);
		sViewsWithIds.put(R.id.ic_check_photo, 41);
		sViewsWithIds.put(R.id.bg_shadow, 42);
	}
	// views
	public final android.widget.ImageView bgShadow;
	public final android.widget.ImageView bgStrokeCalls;
	public final android.widget.ImageView bgStrokeContacts;
	public final android.widget.ImageView bgStrokePhoto;
	public final android.widget.ImageView bgStrokeSms;
	public final android.widget.Button btnCopy;
	public final android.support.v7.widget.CardView cardCalls;
	public final android.support.v7.widget.CardView cardContact;
	public final android.support.v7.widget.CardView cardPhoto;
	public final android.support.v7.widget.CardView cardSms;
	public final android.widget.FrameLayout frameHeaderCopy;
	public final android.widget.FrameLayout frameHeaderIdle;
	public final android.widget.FrameLayout frameMain;
	public final android.widget.ImageView icCallsLabel;
	public final android.widget.ImageView icCheckCalls;
	public final android.widget.ImageView icCheckContacts;
	public final android.widget.ImageView icCheckPhoto;
	public final android.widget.ImageView icCheckSms;
	public final android.widget.ImageView icCircleCalls;
	public final android.widget.ImageView icCircleContacts;
	public final android.widget.ImageView icCirclePhoto;
	public final android.widget.ImageView icCircleSms;
	public final android.widget.ImageView icContactsLabel;
	public final android.widget.ImageView icMenu;
	public final android.widget.ImageView icPhotoLabel;
	public final android.widget.ImageView icSmsLabel;
	public final android.widget.ImageView imgLabelCalls;
	public final android.widget.ImageView imgLabelContacts;
	public final android.widget.ImageView imgLabelPhoto;
	public final android.widget.ImageView imgLabelSms;
	public final android.widget.LinearLayout linearProgress;
	public final com.airbnb.lottie.LottieAnimationView lottieCalendar;
	public final com.airbnb.lottie.LottieAnimationView lottieCloud;
	public final android.widget.ProgressBar progressCopy;
	public final android.widget.ProgressBar progressDeviceStorage;
	public final com.wunderlist.slidinglayer.SlidingLayer slidingMenu;
	public final android.widget.TextView textCallsCount;
	public final android.widget.TextView textContactsCount;
	public final android.widget.TextView textDeviceStorageCount;
	public final android.widget.TextView textPhoneModel;
	public final android.widget.TextView textPhotoCount;
	public final com.daasuu.cat.CountAnimationTextView textProgress;
	public final android.widget.TextView textSmsCount;
	// variables
	private ObservableBoolean mIsCopy;

	/**
	 * The 1 passed to super is the number of observable local fields, and isCopy takes local slot
	 * 0. The 43 passed to mapBindings is one more than the highest slot, 42, so each index used
	 * below falls inside the array.
	 */
	public ActivityMainScreenBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds);
		this.bgShadow = (android.widget.ImageView) bindings[42];
		this.bgStrokeCalls = (android.widget.ImageView) bindings[30];
		this.bgStrokeContacts = (android.widget.ImageView) bindings[18];
		this.bgStrokePhoto = (android.widget.ImageView) bindings[36];
		this.bgStrokeSms = (android.widget.ImageView) bindings[24];
		this.btnCopy = (android.widget.Button) bindings[5];
		// Only views in slots 0 to 6 get setTag(null), because those are the views mapBindings
		// found through their binding tag; views found by id keep whatever tag they already had.
		this.btnCopy.setTag(null);
		this.cardCalls = (android.support.v7.widget.CardView) bindings[3];
		this.cardCalls.setTag(null);
		this.cardContact = (android.support.v7.widget.CardView) bindings[1];
		this.cardContact.setTag(null);
		this.cardPhoto = (android.support.v7.widget.CardView) bindings[4];
		this.cardPhoto.setTag(null);
		this.cardSms = (android.support.v7.widget.CardView) bindings[2];
		this.cardSms.setTag(null);
		this.frameHeaderCopy = (android.widget.FrameLayout) bindings[12];
		this.frameHeaderIdle = (android.widget.FrameLayout) bindings[7];
		this.frameMain = (android.widget.FrameLayout) bindings[0];
		this.frameMain.setTag(null);
		this.icCallsLabel = (android.widget.ImageView) bindings[31];
		this.icCheckCalls = (android.widget.ImageView) bindings[35];
		this.icCheckContacts = (android.widget.ImageView) bindings[23];
		this.icCheckPhoto = (android.widget.ImageView) bindings[41];
		this.icCheckSms = (android.widget.ImageView) bindings[29];
		this.icCircleCalls = (android.widget.ImageView) bindings[34];
		this.icCircleContacts = (android.widget.ImageView) bindings[22];
		this.icCirclePhoto = (android.widget.ImageView) bindings[40];
		this.icCircleSms = (android.widget.ImageView) bindings[28];
		this.icContactsLabel = (android.widget.ImageView) bindings[19];
		this.icMenu = (android.widget.ImageView) bindings[17];
		this.icPhotoLabel = (android.widget.ImageView) bindings[37];
		this.icSmsLabel = (android.widget.ImageView) bindings[25];
		this.imgLabelCalls = (android.widget.ImageView) bindings[33];
		this.imgLabelContacts = (android.widget.ImageView) bindings[21];
		this.imgLabelPhoto = (android.widget.ImageView) bindings[39];
		this.imgLabelSms = (android.widget.ImageView) bindings[27];
		this.linearProgress = (android.widget.LinearLayout) bindings[15];
		this.lottieCalendar = (com.airbnb.lottie.LottieAnimationView) bindings[14];
		this.lottieCloud = (com.airbnb.lottie.LottieAnimationView) bindings[8];
		this.progressCopy = (android.widget.ProgressBar) bindings[13];
		this.progressDeviceStorage = (android.widget.ProgressBar) bindings[10];
		this.slidingMenu = (com.wunderlist.slidinglayer.SlidingLayer) bindings[6];
		this.slidingMenu.setTag(null);
		this.textCallsCount = (android.widget.TextView) bindings[32];
		this.textContactsCount = (android.widget.TextView) bindings[20];
		this.textDeviceStorageCount = (android.widget.TextView) bindings[11];
		this.textPhoneModel = (android.widget.TextView) bindings[9];
		this.textPhotoCount = (android.widget.TextView) bindings[38];
		this.textProgress = (com.daasuu.cat.CountAnimationTextView) bindings[16];
		this.textSmsCount = (android.widget.TextView) bindings[26];
		// invalidateAll replaces the starting all-ones flags with 0x2, so the first pass runs even
		// if no variable is ever set. With mIsCopy still null, that pass makes the button and all
		// four cards unclickable.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		switch (variableId) {
			case 1 :
				setIsCopy((ObservableBoolean) variable);
				break;
			default:
				variableSet = false;
		}
		return variableSet;
	}

	/**
	 * updateRegistration(0, ...) moves the change listener from the previous observable in local
	 * slot 0 to the new one, or drops it when IsCopy is null. The dirty bit is set before
	 * requestRebind so that the scheduled pass sees the change. notifyPropertyChanged(1) tells
	 * anyone listening on this binding that variable 1 was replaced.
	 */
	public void setIsCopy(ObservableBoolean IsCopy) {
		updateRegistration(0, IsCopy);
		this.mIsCopy = IsCopy;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}
	public ObservableBoolean getIsCopy() {
		return mIsCopy;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeIsCopy((ObservableBoolean) object, fieldId);
		}
		return false;
	}
	/**
	 * Field id 0 is the id an ObservableBoolean reports from set(); any other id leaves the flags
	 * unchanged and returns false.
	 */
	private boolean onChangeIsCopy(ObservableBoolean IsCopy, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean isCopyGet = false;
		ObservableBoolean isCopy = mIsCopy;

		// Example: after setIsCopy(x) where x holds true, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so
		// isCopyGet becomes true. When neither bit is set, the views are left as they were.
		if ((dirtyFlags & 0x3L) != 0) {

				if (isCopy != null) {
					// read isCopy.get()
					isCopyGet = isCopy.get();
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// The button and all four cards always receive the same value, so they are enabled or
			// disabled together.
			this.btnCopy.setClickable(isCopyGet);
			this.cardCalls.setClickable(isCopyGet);
			this.cardContact.setClickable(isCopyGet);
			this.cardPhoto.setClickable(isCopyGet);
			this.cardSms.setClickable(isCopyGet);
		}
	}

	public static ActivityMainScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Uses the default DataBindingComponent; every other inflate and bind overload below also
		// falls back to it.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityMainScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		// DataBindingUtil.inflate looks up the binding class for this layout, so the cast holds
		// only while activity_main_screen maps to this class.
		return (ActivityMainScreenBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main_screen, root, attachToRoot, bindingComponent);
	}

	public static ActivityMainScreenBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityMainScreenBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflates with no parent and no attachment, then hands the result to bind, which checks
		// the root tag.
		return bind(inflater.inflate(R.layout.activity_main_screen, null, false), bindingComponent);
	}

	public static ActivityMainScreenBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityMainScreenBinding bind(View view, DataBindingComponent bindingComponent) {
		// The root view must carry the layout tag for activity_main_screen. A view from any other
		// layout, or one with no tag, is rejected with a RuntimeException before any cast happens.
		if (!"layout/activity_main_screen_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityMainScreenBinding(bindingComponent, view);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}

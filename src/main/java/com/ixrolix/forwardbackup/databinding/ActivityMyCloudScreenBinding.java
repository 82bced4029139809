/*
 * Connects the cloud screen's views to one observable flag, isRecovering, that decides which of
 * two header frames is shown and whether the restore button and one unnamed image can be clicked.
 * The constructor finds every view once through mapBindings. setIsRecovering, or setVariable with
 * id 2, registers the flag and marks bit 0x1 dirty, and later changes to the flag arrive through
 * onFieldChange. executeBindings reads and clears mDirtyFlags under the lock, turns the flag into
 * two opposite visibilities and one clickability, and applies them.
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

public class ActivityMyCloudScreenBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps view ids to slots 5 to 29; slots 0 to 4, which include the image at slot 3 that has no
	 * id, are found by mapBindings through their binding tags instead.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.chart_cloud, 5);
		sViewsWithIds.put(R.id.linear_legend, 6);
		sViewsWithIds.put(R.id.progress_copy, 7);
		sViewsWithIds.put(R.id.lottie_calendar, 8);
		sViewsWithIds.put(R.id.linear_progress, 9);
		sViewsWithIds.put(R.id.text_progress, 10);
		sViewsWithIds.put(R.id.linear_types, 11);
		sViewsWithIds.put(R.id.ic_contacts, 12);
		sViewsWithIds.put(R.id.text_contacts, 13);
		sViewsWithIds.put(R.id.ic_contacts_check, 14);
		sViewsWithIds.put(R.id.lottie_contacts_check, 15);
		sViewsWithIds.put(R.id.text_cloud_contacts, 16);
		sViewsWithIds.put(R.id.ic_sms, 17);
		sViewsWithIds.put(R.id.text_sms, 18);
		sViewsWithIds.put(R.id.ic_sms_check, 19);
		sViewsWithIds.put(R.id.text_cloud_sms, 20);
		sViewsWithIds.put(R.id.ic_calls, 21);
		sViewsWithIds.put(R.id.text_calls, 22);
		sViewsWithIds.put(R.id.ic_calls_check, 23);
		sViewsWithIds.put(R.id.text_cloud_calls, 24);
		sViewsWithIds.put(R.id.ic_photo, 25);
		sViewsWithIds.put(R.id.text_photo, 26);
		sViewsWithIds.put(R.id.ic_photo_check, 27);
		sViewsWithIds.put(R.id.text_cloud_photo, 28);
		sViewsWithIds.put(R.id.progress_bar, 29);
	}
	// views
	public final android.widget.Button btnRestoreData;
	public final com.github.mikephil.charting.charts.PieChart chartCloud;
	public final android.widget.FrameLayout frameHeader;
	public final android.widget.FrameLayout frameHeaderCopy;
	public final android.widget.FrameLayout frameMain;
	public final android.widget.ImageView icCalls;
	public final android.widget.ImageView icCallsCheck;
	public final android.widget.ImageView icContacts;
	public final android.widget.ImageView icContactsCheck;
	public final android.widget.ImageView icPhoto;
	public final android.widget.ImageView icPhotoCheck;
	public final android.widget.ImageView icSms;
	public final android.widget.ImageView icSmsCheck;
	public final android.widget.LinearLayout linearLegend;
	public final android.widget.LinearLayout linearProgress;
	public final android.widget.LinearLayout linearTypes;
	public final com.airbnb.lottie.LottieAnimationView lottieCalendar;
	public final com.airbnb.lottie.LottieAnimationView lottieContactsCheck;
	public final android.widget.ProgressBar progressBar;
	public final android.widget.ProgressBar progressCopy;
	public final android.widget.TextView textCalls;
	public final android.widget.TextView textCloudCalls;
	public final android.widget.TextView textCloudContacts;
	public final android.widget.TextView textCloudPhoto;
	public final android.widget.TextView textCloudSms;
	public final android.widget.TextView textContacts;
	public final android.widget.TextView textPhoto;
	public final com.daasuu.cat.CountAnimationTextView textProgress;
	public final android.widget.TextView textSms;
	/**
	 * Private because its view has no id in the layout; this binding reaches it only to set its
	 * clickability.
	 */
	private final android.widget.ImageView boundView3;
	// variables
	private ObservableBoolean mIsRecovering;

	/**
	 * Passes one observable local field to super, for isRecovering in slot 0. The 30 slots given
	 * to mapBindings cover indexes 0 to 29.
	 */
	public ActivityMyCloudScreenBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
		this.btnRestoreData = (android.widget.Button) bindings[4];
		this.btnRestoreData.setTag(null);
		this.chartCloud = (com.github.mikephil.charting.charts.PieChart) bindings[5];
		this.frameHeader = (android.widget.FrameLayout) bindings[1];
		this.frameHeader.setTag(null);
		this.frameHeaderCopy = (android.widget.FrameLayout) bindings[2];
		this.frameHeaderCopy.setTag(null);
		this.frameMain = (android.widget.FrameLayout) bindings[0];
		this.frameMain.setTag(null);
		this.icCalls = (android.widget.ImageView) bindings[21];
		this.icCallsCheck = (android.widget.ImageView) bindings[23];
		this.icContacts = (android.widget.ImageView) bindings[12];
		this.icContactsCheck = (android.widget.ImageView) bindings[14];
		this.icPhoto = (android.widget.ImageView) bindings[25];
		this.icPhotoCheck = (android.widget.ImageView) bindings[27];
		this.icSms = (android.widget.ImageView) bindings[17];
		this.icSmsCheck = (android.widget.ImageView) bindings[19];
		this.linearLegend = (android.widget.LinearLayout) bindings[6];
		this.linearProgress = (android.widget.LinearLayout) bindings[9];
		this.linearTypes = (android.widget.LinearLayout) bindings[11];
		this.lottieCalendar = (com.airbnb.lottie.LottieAnimationView) bindings[8];
		this.lottieContactsCheck = (com.airbnb.lottie.LottieAnimationView) bindings[15];
		this.boundView3 = (android.widget.ImageView) bindings[3];
		this.boundView3.setTag(null);
		this.progressBar = (android.widget.ProgressBar) bindings[29];
		this.progressCopy = (android.widget.ProgressBar) bindings[7];
		this.textCalls = (android.widget.TextView) bindings[22];
		this.textCloudCalls = (android.widget.TextView) bindings[24];
		this.textCloudContacts = (android.widget.TextView) bindings[16];
		this.textCloudPhoto = (android.widget.TextView) bindings[28];
		this.textCloudSms = (android.widget.TextView) bindings[20];
		this.textContacts = (android.widget.TextView) bindings[13];
		this.textPhoto = (android.widget.TextView) bindings[26];
		this.textProgress = (com.daasuu.cat.CountAnimationTextView) bindings[10];
		this.textSms = (android.widget.TextView) bindings[18];
		setRootTag(root);
		// Starts the first pass with mIsRecovering null, which hides frameHeader, shows
		// frameHeaderCopy and makes both clickable views unclickable.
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
			case 2 :
				setIsRecovering((ObservableBoolean) variable);
				break;
			default:
				variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Moves the listener in local slot 0 to the new observable, or removes it when the argument is
	 * null. It sets the dirty bit before scheduling the rebind, and notifyPropertyChanged(2) tells
	 * this binding's listeners that variable 2 was replaced.
	 */
	public void setIsRecovering(ObservableBoolean IsRecovering) {
		updateRegistration(0, IsRecovering);
		this.mIsRecovering = IsRecovering;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}
	public ObservableBoolean getIsRecovering() {
		return mIsRecovering;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeIsRecovering((ObservableBoolean) object, fieldId);
		}
		return false;
	}
	/**
	 * Reacts only to field id 0, the id ObservableBoolean reports from set(); any other id returns
	 * false and schedules nothing.
	 */
	private boolean onChangeIsRecovering(ObservableBoolean IsRecovering, int fieldId) {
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
		int isRecoveringViewGONEViewVISIBLE = 0;
		boolean isRecoveringGet = false;
		int isRecoveringViewVISIBLEViewGONE = 0;
		ObservableBoolean isRecovering = mIsRecovering;

		// Example: if the flag holds true, isRecoveringGet is true, so frameHeader gets VISIBLE,
		// frameHeaderCopy gets GONE and both clickable views are enabled. With false or a null
		// flag, the two visibilities are swapped and clicks are disabled.
		if ((dirtyFlags & 0x3L) != 0) {

				if (isRecovering != null) {
					// read isRecovering.get()
					isRecoveringGet = isRecovering.get();
				}
			if((dirtyFlags & 0x3L) != 0) {
				if(isRecoveringGet) {
						dirtyFlags |= 0x8L;
						dirtyFlags |= 0x20L;
				}
				else {
						dirtyFlags |= 0x4L;
						dirtyFlags |= 0x10L;
				}
			}


				// read isRecoveringGet ? View.GONE : View.VISIBLE
				isRecoveringViewGONEViewVISIBLE = ((isRecoveringGet) ? (View.GONE) : (View.VISIBLE));
				// read isRecoveringGet ? View.VISIBLE : View.GONE
				isRecoveringViewVISIBLEViewGONE = ((isRecoveringGet) ? (View.VISIBLE) : (View.GONE));
		}
		// The two headers always receive opposite visibilities, so exactly one of them is visible
		// after each pass.
		if ((dirtyFlags & 0x3L) != 0) {

			this.btnRestoreData.setClickable(isRecoveringGet);
			this.frameHeader.setVisibility(isRecoveringViewVISIBLEViewGONE);
			this.frameHeaderCopy.setVisibility(isRecoveringViewGONEViewVISIBLE);
			this.boundView3.setClickable(isRecoveringGet);
		}
	}

	public static ActivityMyCloudScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityMyCloudScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		// The cast holds only while DataBindingUtil maps activity_my_cloud_screen to this class.
		return (ActivityMyCloudScreenBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_cloud_screen, root, attachToRoot, bindingComponent);
	}

	public static ActivityMyCloudScreenBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityMyCloudScreenBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflates detached and with no parent, then relies on bind to verify the root tag.
		return bind(inflater.inflate(R.layout.activity_my_cloud_screen, null, false), bindingComponent);
	}

	public static ActivityMyCloudScreenBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityMyCloudScreenBinding bind(View view, DataBindingComponent bindingComponent) {
		// Any root without the activity_my_cloud_screen layout tag, including an untagged view,
		// gets a RuntimeException instead of a binding.
		if (!"layout/activity_my_cloud_screen_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityMyCloudScreenBinding(bindingComponent, view);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}

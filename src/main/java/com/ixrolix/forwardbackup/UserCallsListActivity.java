/*
 * Shows the calls list. It inflates its layout through data binding, hands the header, list and
 * storage views to the shared setup, and takes its items from the sticky calls event.
 */
package com.ixrolix.forwardbackup;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrolix.forwardbackup.databinding.ActivityUserCallsListBinding;
import com.ixrolix.forwardbackup.eventbus.CallListEventSticky;
import com.ixrolix.forwardbackup.objects.CallObject;

import org.greenrobot.eventbus.Subscribe;

public class UserCallsListActivity extends UserDataListActivity<CallObject> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initList registers with EventBus, so the sticky event is delivered only after these
        // views exist.
        ActivityUserCallsListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_user_calls_list);
        initList(binding.frameMain, binding.recyclerCalls, binding.icCallsCheck, binding.textCallsCount,
                binding.progressDeviceStorage, binding.textStorage);
    }

    @Subscribe(sticky = true)
    public void handleList(CallListEventSticky event) {
        setItems(event.callsList);
    }

    @Override
    protected void showItem(CallObject item, TextView title, TextView subtitle, ImageView image) {
        // A call with no stored name shows its number instead.
        title.setText(item.callName != null ? item.callName : item.callNumber);
        subtitle.setText(item.callDateDayTime);
    }
}

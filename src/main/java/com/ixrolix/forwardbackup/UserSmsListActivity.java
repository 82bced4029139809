/*
 * Shows the SMS list. It inflates its layout through data binding, hands its header, list and
 * storage views to the shared setup, and fills the list from the sticky SMS event.
 */
package com.ixrolix.forwardbackup;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrolix.forwardbackup.databinding.ActivityUserSmsListBinding;
import com.ixrolix.forwardbackup.eventbus.SmsListEventSticky;
import com.ixrolix.forwardbackup.objects.SmsObject;

import org.greenrobot.eventbus.Subscribe;

public class UserSmsListActivity extends UserDataListActivity<SmsObject> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUserSmsListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_user_sms_list);
        // The sticky event arrives during the EventBus registration inside initList, after these
        // views are bound.
        initList(binding.frameMain, binding.recyclerSms, binding.icSmsCheck, binding.textSmsCount,
                binding.progressDeviceStorage, binding.textStorage);
    }

    @Subscribe(sticky = true)
    public void handleList(SmsListEventSticky event) {
        setItems(event.smsList);
    }

    @Override
    protected void showItem(SmsObject item, TextView title, TextView subtitle, ImageView image) {
        // Each row shows the sender number as its title and the message body as its subtitle.
        title.setText(item.smsNumber);
        subtitle.setText(item.smsBody);
    }
}

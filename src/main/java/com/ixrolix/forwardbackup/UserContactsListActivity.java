/*
 * Shows the contacts list. It inflates its layout through data binding, hands the header, list and
 * storage views to the shared setup, and fills the list from the sticky contacts event.
 */
package com.ixrolix.forwardbackup;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrolix.forwardbackup.databinding.ActivityUserContactsListBinding;
import com.ixrolix.forwardbackup.eventbus.ContactsListEventSticky;
import com.ixrolix.forwardbackup.objects.ContactObject;

import org.greenrobot.eventbus.Subscribe;

public class UserContactsListActivity extends UserDataListActivity<ContactObject> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUserContactsListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_user_contacts_list);
        // The sticky contacts event is delivered during the EventBus registration inside initList,
        // so it arrives after the adapter and header are ready.
        initList(binding.frameMain, binding.recyclerContacts, binding.icContactsCheck, binding.textContactsCount,
                binding.progressDeviceStorage, binding.textStorage);
    }

    @Subscribe(sticky = true)
    public void handleList(ContactsListEventSticky event) {
        setItems(event.contactsList);
    }

    @Override
    protected void showItem(ContactObject item, TextView title, TextView subtitle, ImageView image) {
        // A null name leaves the title empty, because TextView treats null text as empty.
        title.setText(item.contactName);
        subtitle.setText(item.contactNumber);
    }
}

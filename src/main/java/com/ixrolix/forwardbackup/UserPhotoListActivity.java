/*
 * Shows the photo list with a thumbnail for each row, filled from the sticky photo event. It also
 * reports every change in the ticked count on the bus so the main screen can follow it.
 */
package com.ixrolix.forwardbackup;

import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrolix.forwardbackup.databinding.ActivityUserPhotoListBinding;
import com.ixrolix.forwardbackup.eventbus.PhotoChangeCount;
import com.ixrolix.forwardbackup.eventbus.PhotoListEventSticky;
import com.ixrolix.forwardbackup.objects.PhotoObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserPhotoListActivity extends UserDataListActivity<PhotoObject> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initList registers with EventBus, so the sticky photo list arrives only after these
        // views exist.
        ActivityUserPhotoListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_user_photo_list);
        initList(binding.frameMain, binding.recyclerPhoto, binding.icPhotoCheck, binding.textPhotoCount,
                binding.progressDeviceStorage, binding.textStorage);
    }

    @Subscribe(sticky = true)
    public void handleList(PhotoListEventSticky event) {
        setItems(event.photoList);
    }

    @Override
    protected void showItem(PhotoObject item, TextView title, TextView subtitle, ImageView image) {
        title.setText(item.photoName);
        subtitle.setText(item.photoCategory);
        // decodeFile reads the file each time a row binds. A path that cannot be decoded yields
        // null, which leaves the row with no image.
        image.setImageBitmap(BitmapFactory.decodeFile(item.photoThumbnail));
    }

    /**
     * The main screen shows the ticked photo count as it changes.
     */
    @Override
    void showCount() {
        super.showCount();
        // showCount runs after a row click, check-all or a new list, so each of these posts a
        // fresh count recomputed from the list.
        EventBus.getDefault().post(new PhotoChangeCount(checkedCount()));
    }
}

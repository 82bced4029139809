/*
 * Keeps one list of selectable items per screen and draws it in a RecyclerView whose rows each
 * show and flip their item's checked flag. A subclass sets its content, calls initList once, feeds
 * items through setItems from its sticky handler, and fills row texts in showItem. Every change,
 * single or bulk, ends in showCount, which recounts from the list and updates the header.
 */
package com.ixrolix.forwardbackup;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrolix.forwardbackup.objects.SelectableObject;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * What the four list screens (contacts, calls, SMS, photos) share: the main screen hands over its
 * list as a sticky event, each row ticks or unticks its item in that same list, the header's check
 * ticks or unticks all and the header shows the ticked count and the phone's storage.
 */
public abstract class UserDataListActivity<T extends SelectableObject> extends AppCompatActivity {

    /**
     * Starts empty so the counts and adapter work before any list arrives. setItems replaces it by
     * reference, so checks made here change the same item objects the sender holds.
     */
    List<T> items = new ArrayList<>();
    private ImageView checkAllImage;
    private TextView countText;
    /**
     * The adapter reads the items field on every call, so it always follows the list that setItems
     * set last.
     */
    private final RecyclerView.Adapter<ItemHolder> adapter = new RecyclerView.Adapter<ItemHolder>() {
        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(getLayoutInflater().inflate(R.layout.item_user_data, parent, false));
        }

        @Override
        public void onBindViewHolder(final ItemHolder holder, int position) {
            // The click below flips this exact object; rebinding a reused holder installs a new
            // listener for its new item.
            final T item = items.get(position);
            showItem(item, holder.title, holder.subtitle, holder.image);
            holder.check.setImageResource(item.isChecked() ? R.drawable.ic_check_cloud : R.drawable.ic_uncheck_cloud);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setChecked(!item.isChecked());
                    // getAdapterPosition gives the row's current place, and only that row is
                    // redrawn before the header count is refreshed.
                    notifyItemChanged(holder.getAdapterPosition());
                    showCount();
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    /**
     * Fills one row's texts; image is passed so screens with a picture can set it, and others may
     * leave it untouched.
     */
    protected abstract void showItem(T item, TextView title, TextView subtitle, ImageView image);

    void initList(FrameLayout frameMain, RecyclerView recycler, ImageView checkAll, TextView count,
                  ProgressBar storage, TextView storageText) {
        new Optimization().scaleFrame(frameMain);
        checkAllImage = checkAll;
        countText = count;
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // Registration comes last because a sticky list is delivered as soon as the screen
        // registers, and setItems then calls showCount. That needs the adapter, the count text and
        // the check image already in place.
        DeviceStorage.show(storage, storageText);
        EventBus.getDefault().register(this);
    }

    /**
     * Called by each screen's sticky event handler with the main screen's own list.
     */
    void setItems(List<T> list) {
        items = list;
        adapter.notifyDataSetChanged();
        showCount();
    }

    public void checkAllClick(View v) {
        // Any unticked item makes all of them ticked; otherwise all become unticked. With 3 of 5
        // ticked, 3 < 5, so all five are ticked. With an empty list, 0 < 0 is false and nothing
        // changes.
        boolean check = checkedCount() < items.size();
        for (T item : items) {
            item.setChecked(check);
        }
        adapter.notifyDataSetChanged();
        showCount();
    }

    public void backClick(View v) {
        finish();
    }

    /**
     * Walks the whole list on each call, so the result always matches the items' current flags.
     */
    int checkedCount() {
        int count = 0;
        for (T item : items) {
            if (item.isChecked()) count++;
        }
        return count;
    }

    void showCount() {
        int count = checkedCount();
        countText.setText(String.valueOf(count));
        // The header check shows as ticked only when every item is ticked; an empty list shows it
        // ticked, since 0 equals 0.
        checkAllImage.setImageResource(count == items.size() ? R.drawable.ic_check_cloud : R.drawable.ic_uncheck_cloud);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initList, so the bus drops its reference to the
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Looks up the row's four views once per holder, so binding only sets values.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;
        final ImageView image;
        final ImageView check;

        ItemHolder(View view) {
            super(view);
            title = view.findViewById(R.id.text_item_title);
            subtitle = view.findViewById(R.id.text_item_subtitle);
            image = view.findViewById(R.id.image_item);
            check = view.findViewById(R.id.ic_item_check);
        }
    }
}

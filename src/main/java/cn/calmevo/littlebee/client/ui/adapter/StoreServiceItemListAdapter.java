/*
 * Fills each simple list row with the item's getTemName text; SimpleListAdapter supplies the
 * layout and skips null items.
 */
package cn.calmevo.littlebee.client.ui.adapter;

import cn.calmevo.littlebee.client.model.StoreServiceItem;

import java.util.ArrayList;

public class StoreServiceItemListAdapter extends SimpleListAdapter<StoreServiceItem> {
    public StoreServiceItemListAdapter(ArrayList<StoreServiceItem> data) {
        super(data);
    }

    @Override
    protected void bindItem(SimpleListAdapter.SimpleListViewHolder holder, StoreServiceItem item, int position) {
        holder.itemText.setText(item.getTemName());
    }
}

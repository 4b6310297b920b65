/*
 * Keeps the service items passed in an Intent for building list adapters and looking up item
 * names. After loading, the view is asked to refresh, so it can then build an adapter over the new
 * list.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import cn.calmevo.littlebee.client.model.StoreServiceItem;
import cn.calmevo.littlebee.client.ui.adapter.StoreServiceItemListAdapter;
import cn.calmevo.littlebee.client.view.IStoreServiceItemListView;

import java.util.ArrayList;

public class StoreServiceItemListPresenter extends BasePresenter {
    private IStoreServiceItemListView view;
    private ArrayList<StoreServiceItem> items;

    public StoreServiceItemListPresenter(Context context, IStoreServiceItemListView view) {
        super(context);
        this.view = view;
    }

    public void loadItemsFromIntent(@NonNull Intent intent) {
        items = intent.getParcelableArrayListExtra("service_items");
        // The view is refreshed even when the extra is missing and the list is null.
        view.refreshItems();
    }

    public StoreServiceItemListAdapter createAdapter() {
        // Each call builds a new adapter over the current list.
        return new StoreServiceItemListAdapter(items);
    }

    public String getItemName(int position) {
        // The position must lie within the loaded list, or ArrayList.get throws
        // IndexOutOfBoundsException.
        return items.get(position).getTemName();
    }
}

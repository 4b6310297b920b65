/*
 * Shows wash-car stores passed in an Intent as map markers and finds them again by id.
 * loadStoresFromIntent fills the list that showStores and findStore both read, so it has to run
 * first.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.model.WashCarStore;
import cn.calmevo.littlebee.client.view.IStoreListMapView;

import com.obvaren.appcore.utils.CollectionUtils;

import java.util.ArrayList;

public class StoreListMapPresenter extends BasePresenter {
    private ArrayList<WashCarStore> stores;
    private IStoreListMapView view;

    public StoreListMapPresenter(Context context, IStoreListMapView view) {
        super(context);
        this.view = view;
    }

    public void loadStoresFromIntent(Intent intent) {
        // A null intent leaves the earlier list, or null, in place.
        if (intent != null) {
            stores = intent.getParcelableArrayListExtra("washcar_store_list");
        }
    }

    public void showStores() {
        // Nothing is drawn when the list is null or empty. Each store becomes one marker with the
        // same store icon, its coordinates and its display details.
        if (!CollectionUtils.isEmpty(stores)) {
            for (WashCarStore store : stores) {
                view.showStoreMarkers(store.getLatitudeDouble(), store.getLongitudeDouble(), R.drawable.ic_store_geo, store.getStoreId(), store.getName(), store.getStoreImg(), store.getContent(), store.getDistanceStr(),store.getScore());
            }
        }
    }

    public WashCarStore findStore(String id) {
        // An empty or null id returns null without scanning. Otherwise the first store with an
        // equal id is returned, and null means no match. The scan needs a loaded list.
        if (!TextUtils.isEmpty(id)) {
            for (WashCarStore store : stores) {
                if (id.equals(store.getStoreId())) {
                    return store;
                }
            }
        }

        return null;
    }
}

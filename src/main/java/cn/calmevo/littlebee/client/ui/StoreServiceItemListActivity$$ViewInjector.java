/*
 * Binds the service item list view into a StoreServiceItemListActivity and clears it again; inject
 * must run after the layout is set, since findRequiredView throws when the list id is missing.
 */
package cn.calmevo.littlebee.client.ui;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.ui.widget.SuperUltimateRecyclerView;

public class StoreServiceItemListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, cn.calmevo.littlebee.client.ui.StoreServiceItemListActivity target, Object source) {
    target.mServiceItemListView = (SuperUltimateRecyclerView) finder.findRequiredView(source, R.id.rv_store_service_item_list, "field 'mServiceItemListView'");
  }

  public static void reset(cn.calmevo.littlebee.client.ui.StoreServiceItemListActivity target) {
    target.mServiceItemListView = null;
  }
}

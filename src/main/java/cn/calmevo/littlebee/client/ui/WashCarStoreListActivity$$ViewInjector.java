/*
 * Binds the store list screen. inject stores the recycler widget in mWashcarStoreListView and
 * attaches the map handler to the toolbar right action view without keeping a field for it. reset
 * clears only the recycler field.
 */
package cn.calmevo.littlebee.client.ui;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.ui.widget.SuperUltimateRecyclerView;

public class WashCarStoreListActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, WashCarStoreListActivity target, Object source)
  {
    target.mWashcarStoreListView = ((SuperUltimateRecyclerView)finder.findRequiredView(source, R.id.rv_super_recyclerview_washcar_store_list, "field 'mWashcarStoreListView'"));
    finder.findRequiredView(source, R.id.tv_toolbar_right_action, "method 'showStoreListMap'").setOnClickListener(new WashCarStoreListActivity$$ViewInjector$1(target));
  }
  
  public static void reset(WashCarStoreListActivity target)
  {
    target.mWashcarStoreListView = null;
  }
}

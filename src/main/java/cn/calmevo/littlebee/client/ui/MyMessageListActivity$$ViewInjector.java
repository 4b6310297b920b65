/*
 * Binds MyMessageListActivity's mMyMessageListView to the ultimate_recycler_view id and fails with
 * the quoted field name if the layout lacks that id. reset sets the field back to null.
 */
package cn.calmevo.littlebee.client.ui;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.ui.widget.SuperUltimateRecyclerView;

public class MyMessageListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyMessageListActivity target, Object source) {

    target.mMyMessageListView = (SuperUltimateRecyclerView) finder.findRequiredView(source, R.id.ultimate_recycler_view, "field 'mMyMessageListView'");
  }

  public static void reset(MyMessageListActivity target) {

    target.mMyMessageListView = null;
  }
}

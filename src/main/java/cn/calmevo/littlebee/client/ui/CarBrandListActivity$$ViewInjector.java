/*
 * Binds CarBrandListActivity's pinned-header list by id into mListView through ButterKnife's
 * finder, which fails if the id is absent; reset sets the field back to null.
 */
package cn.calmevo.littlebee.client.ui;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.ui.widget.listviewfilter.PinnedHeaderListView;

public class CarBrandListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CarBrandListActivity target, Object source) {
    target.mListView = (PinnedHeaderListView) finder.findRequiredView(source, R.id.lv_pinned_header_listview, "field 'mListView'");
  }

  public static void reset(CarBrandListActivity target) {
    target.mListView = null;
  }
}

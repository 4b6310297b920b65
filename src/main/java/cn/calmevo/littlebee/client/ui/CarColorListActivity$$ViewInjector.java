/*
 * Binds CarColorListActivity's ListView by id into mCarColorListView through ButterKnife's finder,
 * which fails if the id is absent; reset clears the field to null.
 */
package cn.calmevo.littlebee.client.ui;

import android.widget.ListView;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class CarColorListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CarColorListActivity target, Object source) {
    target.mCarColorListView = (ListView) finder.findRequiredView(source, R.id.lv_car_color_listview, "field 'mCarColorListView'");
  }

  public static void reset(CarColorListActivity target) {
    target.mCarColorListView = null;
  }
}

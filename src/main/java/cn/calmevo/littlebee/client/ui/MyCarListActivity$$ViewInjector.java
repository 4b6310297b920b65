/*
 * Binds MyCarListActivity's list field to the ultimate_recycler_view id and wires the add-car
 * button to addCarInfo through a debouncing click listener. reset clears the list field so the
 * activity drops its view reference.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.ui.widget.SuperUltimateRecyclerView;

public class MyCarListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyCarListActivity target, Object source) {

    View view;
    target.mMyCarListView = (SuperUltimateRecyclerView) finder.findRequiredView(source, R.id.ultimate_recycler_view, "field 'mMyCarListView'");
    // The button has no field and is looked up only to attach the listener. A missing id fails
    // with the quoted method name.
    view = finder.findRequiredView(source, R.id.btn_my_car_list_add_car_info, "method 'addCarInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addCarInfo();
        }
      });
  }

  public static void reset(MyCarListActivity target) {

    target.mMyCarListView = null;
  }
}

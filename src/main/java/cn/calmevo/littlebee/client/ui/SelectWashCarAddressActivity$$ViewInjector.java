/*
 * Binds the address-selection screen's list and current-location views from the given source into
 * the activity's fields, and wires three views to its click methods. Each lookup goes through the
 * finder, which throws when a required id is missing, so the layout must contain all four ids.
 * Each click runs through a debouncing listener, so a quick double tap calls the method once.
 * reset clears the two stored fields only; the listeners stay on their views.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.ui.widget.SuperUltimateRecyclerView;

// Generated code from Butter Knife. Do not modify!
public class SelectWashCarAddressActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can capture it and call back into the
   * activity.
   */
  public static void inject(ButterKnife.Finder finder, final SelectWashCarAddressActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ultimate_recycler_view, "field 'mAddressListView'");
    target.mAddressListView = (SuperUltimateRecyclerView) view;
    // This one view is both stored as a field and given a click listener.
    view = finder.findRequiredView(source, R.id.tv_select_wash_car_current_address_info, "field 'mCurrentLocationView' and method 'clickCurrentAddressView'");
    target.mCurrentLocationView = (TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickCurrentAddressView();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_select_wash_car_address_modify, "method 'openModifyLocationActivity'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.openModifyLocationActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_select_wash_caraddress_add_car_info, "method 'openAddAddressActivity'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.openAddAddressActivity();
        }
      });
  }

  /**
   * Only the two field-bound views need clearing; the other two views were never stored.
   */
  public static void reset(SelectWashCarAddressActivity target) {
    target.mAddressListView = null;
    target.mCurrentLocationView = null;
  }
}

/*
 * Binds the location screen's map view and address field by id and connects its OK button to
 * clickSubmitLocation; reset clears the two fields again.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calmevo.littlebee.client.R;

import com.baidu.mapapi.map.MapView;

public class ModifyLocationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ModifyLocationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mp_modify_location_mapview, "field 'mMapView'");
    target.mMapView = (MapView) view;
    view = finder.findRequiredView(source, R.id.ed_modify_location_address, "field 'mAddressView'");
    target.mAddressView = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_modify_location_ok, "method 'clickSubmitLocation'");
    // The click reaches clickSubmitLocation through a debouncing listener, which drops rapid
    // repeat clicks.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickSubmitLocation();
        }
      });
  }

  /**
   * Only the fields are cleared; the button's listener stays in place.
   */
  public static void reset(ModifyLocationActivity target) {
    target.mMapView = null;
    target.mAddressView = null;
  }
}

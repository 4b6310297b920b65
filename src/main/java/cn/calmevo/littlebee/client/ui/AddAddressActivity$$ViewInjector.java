/*
 * Binds AddAddressActivity's map view, two text fields and submit button from its layout, and
 * clears the fields again in reset.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calmevo.littlebee.client.R;

import com.baidu.mapapi.map.MapView;

public class AddAddressActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddAddressActivity target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, naming the field in the message; the cast fails
    // if the layout holds another view type.
    view = finder.findRequiredView(source, R.id.mp_add_address_mapview, "field 'mAddressMapView'");
    target.mAddressMapView = (MapView) view;
    view = finder.findRequiredView(source, R.id.ed_add_address_detail, "field 'mAddressDetailView'");
    target.mAddressDetailView = (EditText) view;
    view = finder.findRequiredView(source, R.id.ed_add_address_name, "field 'mAddressNameView'");
    target.mAddressNameView = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_add_address_ok, "method 'clickSubmitAddress'");
    // DebouncingOnClickListener drops a click that comes right after another, so one tap submits
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickSubmitAddress();
        }
      });
  }

  /**
   * Only fields are nulled; the button listener stays on the view.
   */
  public static void reset(AddAddressActivity target) {
    target.mAddressMapView = null;
    target.mAddressDetailView = null;
    target.mAddressNameView = null;
  }
}

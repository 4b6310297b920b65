/*
 * Looks up each view of AddCarInfoActivity's layout by id and stores it in the activity's field;
 * for clickable views it also attaches a listener that calls the matching activity method. reset
 * releases the stored views.
 */
package cn.calmevo.littlebee.client.ui;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calmevo.littlebee.client.R;

public class AddCarInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddCarInfoActivity target, Object source) {
    View view;
    // The car model text is both bound and clickable: tapping it calls openCarBrandListActivity.
    view = finder.findRequiredView(source, R.id.tv_add_car_info_select_car_model, "field 'carModelView' and method 'openCarBrandListActivity'");
    target.carModelView = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openCarBrandListActivity();
        }
      });
    // The price notice and the plate number input are bound without listeners.
    view = finder.findRequiredView(source, R.id.tv_add_car_info_alert_text, "field 'washCarPriceInfoView'");
    target.washCarPriceInfoView = (TextView) view;
    view = finder.findRequiredView(source, R.id.ed_add_car_info_input_car_number, "field 'carNumberView'");
    target.carNumberView = (EditText) view;
    // A SwitchCompat from the support library; the cast fails if the layout uses a plain Switch.
    view = finder.findRequiredView(source, R.id.sc_add_car_info_is_default_car, "field 'defaultCar'");
    target.defaultCar = (SwitchCompat) view;
    // The customer service text also works as a button that calls callCustomerServerPhone.
    view = finder.findRequiredView(source, R.id.tv_add_car_info_customer_service, "field 'customerServicePhone' and method 'callCustomerServerPhone'");
    target.customerServicePhone = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.callCustomerServerPhone();
        }
      });
    // Tapping calls clickProvinceShortName; the field name is spelled as in the activity and must
    // stay identical there.
    view = finder.findRequiredView(source, R.id.tv_add_car_info_select_car_plate_number_prefix, "field 'carPlateNumberPrifixVIew' and method 'clickProvinceShortName'");
    target.carPlateNumberPrifixVIew = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickProvinceShortName();
        }
      });
    // The add button has no field, only a click hook, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_add_car_info_add, "method 'clickAddCarButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickAddCarButton();
        }
      });
  }

  /**
   * Nulls the six bound fields so the activity no longer holds its views; listeners stay attached.
   */
  public static void reset(AddCarInfoActivity target) {
    target.carModelView = null;
    target.washCarPriceInfoView = null;
    target.carNumberView = null;
    target.defaultCar = null;
    target.customerServicePhone = null;
    target.carPlateNumberPrifixVIew = null;
  }
}

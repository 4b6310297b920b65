/*
 * Binds four TextView fields of CreateOrderActivity to their layout views and wires five tappable
 * views to the activity's navigation methods through ButterKnife's Finder. inject must run against
 * the inflated layout before those fields are read, and reset later clears the same four fields.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calmevo.littlebee.client.R;

public class CreateOrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CreateOrderActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so each of these
    // ids must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.tv_create_order_car_number, "field 'mCarNumberView' and method 'openMyCarListActivity'");
    target.mCarNumberView = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.openMyCarListActivity();
        }
      });
    // The car info view opens the same car list as the plate view, so both rows act as one tap
    // target.
    view = finder.findRequiredView(source, R.id.tv_create_order_car_info, "field 'mCarInfoView' and method 'openMyCarListActivity'");
    target.mCarInfoView = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.openMyCarListActivity();
        }
      });
    target.mServicePriceView = (TextView) finder.findRequiredView(source, R.id.tv_create_order_service_price, "field 'mServicePriceView'");
    view = finder.findRequiredView(source, R.id.tv_create_order_select_wash_car_address, "field 'mAdressView' and method 'openSelectWashCarAddressActivity'");
    target.mAdressView = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.openSelectWashCarAddressActivity();
        }
      });
    // The address label gets no field. It is bound only so its taps reach the same address picker
    // as mAdressView.
    view = finder.findRequiredView(source, R.id.tv_create_order_wash_car_address_text, "method 'openSelectWashCarAddressActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.openSelectWashCarAddressActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_create_order_ok, "method 'openOrderPaymentActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.openOrderPaymentActivity();
        }
      });
  }

  /**
   * Only the fields are nulled. The click listeners stay on the views.
   */
  public static void reset(CreateOrderActivity target) {
    target.mCarNumberView = null;
    target.mCarInfoView = null;
    target.mServicePriceView = null;
    target.mAdressView = null;
  }
}

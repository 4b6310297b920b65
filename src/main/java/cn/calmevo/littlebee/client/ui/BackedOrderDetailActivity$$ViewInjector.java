/*
 * Binds the three extra views of the backed-order detail screen on top of the base detail
 * bindings.
 */
package cn.calmevo.littlebee.client.ui;

import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class BackedOrderDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BackedOrderDetailActivity target, Object source) {
    // The base injector runs first so the inherited fields are set before these; reset follows the
    // same order.
    BaseOrderDetailActivity$$ViewInjector.inject(finder, target, source);
    // Each lookup throws if the layout lacks the id.
    target.mAddressView = (TextView) finder.findRequiredView(source, R.id.tv_order_detail_order_address, "field 'mAddressView'");
    target.mServicePriceView = (TextView) finder.findRequiredView(source, R.id.tv_order_detail_order_service_price, "field 'mServicePriceView'");
    target.mBackOrderCaseContentView = (TextView) finder.findRequiredView(source, R.id.tv_order_detail_back_order_case_content, "field 'mBackOrderCaseContentView'");
  }

  public static void reset(BackedOrderDetailActivity target) {
    BaseOrderDetailActivity$$ViewInjector.reset(target);
    target.mAddressView = null;
    target.mServicePriceView = null;
    target.mBackOrderCaseContentView = null;
  }
}

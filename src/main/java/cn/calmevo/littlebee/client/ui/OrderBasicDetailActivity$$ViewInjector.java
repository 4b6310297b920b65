/*
 * Binds OrderBasicDetailActivity's annotated views and click handlers after the base activity's,
 * and clears them in reset. The service-flow text is stored as a field and also made clickable,
 * while the status text is only made clickable. Both open the service-flow screen, and the cancel
 * button calls openCancelOrderAcitvity.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class OrderBasicDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderBasicDetailActivity target, Object source) {
    BaseOrderDetailActivity$$ViewInjector.inject(finder,target, source);
    View view;
    target.mServicePriceView = (TextView) finder.findRequiredView(source, R.id.tv_order_detail_order_service_price, "field 'mServicePriceView'");
    target.mAddressView = (TextView) finder.findRequiredView(source, R.id.tv_order_detail_order_address, "field 'mAddressView'");
    target.cancelOrderCaseContentView = (TextView) finder.findRequiredView(source, R.id.tv_order_detail_cancel_case_content, "field 'cancelOrderCaseContentView'");
    // One lookup serves both the field and the listener, so the error description names both the
    // field and the method.
    view = finder.findRequiredView(source, R.id.tv_order_detail_order_service_flow, "field 'serviceFlowView' and method 'openServiceFlowAcitvity'");
    target.serviceFlowView = (TextView) view;
    view.setOnClickListener(
      new OrderBasicDetailActivity$$ViewInjector$1(target)
    );
    // A separate listener instance calls the same method from the status view.
    view = finder.findRequiredView(source, R.id.tv_order_detail_order_status, "method 'openServiceFlowAcitvity'");
    view.setOnClickListener(
      new OrderBasicDetailActivity$$ViewInjector$2(target)
    );
    view = finder.findRequiredView(source, R.id.btn_order_detail_order_detail_cancel, "method 'openCancelOrderAcitvity'");
    view.setOnClickListener(
      new OrderBasicDetailActivity$$ViewInjector$3(target)
    );
  }

  public static void reset(OrderBasicDetailActivity target) {
    // Base fields are cleared first, mirroring the order used in inject.
    BaseOrderDetailActivity$$ViewInjector.reset(target);
    target.mServicePriceView = null;
    target.mAddressView = null;
    target.cancelOrderCaseContentView = null;
    target.serviceFlowView = null;
  }
}

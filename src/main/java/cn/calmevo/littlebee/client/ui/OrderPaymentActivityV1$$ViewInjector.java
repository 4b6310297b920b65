/*
 * Connects OrderPaymentActivityV1 to its layout. inject uses ButterKnife's Finder to look up each
 * required view by id in source and stores the amount text view and the three PaymentMethodView
 * choices in the activity's fields. Each choice gets a click listener that calls
 * clickPaymentMethodRadioGroup with the clicked view. The confirm button gets one that calls
 * clickOkButton and is not kept in a field.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.ui.widget.PaymentMethodView;

public class OrderPaymentActivityV1$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderPaymentActivityV1 target, Object source) {
    View view;
    target.mPaymentAmountInfoView = (TextView) finder.findRequiredView(source, R.id.tv_order_payment_amount_hint_text_v1, "field 'mPaymentAmountInfoView'");
    view = finder.findRequiredView(source, R.id.pmv_order_payment_balance_payment_v1, "field 'mBalancePaymentView' and method 'clickPaymentMethodRadioGroup'");
    target.mBalancePaymentView = (PaymentMethodView) view;
    view.setOnClickListener(new OrderPaymentActivityV1$$ViewInjector$1(target));
    view = finder.findRequiredView(source, R.id.pmv_order_payment_integral_payment_v1, "field 'mIntegralPaymentView' and method 'clickPaymentMethodRadioGroup'");
    target.mIntegralPaymentView = (PaymentMethodView) view;
    view.setOnClickListener(new OrderPaymentActivityV1$$ViewInjector$2(target));
    view = finder.findRequiredView(source, R.id.pmv_order_payment_alipay_payment_v1, "field 'mAlipayPaymentView' and method 'clickPaymentMethodRadioGroup'");
    target.mAlipayPaymentView = (PaymentMethodView) view;
    view.setOnClickListener(new OrderPaymentActivityV1$$ViewInjector$3(target));
    view = finder.findRequiredView(source, R.id.btn_order_payment_positive_v1, "method 'clickOkButton'");
    view.setOnClickListener(new OrderPaymentActivityV1$$ViewInjector$4(target));
  }

  /**
   * Only the four view fields are nulled. The click listeners set in inject remain on the views.
   */
  public static void reset(OrderPaymentActivityV1 target) {
    target.mPaymentAmountInfoView = null;
    target.mBalancePaymentView = null;
    target.mIntegralPaymentView = null;
    target.mAlipayPaymentView = null;
  }
}

/*
 * Handles clicks on the Alipay PaymentMethodView by calling
 * OrderPaymentActivityV1.clickPaymentMethodRadioGroup with the clicked view, whose id selects the
 * payment type.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OrderPaymentActivityV1$$ViewInjector$3 extends DebouncingOnClickListener {
  final OrderPaymentActivityV1 activity;

  OrderPaymentActivityV1$$ViewInjector$3(OrderPaymentActivityV1 activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clickPaymentMethodRadioGroup(view);
  }
}

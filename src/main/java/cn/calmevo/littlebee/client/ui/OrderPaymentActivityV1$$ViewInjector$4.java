/*
 * Handles clicks on the btn_order_payment_positive_v1 view by calling
 * OrderPaymentActivityV1.clickOkButton. The view passed to doClick is not used.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OrderPaymentActivityV1$$ViewInjector$4 extends DebouncingOnClickListener {
  final OrderPaymentActivityV1 activity;

  OrderPaymentActivityV1$$ViewInjector$4(OrderPaymentActivityV1 activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clickOkButton();
  }
}

/*
 * Handles clicks on the btn_positive view by calling OrderPaymentActivity.clickOkButton. The view
 * passed to doClick is not used.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OrderPaymentActivity$$ViewInjector$4 extends DebouncingOnClickListener {
  final OrderPaymentActivity activity;

  OrderPaymentActivity$$ViewInjector$4(OrderPaymentActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clickOkButton();
  }
}

/*
 * Handles clicks on the btn_negative view by calling OrderPaymentActivity.clickCancelButton, which
 * finishes the page. The clicked view is not used.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OrderPaymentActivity$$ViewInjector$5 extends DebouncingOnClickListener {
  final OrderPaymentActivity activity;

  OrderPaymentActivity$$ViewInjector$5(OrderPaymentActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clickCancelButton();
  }
}

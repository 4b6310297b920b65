package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes the cancel button to clickCancelButton. The debouncing base drops a rapid repeat tap.
 */
final class OrderPaymentShareActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final OrderPaymentShareActivity activity;

  OrderPaymentShareActivity$$ViewInjector$1(OrderPaymentShareActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clickCancelButton();
  }
}

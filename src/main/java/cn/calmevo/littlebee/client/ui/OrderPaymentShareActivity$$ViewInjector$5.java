/*
 * Routes a tap on the tv_share_to_wechat_timeline item to clickShareItem and passes the tapped
 * view along. The base drops a quick repeat tap.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OrderPaymentShareActivity$$ViewInjector$5 extends DebouncingOnClickListener {
  final OrderPaymentShareActivity activity;

  OrderPaymentShareActivity$$ViewInjector$5(OrderPaymentShareActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clickShareItem(view);
  }
}

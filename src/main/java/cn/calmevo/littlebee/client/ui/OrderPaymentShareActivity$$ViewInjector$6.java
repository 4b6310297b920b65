/*
 * Routes a tap on the tv_share_to_siane_weibo item to clickShareItem and passes the tapped view
 * along. The base drops a quick repeat tap.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OrderPaymentShareActivity$$ViewInjector$6 extends DebouncingOnClickListener {
  final OrderPaymentShareActivity activity;

  OrderPaymentShareActivity$$ViewInjector$6(OrderPaymentShareActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clickShareItem(view);
  }
}

/*
 * Routes a click on the service-flow text to OrderBasicDetailActivity.openServiceFlowAcitvity; the
 * superclass filters rapid repeated clicks before doClick runs.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OrderBasicDetailActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final OrderBasicDetailActivity activity;
  OrderBasicDetailActivity$$ViewInjector$1(OrderBasicDetailActivity activity) {
    super();
    this.activity = activity;
  }
  @Override public void doClick(View view) {
    activity.openServiceFlowAcitvity();
  }
}

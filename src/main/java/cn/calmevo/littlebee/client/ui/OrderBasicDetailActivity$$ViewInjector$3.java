/*
 * Routes a click on the cancel button to OrderBasicDetailActivity.openCancelOrderAcitvity; the
 * superclass filters rapid repeated clicks before doClick runs.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OrderBasicDetailActivity$$ViewInjector$3 extends DebouncingOnClickListener {
  final OrderBasicDetailActivity activity;
  OrderBasicDetailActivity$$ViewInjector$3(OrderBasicDetailActivity activity) {
    super();
    this.activity = activity;
  }
  @Override public void doClick(View view) {
    activity.openCancelOrderAcitvity();
  }
}

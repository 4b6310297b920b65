/*
 * Routes a click on the comment button to OrderAllDeatilActivity.clickCommentButton; the
 * superclass filters rapid repeated clicks before doClick runs.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OrderAllDeatilActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final OrderAllDeatilActivity activity;
  OrderAllDeatilActivity$$ViewInjector$1(OrderAllDeatilActivity activity) {
    super();
    this.activity = activity;
  }
  @Override public void doClick(View view) {
    activity.clickCommentButton();
  }
}

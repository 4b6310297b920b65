/*
 * Keeps its activity from construction and calls clickCancelButton for each accepted click, which
 * sends the user to MainTabBarActivity; the debouncing base class filters rapid repeat taps.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on btn_share_socialize_cancel, routed to clickCancelButton.
 */
final class CommentResultShareActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final CommentResultShareActivity activity;

  CommentResultShareActivity$$ViewInjector$1(CommentResultShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickCancelButton();
  }
}

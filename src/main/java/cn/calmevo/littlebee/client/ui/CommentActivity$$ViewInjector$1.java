/*
 * One listener per binding; the activity reference is fixed at construction, and the ButterKnife
 * base class filters out quick repeat taps before doClick clears the comment text.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on btn_negative, routed to clickResetButton.
 */
final class CommentActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final CommentActivity activity;

  CommentActivity$$ViewInjector$1(CommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickResetButton();
  }
}

/*
 * Wraps the activity so a tap reaches clickSubmitCommentButton, which reads the comment text and
 * hands it to the presenter; the debouncing base class suppresses fast double taps.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on btn_positive, routed to clickSubmitCommentButton.
 */
final class CommentActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final CommentActivity activity;

  CommentActivity$$ViewInjector$2(CommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickSubmitCommentButton();
  }
}

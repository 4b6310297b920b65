/*
 * Handles debounced taps on tv_share_to_shore_message by calling clickShareItem with the tapped
 * view, the same path the other share targets take.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CommentResultShareActivity$$ViewInjector$7 extends DebouncingOnClickListener {
  final CommentResultShareActivity activity;

  CommentResultShareActivity$$ViewInjector$7(CommentResultShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickShareItem(view);
  }
}

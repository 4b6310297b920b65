/*
 * Forwards taps on tv_share_to_qzone to clickShareItem with the tapped view, letting the one
 * handler tell targets apart; quick repeat taps are dropped.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CommentResultShareActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final CommentResultShareActivity activity;

  CommentResultShareActivity$$ViewInjector$2(CommentResultShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickShareItem(view);
  }
}

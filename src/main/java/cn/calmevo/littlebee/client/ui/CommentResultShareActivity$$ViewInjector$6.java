/*
 * Debounced listener bound to tv_share_to_siane_weibo; it passes the clicked view on to
 * clickShareItem so one method serves every share target.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CommentResultShareActivity$$ViewInjector$6 extends DebouncingOnClickListener {
  final CommentResultShareActivity activity;

  CommentResultShareActivity$$ViewInjector$6(CommentResultShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickShareItem(view);
  }
}

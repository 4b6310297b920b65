/*
 * Routes a tap on the toolbar's right action text to openFriendOpenStatusActivity. The debouncing
 * base drops a quick repeat tap.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class RecommendToFriendActivity$$ViewInjector$4 extends DebouncingOnClickListener {
  final RecommendToFriendActivity activity;

  RecommendToFriendActivity$$ViewInjector$4(RecommendToFriendActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.openFriendOpenStatusActivity();
  }
}

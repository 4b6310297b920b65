/*
 * Routes a tap on the submit button to clickRecommendButton, which asks the presenter to share.
 * The base drops a quick repeat tap.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class RecommendToFriendActivity$$ViewInjector$5 extends DebouncingOnClickListener {
  final RecommendToFriendActivity activity;

  RecommendToFriendActivity$$ViewInjector$5(RecommendToFriendActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clickRecommendButton();
  }
}

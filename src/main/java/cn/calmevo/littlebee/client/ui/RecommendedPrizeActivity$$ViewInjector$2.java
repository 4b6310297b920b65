package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes the friend open-status button to clickFriendOpenStatus, which checks login first.
 */
final class RecommendedPrizeActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final RecommendedPrizeActivity activity;

  RecommendedPrizeActivity$$ViewInjector$2(RecommendedPrizeActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clickFriendOpenStatus();
  }
}

/*
 * Routes a tap on the share button to clickShareToSocialize, which shows the share dialog only if
 * it isn't already showing. Repeat taps are debounced.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class RecommendedPrizeActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final RecommendedPrizeActivity activity;

  RecommendedPrizeActivity$$ViewInjector$1(RecommendedPrizeActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clickShareToSocialize();
  }
}

/*
 * Wires the two buttons on the recommended-prize screen. The share button calls
 * clickShareToSocialize and the friend open-status button calls clickFriendOpenStatus, each
 * through its own debouncing listener.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class RecommendedPrizeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.calmevo.littlebee.client.ui.RecommendedPrizeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_recommend_prize_share_to_socialize, "method 'clickShareToSocialize'");
    view.setOnClickListener(new RecommendedPrizeActivity$$ViewInjector$1(target));
    view = finder.findRequiredView(source, R.id.btn_recommend_prize_friend_open_staus, "method 'clickFriendOpenStatus'");
    view.setOnClickListener(new RecommendedPrizeActivity$$ViewInjector$2(target));
  }

  /**
   * There is nothing to clear, because inject binds no fields on the target.
   */
  public static void reset(cn.calmevo.littlebee.client.ui.RecommendedPrizeActivity target) {
  }
}

/*
 * Connects the recommend-to-friend screen. The three share-type radio buttons get check-change
 * listeners that feed clickShareTypeRadioButton. The toolbar action and the submit button get
 * debouncing click listeners.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class RecommendToFriendActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.calmevo.littlebee.client.ui.RecommendToFriendActivity target, Object source) {
    View view;
    // The view is cast to CompoundButton because only that type accepts an
    // OnCheckedChangeListener. A view of any other type fails the cast with ClassCastException.
    view = finder.findRequiredView(source, R.id.rbtn_recommend_friend_share_to_sms, "method 'clickShareTypeRadioButton'");
    ((CompoundButton) view).setOnCheckedChangeListener(new RecommendToFriendActivity$$ViewInjector$1(target));
    view = finder.findRequiredView(source, R.id.rbtn_recommend_friend_share_to_wechat, "method 'clickShareTypeRadioButton'");
    ((CompoundButton) view).setOnCheckedChangeListener(new RecommendToFriendActivity$$ViewInjector$2(target));
    view = finder.findRequiredView(source, R.id.rbtn_recommend_friend_share_to_wechat_timeline, "method 'clickShareTypeRadioButton'");
    ((CompoundButton) view).setOnCheckedChangeListener(new RecommendToFriendActivity$$ViewInjector$3(target));
    // The toolbar action is looked up by id like the other views, so it must already be in the
    // activity's view tree when inject runs.
    view = finder.findRequiredView(source, R.id.tv_toolbar_right_action, "method 'openFriendOpenStatusActivity'");
    view.setOnClickListener(new RecommendToFriendActivity$$ViewInjector$4(target));
    view = finder.findRequiredView(source, R.id.btn_recommend_friend_submit, "method 'clickRecommendButton'");
    view.setOnClickListener(new RecommendToFriendActivity$$ViewInjector$5(target));
  }

  public static void reset(cn.calmevo.littlebee.client.ui.RecommendToFriendActivity target) {
  }
}

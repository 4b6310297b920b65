/*
 * Forwards check changes on the SMS radio button to clickShareTypeRadioButton. The listener fires
 * on uncheck as well as check, and is not debounced.
 */
package cn.calmevo.littlebee.client.ui;

import android.widget.CompoundButton;

final class RecommendToFriendActivity$$ViewInjector$1 implements CompoundButton.OnCheckedChangeListener {
  final RecommendToFriendActivity activity;

  RecommendToFriendActivity$$ViewInjector$1(RecommendToFriendActivity activity) {
    this.activity = activity;
  }

  @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    activity.clickShareTypeRadioButton(button, isChecked);
  }
}

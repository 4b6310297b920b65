/*
 * Binds the account page widgets and click handlers onto MyAccountFragment from a finder and a
 * source, and unbinds them again. inject fills five view fields and attaches nine debounced
 * listeners. Each listener holds the fragment and calls one of three handlers: onMenuClick,
 * onRecommendClick or openAboutActivity.
 */
package cn.calmevo.littlebee.client.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyAccountFragment$$ViewInjector {
  /**
   * findRequiredView fails when an id is missing from source, and the quoted text names the field
   * or method that needed it. So every id listed here must exist in the inflated layout, or inject
   * stops at the first missing view.
   */
  public static void inject(ButterKnife.Finder finder, final MyAccountFragment target, Object source) {
    target.mUserAvatarView = (CircleImageView) finder.findRequiredView(source, R.id.civ_my_account_avatar, "field 'mUserAvatarView'");
    target.mUserNickNameView = (TextView) finder.findRequiredView(source, R.id.tv_my_account_nickname, "field 'mUserNickNameView'");
    target.mUserLevelView = (TextView) finder.findRequiredView(source, R.id.tv_my_account_level, "field 'mUserLevelView'");
    View view;
    // The car count and address count views serve both as fields and as menu click targets, so one
    // lookup both sets the field and attaches the listener.
    view = finder.findRequiredView(source, R.id.tv_my_accout_my_car_count, "field 'mMyCarCountView' and method 'onMenuClick'");
    target.mMyCarCountView = (TextView) view;
    view.setOnClickListener(new MyAccountFragment$$ViewInjector$1(target));
    view = finder.findRequiredView(source, R.id.tv_my_accout_my_address_count, "field 'mMyAddressCountView' and method 'onMenuClick'");
    target.mMyAddressCountView = (TextView) view;
    view.setOnClickListener(new MyAccountFragment$$ViewInjector$2(target));
    // These six menu ids all lead to onMenuClick, which hands the view id to the presenter. A new
    // menu entry needs its id added here and in the presenter's handling.
    finder.findRequiredView(source, R.id.v_my_account_avatar_bg, "method 'onMenuClick'").setOnClickListener(
      new MyAccountFragment$$ViewInjector$3(target));
    finder.findRequiredView(source, R.id.tv_my_account_my_message, "method 'onMenuClick'").setOnClickListener(
      new MyAccountFragment$$ViewInjector$4(target));
    finder.findRequiredView(source, R.id.tv_my_account_my_car, "method 'onMenuClick'").setOnClickListener(
      new MyAccountFragment$$ViewInjector$5(target));
    finder.findRequiredView(source, R.id.tv_my_account_my_address, "method 'onMenuClick'").setOnClickListener(
      new MyAccountFragment$$ViewInjector$6(target));
    finder.findRequiredView(source, R.id.tv_my_account_recommend_friend, "method 'onRecommendClick'").setOnClickListener(
      new MyAccountFragment$$ViewInjector$7(target));
    finder.findRequiredView(source, R.id.tv_my_accout_recommend_friend_integral, "method 'onRecommendClick'").setOnClickListener(
      new MyAccountFragment$$ViewInjector$8(target));
    finder.findRequiredView(source, R.id.tv_my_account_about_bee, "method 'openAboutActivity'").setOnClickListener(
      new MyAccountFragment$$ViewInjector$9(target));
  }

  /**
   * Nulls only the five view fields. The listeners stay on the views, and each still holds a
   * reference to the fragment.
   */
  public static void reset(MyAccountFragment target) {
    target.mUserAvatarView = null;
    target.mUserNickNameView = null;
    target.mUserLevelView = null;
    target.mMyCarCountView = null;
    target.mMyAddressCountView = null;
  }
}

/*
 * Binds the account page's layout to MyAccountFragment using ButterKnife's Finder. inject looks up
 * every view by resource id in source, which is an activity or view, and stores five of them in
 * the fragment's package-private fields. It then attaches one debounced listener per clickable
 * view, so twelve views route to seven fragment methods. Several views share a handler, such as
 * the wallet container, image and text, so the handler must read the view id to know which one was
 * tapped. reset undoes only the field assignments.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import cn.calmevo.littlebee.client.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyAccountFragment$$ViewInjector {
  /**
   * The string argument goes into the exception that findRequiredView throws when the id is absent
   * from source, so a layout missing any of these views fails here at bind time.
   */
  public static void inject(Finder finder, final cn.calmevo.littlebee.client.ui.MyAccountFragment target, Object source) {
    target.avatarView = (CircleImageView) finder.findRequiredView(source, R.id.account_user_avatar_view, "field 'avatarView'");
    target.nickNameView = (TextView) finder.findRequiredView(source, R.id.account_user_nick_name_view, "field 'nickNameView'");
    target.levelView = (TextView) finder.findRequiredView(source, R.id.account_user_level_text_view, "field 'levelView'");
    // This view is both kept in carCountView and given a click listener, so the text that shows
    // the count is tappable too.
    View view = finder.findRequiredView(source, R.id.account_my_car_text_view, "field 'carCountView' and method 'onCarCountClick'");
    target.carCountView = (TextView) view;
    view.setOnClickListener(new MyAccountFragment$$ViewInjector$1(target));
    // Like the car view above, the address-count text view is stored as a field and made
    // clickable.
    View view2 = finder.findRequiredView(source, R.id.account_my_address_text_view, "field 'addressCountView' and method 'onAddressClick'");
    target.addressCountView = (TextView) view2;
    view2.setOnClickListener(new MyAccountFragment$$ViewInjector$2(target));
    finder.findRequiredView(source, R.id.account_setting_perference_view, "method 'onSettingClick'").setOnClickListener(
      new MyAccountFragment$$ViewInjector$3(target));
    // These three wallet views each get a separate listener instance, but all of them end in
    // onWalletClick.
    finder.findRequiredView(source, R.id.account_my_wallet_container, "method 'onWalletClick'").setOnClickListener(
      new MyAccountFragment$$ViewInjector$4(target));
    finder.findRequiredView(source, R.id.account_my_wallet_image_view, "method 'onWalletClick'").setOnClickListener(
      new MyAccountFragment$$ViewInjector$5(target));
    finder.findRequiredView(source, R.id.account_my_wallet_text_view, "method 'onWalletClick'").setOnClickListener(
      new MyAccountFragment$$ViewInjector$6(target));
    finder.findRequiredView(source, R.id.account_my_message_container, "method 'onMessageClick'").setOnClickListener(
      new MyAccountFragment$$ViewInjector$7(target));
    finder.findRequiredView(source, R.id.account_my_car_container, "method 'onCarCountClick'").setOnClickListener(
      new MyAccountFragment$$ViewInjector$8(target));
    finder.findRequiredView(source, R.id.account_my_address_container, "method 'onAddressClick'").setOnClickListener(
      new MyAccountFragment$$ViewInjector$9(target));
    finder.findRequiredView(source, R.id.account_recommend_perference_text_view, "method 'onRecommendClick'").setOnClickListener(
      new MyAccountFragment$$ViewInjector$10(target));
    finder.findRequiredView(source, R.id.account_recommend_perference_view, "method 'onRecommendClick'").setOnClickListener(
      new MyAccountFragment$$ViewInjector$11(target));
    finder.findRequiredView(source, R.id.about_app_perference_view, "method 'openAboutActivity'").setOnClickListener(
      new MyAccountFragment$$ViewInjector$12(target));
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views, which
   * still hold the target through them.
   */
  public static void reset(cn.calmevo.littlebee.client.ui.MyAccountFragment target) {
    target.avatarView = null;
    target.nickNameView = null;
    target.levelView = null;
    target.carCountView = null;
    target.addressCountView = null;
  }
}

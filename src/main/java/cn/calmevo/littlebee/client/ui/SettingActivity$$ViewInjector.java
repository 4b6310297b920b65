/*
 * Wires four views on the settings screen to the activity's click methods through debouncing
 * listeners, so a quick double tap runs the method once. No views are stored in fields, which is
 * why reset is empty. Both nickname views lead to the same method, and each lookup throws if its
 * id is missing.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

// Generated code from Butter Knife. Do not modify!
public class SettingActivity$$ViewInjector {
  /**
   * target is final so every listener below can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final SettingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_setting_nickname_modify_text, "method 'openMoifyNicknameActivity'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.openMoifyNicknameActivity();
        }
      });
    // A second view for the same nickname action: the label and its modify text both open the
    // editor.
    view = finder.findRequiredView(source, R.id.tv_setting_nickname, "method 'openMoifyNicknameActivity'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.openMoifyNicknameActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_setting_bandphone, "method 'openBandPhoneActivity'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.openBandPhoneActivity();
        }
      });
    // The logout button only forwards to attemptLogout; the presenter does the work.
    view = finder.findRequiredView(source, R.id.btn_setting_logout, "method 'attemptLogout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.attemptLogout();
        }
      });
  }

  /**
   * Nothing to clear, because no field was bound.
   */
  public static void reset(SettingActivity target) {
  }
}

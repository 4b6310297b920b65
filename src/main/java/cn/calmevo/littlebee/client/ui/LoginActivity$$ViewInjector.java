/*
 * Binds LoginActivity's phone and password fields and wires three clicks: the sign-in button to
 * attemptLogin, the toolbar's right action to openRegisterActivity, and the forgot-password text
 * to openForgetPasswordActivity. Each lookup goes through findRequiredView, which fails if the id
 * is missing from the layout.
 */
package cn.calmevo.littlebee.client.ui;

import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calmevo.littlebee.client.R;

public class LoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LoginActivity target, Object source) {
    target.mUserNameView = (EditText) finder.findRequiredView(source, R.id.ed_sign_in_phone_number, "field 'mUserNameView'");
    target.mPasswordView = (EditText) finder.findRequiredView(source, R.id.ed_sign_in_password, "field 'mPasswordView'");
    // DebouncingOnClickListener drops further clicks until its re-enable has been posted back on
    // the main thread, so rapid repeat taps in that window run attemptLogin only once.
    finder.findRequiredView(source, R.id.btn_sign_in_ok, "method 'attemptLogin'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.attemptLogin();
      }
    });
    finder.findRequiredView(source, R.id.tv_toolbar_right_action, "method 'openRegisterActivity'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.openRegisterActivity();
      }
    });
    finder.findRequiredView(source, R.id.tv_sign_in_forget_password_text, "method 'openForgetPasswordActivity'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.openForgetPasswordActivity();
      }
    });
  }

  /**
   * Clears only the two fields; the click listeners set in inject stay on their views.
   */
  public static void reset(LoginActivity target) {
    target.mUserNameView = null;
    target.mPasswordView = null;
  }
}

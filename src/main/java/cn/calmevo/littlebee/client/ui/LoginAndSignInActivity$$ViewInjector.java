/*
 * Binds LoginAndSignInActivity's phone, captcha and captcha-button fields and attaches debounced
 * click handlers. The captcha button calls clickObtainCaptcheView, the agreement hint calls
 * openSigninAgreement, and the login button calls attemptLogin. findRequiredView fails when any of
 * these ids is missing from the layout.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calmevo.littlebee.client.R;

import com.obvaren.appcore.view.ObtainCaptchaView;

public class LoginAndSignInActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LoginAndSignInActivity target, Object source) {
    target.mPhoneNumberView = (EditText) finder.findRequiredView(source, R.id.ed_login_and_sign_in_phone_number, "field 'mPhoneNumberView'");
    View view;
    // One lookup serves both the field and the click handler; the cast assumes the view with this
    // id is an ObtainCaptchaView.
    view = finder.findRequiredView(source, R.id.tv_login_and_sign_in_take_captcha, "field 'obtainCaptchaView' and method 'clickObtainCaptcheView'");
    target.obtainCaptchaView = (ObtainCaptchaView) view;
    // Debouncing drops taps that follow in quick succession before clickObtainCaptcheView runs;
    // the countdown check there guards later taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.clickObtainCaptcheView();
      }
    });
    target.mCaptchaView = (EditText) finder.findRequiredView(source, R.id.ed_login_and_sign_in_captcha, "field 'mCaptchaView'");
    finder.findRequiredView(source, R.id.tv_login_and_sign_in_service_agreement_hint_text, "method 'openSigninAgreement'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.openSigninAgreement();
      }
    });
    finder.findRequiredView(source, R.id.btn_login_and_registe_login, "method 'attemptLogin'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.attemptLogin();
      }
    });
  }

  /**
   * Nulls the three bound fields; the listeners set in inject are not removed.
   */
  public static void reset(LoginAndSignInActivity target) {
    target.mPhoneNumberView = null;
    target.obtainCaptchaView = null;
    target.mCaptchaView = null;
  }
}

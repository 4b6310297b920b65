/*
 * Binds the sign-in form's four text inputs and its captcha button into SignInActivity's fields,
 * and wires three views to its click methods through debouncing listeners, so rapid repeat taps
 * trigger one call. Each lookup throws if its id is missing from the layout. reset clears the five
 * stored fields but leaves the listeners attached to the views.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

import com.obvaren.appcore.view.ObtainCaptchaView;

// Generated code from Butter Knife. Do not modify!
public class SignInActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners can call back into it.
   */
  public static void inject(ButterKnife.Finder finder, final SignInActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_sign_in_phone_number, "field 'phoneEditView'");
    target.phoneEditView = (EditText) view;
    view = finder.findRequiredView(source, R.id.ed_sign_in_password, "field 'passwordEditView'");
    target.passwordEditView = (EditText) view;
    view = finder.findRequiredView(source, R.id.ed_sign_in_again_password, "field 'repeatPasswordEditView'");
    target.repeatPasswordEditView = (EditText) view;
    view = finder.findRequiredView(source, R.id.ed_sign_in_captcha, "field 'captchaEditView'");
    target.captchaEditView = (EditText) view;
    // The captcha view is both stored, so the activity can drive its countdown, and made clickable
    // to request a captcha.
    view = finder.findRequiredView(source, R.id.tv_sign_in_captcha, "field 'obtainCaptchaView' and method 'clickObtainCaptcheView'");
    target.obtainCaptchaView = (ObtainCaptchaView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickObtainCaptcheView();
        }
      });
    // The agreement hint text is only clickable; it isn't stored.
    view = finder.findRequiredView(source, R.id.tv_sign_in_service_agreement_hint_text, "method 'openSigninAgreement'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.openSigninAgreement();
        }
      });
    // The submit button only triggers validation in attemptSignIn; no field is kept.
    view = finder.findRequiredView(source, R.id.btn_sign_in_ok, "method 'attemptSignIn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.attemptSignIn();
        }
      });
  }

  /**
   * Clears every field that inject stored.
   */
  public static void reset(SignInActivity target) {
    target.phoneEditView = null;
    target.passwordEditView = null;
    target.repeatPasswordEditView = null;
    target.captchaEditView = null;
    target.obtainCaptchaView = null;
  }
}

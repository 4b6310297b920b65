/*
 * Binds BandPhoneActivity's phone and captcha inputs, its captcha request view and its submit
 * button, and routes their taps to the activity's methods.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calmevo.littlebee.client.R;

import com.obvaren.appcore.view.ObtainCaptchaView;

// Generated code from Butter Knife. Do not modify!
public class BandPhoneActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BandPhoneActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_band_phone_phone_number, "field 'phoneEditView'");
    target.phoneEditView = (EditText) view;
    view = finder.findRequiredView(source, R.id.ed_band_phone_captcha, "field 'captchaEditView'");
    target.captchaEditView = (EditText) view;
    // ObtainCaptchaView is a custom view class, so the cast fails if the layout uses another type;
    // it is stored, and a tap calls clickObtainCaptchaView.
    view = finder.findRequiredView(source, R.id.tv_band_phone_take_captcha, "field 'obtainCaptchaView' and method 'clickObtainCaptchaView'");
    target.obtainCaptchaView = (ObtainCaptchaView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickObtainCaptchaView();
        }
      });
    // The submit button is not stored; its tap calls attemptBindPhone through a debouncing
    // listener, which drops a click that follows another too closely.
    view = finder.findRequiredView(source, R.id.btn_band_phone_submit, "method 'attemptBindPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.attemptBindPhone();
        }
      });
  }

  /**
   * Clears the three stored views; the listeners stay on them.
   */
  public static void reset(BandPhoneActivity target) {
    target.phoneEditView = null;
    target.captchaEditView = null;
    target.obtainCaptchaView = null;
  }
}

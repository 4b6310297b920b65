/*
 * Binds the phone number field of ForgetPasswordActivity and sends debounced taps on the reset
 * button to clickResetPasswordButton. reset clears only the field.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calmevo.littlebee.client.R;

public class ForgetPasswordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ForgetPasswordActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id.
    target.mPhoneNumberView = (EditText) finder.findRequiredView(source, R.id.ed_forget_password_phone_number, "field 'mPhoneNumberView'");
    view = finder.findRequiredView(source, R.id.btn_forget_password_ok, "method 'clickResetPasswordButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickResetPasswordButton();
        }
      });
  }

  public static void reset(ForgetPasswordActivity target) {
    target.mPhoneNumberView = null;
  }
}

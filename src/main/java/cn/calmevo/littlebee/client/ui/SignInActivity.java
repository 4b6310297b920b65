/*
 * Registration form that collects a phone number, a password entered twice and a captcha. The
 * captcha button checks that a phone number was entered, starts the button's countdown and asks
 * the presenter to send a captcha. Submitting validates the fields in a fixed order, stops at the
 * first failure and focuses that field; only a fully valid form reaches presenter.signIn. The
 * presenter answers through ISignInPageView callbacks for the captcha result, progress, and
 * sign-in success or error.
 */
package cn.calmevo.littlebee.client.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.data.URLConfig;
import cn.calmevo.littlebee.client.presenter.SignInPresenter;
import cn.calmevo.littlebee.client.utils.InnerBrowerUtils;
import cn.calmevo.littlebee.client.view.ISignInPageView;

import com.obvaren.appcore.utils.PasswordUtils;
import com.obvaren.appcore.utils.PhoneUtils;
import com.obvaren.appcore.view.ObtainCaptchaView;

public class SignInActivity extends LittleBeeActionToolbarActivity implements ISignInPageView{

    @InjectView(R.id.ed_sign_in_phone_number) EditText phoneEditView;
    @InjectView(R.id.ed_sign_in_password) EditText passwordEditView;
    @InjectView(R.id.ed_sign_in_again_password) EditText repeatPasswordEditView;
    @InjectView(R.id.ed_sign_in_captcha) EditText captchaEditView;
    @InjectView(R.id.tv_sign_in_captcha) ObtainCaptchaView obtainCaptchaView;

    SignInPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set up in onCreate after super; every click handler relies on it.
        presenter = new SignInPresenter(this, this);
    }

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_sign_in;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @OnClick(R.id.tv_sign_in_service_agreement_hint_text)
    public void openSigninAgreement(){
        startActivity(InnerBrowerUtils.getBrowserIntent(this, URLConfig.AGREE_PAGE_URL));
    }

    @OnClick(R.id.tv_sign_in_captcha)
    public void clickObtainCaptcheView(){
        String mobile = phoneEditView.getText().toString();
        // Only emptiness is checked here; the number's format is checked only on submit.
        if(TextUtils.isEmpty(mobile)){
            showShortToastRes(R.string.error_field_username_required);
            return;
        }
        // While the countdown runs, taps do nothing, so one countdown allows one request. The
        // countdown starts before the request, and showCaptchaError resets it.
        if (!obtainCaptchaView.isCountingDown()){
            obtainCaptchaView.startCountDown();
            presenter.requestCaptcha(mobile);
        }
    }

    @OnClick(R.id.btn_sign_in_ok)
    public void attemptSignIn() {

        // Clears errors left over from a previous attempt, so only the current failure is shown.
        phoneEditView.setError(null);
        passwordEditView.setError(null);
        repeatPasswordEditView.setError(null);
        captchaEditView.setError(null);

        String mobile = phoneEditView.getText().toString();
        String password = passwordEditView.getText().toString();
        String passwordAgain = repeatPasswordEditView.getText().toString();
        String captcha = captchaEditView.getText().toString();

        boolean cancel = false;
        View focusView = null;
        // The chain reports only the first problem. For example, an empty password together with a
        // mismatched repeat shows only the password-required error.
        if(TextUtils.isEmpty(mobile)){
            cancel = true;
            phoneEditView.setError(getString(R.string.error_field_username_required));
            focusView = phoneEditView;
        } else if(!isValidPhone(mobile)){
            cancel = true;
            phoneEditView.setError(getString(R.string.error_invalid_username));
            focusView = phoneEditView;
        } else if(TextUtils.isEmpty(password)){
            cancel = true;
            passwordEditView.setError(getString(R.string.error_field_password_required));
            focusView = passwordEditView;
        } else if(!isValidPassword(password)){
            cancel = true;
            passwordEditView.setError(getString(R.string.error_invalid_password));
            focusView = passwordEditView;
        } else if(TextUtils.isEmpty(passwordAgain)){
            cancel = true;
            repeatPasswordEditView.setError(getString(R.string.error_field_password_required));
            focusView = repeatPasswordEditView;
        } else if(!isValidPassword(passwordAgain)){
            cancel = true;
            repeatPasswordEditView.setError(getString(R.string.error_invalid_password));
            focusView = repeatPasswordEditView;
        } else if(!password.equals(passwordAgain)){
            cancel = true;
            repeatPasswordEditView.setError(getString(R.string.error_password_no_equals));
            focusView = repeatPasswordEditView;
        } else if(TextUtils.isEmpty(captcha)){
            cancel = true;
            captchaEditView.setError(getString(R.string.error_please_input_captcha));
            focusView = captchaEditView;
        }
        // Every failing branch sets focusView, so it is non-null whenever cancel is true.
        if(cancel){
            focusView.requestFocus();
        } else {
            // passwordAgain is not sent; it served only the equality check.
            presenter.signIn(mobile, password, captcha);
        }
    }

    private boolean isValidPhone(String phone) {
        // Delegates to PhoneUtils.isMobileNumber.
        return PhoneUtils.isMobileNumber(phone);
    }

    private boolean isValidPassword(String password) {
        // Length bounds are 6 and 18: a 5-character password fails and a 10-character one passes.
        return PasswordUtils.isLengthInRange(password, 6, 18);
    }

    @Override
    public void showCaptchaSent(String msg) {
        showShortToast(msg);
    }

    @Override
    public void showCaptchaError(String msg) {
        showShortToast(msg);
        // Resets the countdown so the user can ask for a new captcha right away after a failure.
        obtainCaptchaView.resetCountDown();
    }

    @Override
    public void showLoading() {
        showProgressRes(R.string.msg_sign_in_ing);
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showSignInSuccess(String message) {
        // Uses the standard-length toast rather than the short one, then closes the form.
        showToast(message);
        finish();
    }

    @Override
    public void showSignInError(String msg) {
        showShortToast(msg);
    }

    /**
     * Only delegates to the base class implementation.
     */
    @Override
    public void showToast(String msg) {
        super.showToast(msg);
    }
}

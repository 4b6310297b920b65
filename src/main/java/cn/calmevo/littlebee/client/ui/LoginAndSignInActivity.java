/*
 * Phone-and-captcha login screen backed by LoginAndRegistePresenter. The captcha button validates
 * the phone number, starts the button's countdown and asks the presenter for a captcha; a failed
 * request stops the countdown again through showCaptchaError. The login button validates both
 * fields and calls submit. The presenter answers through the loading, toast, success and error
 * callbacks, and success closes the screen.
 */
package cn.calmevo.littlebee.client.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.data.URLConfig;
import cn.calmevo.littlebee.client.presenter.LoginAndRegistePresenter;
import cn.calmevo.littlebee.client.utils.InnerBrowerUtils;
import cn.calmevo.littlebee.client.view.ILoginAndSignInView;

import com.obvaren.appcore.utils.ColorPhrase;
import com.obvaren.appcore.view.ObtainCaptchaView;

public class LoginAndSignInActivity extends NoParentNavActivity implements ILoginAndSignInView {

    @InjectView(R.id.ed_login_and_sign_in_phone_number)
    EditText     mPhoneNumberView;
    @InjectView(R.id.ed_login_and_sign_in_captcha)
    EditText  mCaptchaView;

    @InjectView(R.id.tv_login_and_sign_in_take_captcha)
    ObtainCaptchaView obtainCaptchaView;

    LoginAndRegistePresenter presenter;

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_login_and_sign_in;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_and_sign_in;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Created here and used by every click handler, so clicks depend on initViews having run.
        presenter = new LoginAndRegistePresenter(this, this);

        setupAgreementHint();

    }

    private void setupAgreementHint() {
        // Looked up directly because the injector does not keep this view in a field; only its
        // click handler is bound.
        TextView tvAgreementHint = ButterKnife.findById(this,R.id.tv_login_and_sign_in_service_agreement_hint_text);

        CharSequence hint = ColorPhrase.from(getString(R.string.str_service_agreement_hint_text)).withSeparator("{}")
                .innerColor(getResources().getColor(R.color.color_accent))
                .format();

        tvAgreementHint.setText(hint);

    }

    @OnClick(R.id.tv_login_and_sign_in_service_agreement_hint_text)
    public void openSigninAgreement(){
        startActivity(InnerBrowerUtils.createIntent(this, URLConfig.AGREE_PAGE_URL));
    }

    @OnClick(R.id.tv_login_and_sign_in_take_captcha)
    public void clickObtainCaptcheView(){

        // Reset errors.
        mPhoneNumberView.setError(null);

        // Store values at the time of the captcha request.
        String phoneNumber = mPhoneNumberView.getText().toString();

        boolean cancel = false;
        View focusView = null;


        // Check for a valid phone number.
        if (TextUtils.isEmpty(phoneNumber)) {
            mPhoneNumberView.setError(getString(R.string.error_field_username_required));
            focusView = mPhoneNumberView;
            cancel = true;
        } else if (!presenter.isPhoneValid(phoneNumber)) {
            mPhoneNumberView.setError(getString(R.string.error_invalid_username));
            focusView = mPhoneNumberView;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't request a captcha and focus the
            // form field with an error.
            focusView.requestFocus();
        } else if (!obtainCaptchaView.isCountingDown()){
            obtainCaptchaView.startCountDown();
            presenter.requestCaptcha(phoneNumber);
        }
    }

    /**
     * The phone and captcha checks are not chained. Every failing field gets an error, and focus
     * lands on the last one, so a missing captcha takes focus away from a bad phone number.
     */
    @OnClick(R.id.btn_login_and_registe_login)
    public void attemptLogin() {

        // Reset errors.
        mPhoneNumberView.setError(null);
        mCaptchaView.setError(null);

        // Store values at the time of the login attempt.
        String phoneNumber = mPhoneNumberView.getText().toString();
        String captcha = mCaptchaView.getText().toString();

        boolean cancel = false;
        View focusView = null;


        // Check for a valid phone number.
        if (TextUtils.isEmpty(phoneNumber)) {
            mPhoneNumberView.setError(getString(R.string.error_field_username_required));
            focusView = mPhoneNumberView;
            cancel = true;
        } else if (!presenter.isPhoneValid(phoneNumber)) {
            mPhoneNumberView.setError(getString(R.string.error_invalid_username));
            focusView = mPhoneNumberView;
            cancel = true;
        }

        // Check that a captcha was entered.
        if (TextUtils.isEmpty(captcha)) {
            mCaptchaView.setError(getString(R.string.error_please_input_captcha));
            focusView = mCaptchaView;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the last
            // form field with an error.
            focusView.requestFocus();
        } else {
            // submit receives no values; the view exposes the entered phone and captcha through
            // getPhoneNumber and getCaptcha.
            presenter.submit();
        }
    }

    @Override
    public void showPhoneNumber(String phoneNumber) {
        mPhoneNumberView.setText(phoneNumber);
        // Puts the cursor after the last character, e.g. at 11 for an 11-digit number, and at 0
        // for null or empty text, where length() would fail on null.
        mPhoneNumberView.setSelection(TextUtils.isEmpty(phoneNumber) ? 0 : phoneNumber.length());
        // With a number already filled in, focus moves on to the captcha field.
        if (!TextUtils.isEmpty(phoneNumber)){
            mCaptchaView.requestFocus();
        }
    }

    /**
     * Returns the phone field's current text.
     */
    @Override
    public String getPhoneNumber() {
        return mPhoneNumberView.getText().toString();
    }

    @Override
    public String getCaptcha() {
        return mCaptchaView.getText().toString();
    }

    @Override
    public void showLoading() {
        showProgressRes(R.string.msg_loging);
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showLoginSuccess(String message) {
        showToast(message);
        // The toast is shown before finish, and a toast stays on screen after its activity closes.
        finish();
    }

    @Override
    public void showCodeError(String text) {
        showToast(text);
    }

    @Override
    public void showLoginError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
    }

    @Override
    public void showCaptchaSent(String msg) {
        showToast(msg);
    }

    @Override
    public void showCaptchaError(String msg) {
        showToast(msg);
        // Clearing the countdown lets the button accept a new tap, since clickObtainCaptcheView
        // skips requests only while isCountingDown() is true.
        obtainCaptchaView.stopCountDown();
    }
}

/*
 * Screen that binds a phone number to the account in two steps: a captcha is requested for the
 * typed number, then the number and the captcha are sent together. Both click handlers check the
 * input locally through BandPhonePresenter before any request, and the presenter answers through
 * the IBandPhonePageView callbacks below. The captcha button's countdown starts here before the
 * request and stops early only when the send fails, which frees the button at once.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.BandPhonePresenter;
import cn.calmevo.littlebee.client.view.IBandPhonePageView;

import com.obvaren.appcore.view.ObtainCaptchaView;

/**
 * Binds a new phone number with an SMS captcha.
 */
public class BandPhoneActivity extends LittleBeeActionToolbarActivity implements IBandPhonePageView {

    @InjectView(R.id.ed_band_phone_phone_number) EditText phoneEditView;
    @InjectView(R.id.ed_band_phone_captcha) EditText captchaEditView;
    @InjectView(R.id.tv_band_phone_take_captcha) ObtainCaptchaView obtainCaptchaView;

    /**
     * Created in initViews with this activity as both arguments; every click handler relies on it
     * for validation and requests.
     */
    BandPhonePresenter presenter;

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_band_phone;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_band_phone;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        presenter = new BandPhonePresenter(this, this);
    }

    @OnClick(R.id.tv_band_phone_take_captcha)
    public void clickObtainCaptchaView() {
        // Clears an error left from an earlier tap so only the current check's message shows.
        phoneEditView.setError(null);
        String phone = phoneEditView.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            phoneEditView.setError(getString(R.string.error_field_username_required));
            phoneEditView.requestFocus();
        } else if (!presenter.isPhoneValid(phone)) {
            phoneEditView.setError(getString(R.string.error_invalid_username));
            phoneEditView.requestFocus();
        } else if (!obtainCaptchaView.isCountingDown()) {
            obtainCaptchaView.startCountDown();
            presenter.sendCaptcha(phone);
        }
    }

    @OnClick(R.id.btn_band_phone_submit)
    public void attemptBindPhone() {
        phoneEditView.setError(null);
        captchaEditView.setError(null);

        String phone = phoneEditView.getText().toString();
        String captcha = captchaEditView.getText().toString();

        // The checks run phone first, then captcha, and stop at the first failure, so at most one
        // field shows an error; whenever cancel is set, focusView is set too.
        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(phone)) {
            phoneEditView.setError(getString(R.string.error_field_username_required));
            focusView = phoneEditView;
            cancel = true;
        } else if (!presenter.isPhoneValid(phone)) {
            phoneEditView.setError(getString(R.string.error_invalid_username));
            focusView = phoneEditView;
            cancel = true;
        } else if (TextUtils.isEmpty(captcha)) {
            captchaEditView.setError(getString(R.string.error_please_input_captcha));
            focusView = captchaEditView;
            cancel = true;
        } else if (!presenter.isCaptchaValid(captcha)) {
            captchaEditView.setError(getString(R.string.error_invalid_captcha));
            focusView = captchaEditView;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            // Reached only when every check passed; the answer comes back through showBindSuccess
            // or showBindError.
            presenter.bindPhone(phone, captcha);
        }
    }

    /**
     * The phone is bound: shows the server's message and closes the screen.
     */
    @Override
    public void showBindSuccess(String msg) {
        showShortToast(msg);
        finish();
    }

    @Override
    public void showBindError(String msg) {
        showShortToast(msg);
    }

    /**
     * The captcha was sent.
     */
    @Override
    public void showCaptchaSent(String msg) {
        showShortToast(msg);
    }

    /**
     * The captcha could not be sent, so a new one may be asked for at once.
     */
    @Override
    public void showCaptchaError(String msg) {
        showShortToast(msg);
        obtainCaptchaView.stopCountDown();
    }

    @Override
    public void showLoading() {
        // Shows a progress dialog with the binding message until hideLoading dismisses it.
        showProgressRes(R.string.msg_banding_phone);
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void onTokenInvalid() {
        // Opens the login screen without finishing this one, so this screen stays on the back
        // stack.
        startActivity(new Intent(this, LoginAndSignInActivity.class));
    }
}

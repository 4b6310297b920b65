/*
 * Asks for a phone number, checks it locally, and asks ForgetPasswordPagePresenter to reset the
 * password for that number. The presenter reports progress, success and failure through the
 * IForgetPasswordPageView callbacks. On success a confirmation dialog appears, and its OK button
 * closes the screen.
 */
package cn.calmevo.littlebee.client.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.ForgetPasswordPagePresenter;
import cn.calmevo.littlebee.client.view.IForgetPasswordPageView;

import com.obvaren.appcore.utils.PhoneUtils;

public class ForgetPasswordActivity extends LittleBeeActionToolbarActivity implements IForgetPasswordPageView {

    @InjectView(R.id.ed_forget_password_phone_number) EditText mPhoneNumberView;

    ForgetPasswordPagePresenter forgetPasswordPresenter;

    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is created after super.onCreate and is first used when the button is
        // tapped.
        forgetPasswordPresenter = new ForgetPasswordPagePresenter(this, this);
    }

    @Override public int getToolbarTitle() {
        return R.string.title_activity_forget_password;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @OnClick(R.id.btn_forget_password_ok)
    public void clickResetPasswordButton() {
        // Clears the error from an earlier attempt so that only the current result shows.
        mPhoneNumberView.setError(null);
        String phoneNumber = mPhoneNumberView.getText().toString();
        View focusView = null;
        boolean cancel = false;

        // Empty input gets the required-field error. Non-empty input that
        // PhoneUtils.isMobileNumber rejects gets the invalid-number error. In both cases focus
        // moves to the field and no request is sent.
        if (TextUtils.isEmpty(phoneNumber)) {
            mPhoneNumberView.setError(getString(R.string.error_field_username_required));
            focusView = mPhoneNumberView;
            cancel = true;
        } else if (!PhoneUtils.isMobileNumber(phoneNumber)) {
            mPhoneNumberView.setError(getString(R.string.error_invalid_username));
            focusView = mPhoneNumberView;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        }else {
            forgetPasswordPresenter.requestReset(phoneNumber);
        }
    }

    @Override
    public void showLoading() {
        showProgressRes(R.string.msg_reseting_password);
    }

    @Override public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showResetSuccess() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(R.string.msg_reset_password_success);
        builder.setTitle(R.string.title_dialog_prompt);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                // OK both closes the dialog and finishes the activity, which returns the user to
                // the previous screen.
                dialog.cancel();
                finish();
            }
        });
        builder.create().show();
    }

    @Override public void showResetError(String msg) {
        // On failure the form stays open, so the user can try again.
        showShortToast(msg);
    }
}

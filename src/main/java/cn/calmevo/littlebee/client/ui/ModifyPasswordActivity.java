/*
 * Lets the user change the password. A submit click clears old errors, checks the three fields in
 * a fixed order, stops at the first failure and focuses that field, and otherwise passes the old
 * and new passwords to a presenter. Results come back through the view callbacks: success toasts
 * and closes the screen, a password error is toasted, and an invalid token opens the login screen.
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
import cn.calmevo.littlebee.client.presenter.ModifyPasswordPresenter;
import cn.calmevo.littlebee.client.view.IModifyPasswordPageView;

import com.obvaren.appcore.utils.PasswordUtils;

public class ModifyPasswordActivity extends LittleBeeActionToolbarActivity implements IModifyPasswordPageView {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created right after the base call; it must exist before the submit button can be
        // clicked.
        modifyPasswordPresenter = new ModifyPasswordPresenter(this, this);
    }

    @Override public int getToolbarTitle() {
        return R.string.title_activity_modify_password;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @OnClick(R.id.btn_modify_password_submit)
    public void clickModifyPasswordButton() {
        // Clears errors left from the previous attempt so only the current first failure is
        // marked.
        mOldPasswordView.setError(null);
        mNewPasswordView.setError(null);
        mRepeatPasswordEditView.setError(null);

        // Store values at the time of the submit attempt.
        String oldPassword = mOldPasswordView.getText().toString();
        String newPassword = mNewPasswordView.getText().toString();
        String repeatPassword = mRepeatPasswordEditView.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Checks run old, new, repeat, then equality, and the else-if chain marks only one error.
        // Example: an old password of "abc" (3 characters) fails the length check, so the new and
        // repeat fields are not examined at all.
        if (TextUtils.isEmpty(oldPassword)) {
            mOldPasswordView.setError(getString(R.string.error_field_password_required));
            focusView = mOldPasswordView;
            cancel = true;
        } else if (!isValidPassword(oldPassword)) {
            mOldPasswordView.setError(getString(R.string.error_invalid_password));
            focusView = mOldPasswordView;
            cancel = true;
        } else if (TextUtils.isEmpty(newPassword)) {
            mNewPasswordView.setError(getString(R.string.error_field_password_required));
            focusView = mNewPasswordView;
            cancel = true;
        } else if (!isValidPassword(newPassword)) {
            mNewPasswordView.setError(getString(R.string.error_invalid_password));
            focusView = mNewPasswordView;
            cancel = true;
        } else if (TextUtils.isEmpty(repeatPassword)) {
            mRepeatPasswordEditView.setError(getString(R.string.error_field_password_required));
            focusView = mRepeatPasswordEditView;
            cancel = true;
        } else if (!isValidPassword(repeatPassword)) {
            mRepeatPasswordEditView.setError(getString(R.string.error_invalid_password));
            focusView = mRepeatPasswordEditView;
            cancel = true;
        } else if (!newPassword.equals(repeatPassword)) {
            mRepeatPasswordEditView.setError(getString(R.string.error_password_no_equals));
            focusView = mRepeatPasswordEditView;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't submit and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Only the old and new values are sent; the repeat entry is used solely for the
            // equality check.
            modifyPasswordPresenter.changePassword(oldPassword, newPassword);
        }
    }

    private boolean isValidPassword(String password) {
        // Length bounds are 6 and 18: a 5-character password fails and a 12-character one passes,
        // while PasswordUtils decides whether the ends are inclusive.
        return PasswordUtils.isLengthInRange(password, 6, 18);
    }

    @Override public void showLoading() {
        showProgressRes(R.string.msg_modifing_password);
    }

    @Override public void hideLoading() {
        dismissProgress();
    }

    @Override public void showModifySuccess() {
        showShortToastRes(R.string.msg_modify_password_success);
        finish();
    }

    @Override public void showPasswordError(String message) {
        showShortToast(message);
    }

    @Override public void onTokenInvalid() {
        startActivity(new Intent(this, LoginAndSignInActivity.class));
    }

    @InjectView(R.id.ed_modify_password_old_password)
    EditText mOldPasswordView;
    @InjectView(R.id.ed_modify_password_new_password)
    EditText mNewPasswordView;
    @InjectView(R.id.ed_modify_password_affirm_new_password)
    EditText mRepeatPasswordEditView;

    ModifyPasswordPresenter modifyPasswordPresenter;
}

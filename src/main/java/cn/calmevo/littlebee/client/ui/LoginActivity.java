/*
 * Phone-and-password login screen backed by LoginPresenter. initViews creates the presenter and
 * asks it to load a phone number, which comes back through showAccount; onStart then calls the
 * presenter's onCreate. attemptLogin checks both fields locally and calls submit only if they
 * pass. The view exposes the fields through getAccount and getPassword and offers progress,
 * error-toast and closeScreen callbacks.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.LoginPresenter;
import cn.calmevo.littlebee.client.view.Login.ILoginInfoView;

import com.obvaren.appcore.utils.PhoneUtils;

public class LoginActivity extends LittleBeeRightActionToolbarActivity implements ILoginInfoView {

    @InjectView(R.id.ed_sign_in_phone_number)
    EditText mUserNameView;
    @InjectView(R.id.ed_sign_in_password)
    EditText mPasswordView;

    /**
     * Created in initViews; onStart dereferences it, so initViews must have run first.
     */
    LoginPresenter presenter;

    @Override
    protected int getRightActionTextRes() {
        return R.string.str_register;
    }

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_login;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        presenter = new LoginPresenter(this, this);
        presenter.loadPhoneNumber();
        mPasswordView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Handles the custom R.id.login IME action and IME_NULL (value 0), which covers
                // Enter from a hardware keyboard. Other actions return false so default handling
                // applies.
                if (id == R.id.login || id == EditorInfo.IME_NULL) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Toolbar home closes this screen instead of navigating to a parent.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including returns from other screens, not only on creation.
        presenter.onCreate();
    }

    @OnClick(R.id.btn_sign_in_ok)
    public void attemptLogin() {
        mUserNameView.setError(null);
        mPasswordView.setError(null);

        // 直接取用用户输入的数据
        String username = mUserNameView.getText().toString();
        String password = mPasswordView.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // 检查登陆
        if (TextUtils.isEmpty(username)) {
            mUserNameView.setError(getString(R.string.error_field_username_required));
            focusView = mUserNameView;
            cancel = true;
        } else if (!isValidUsername(username)) {
            mUserNameView.setError(getString(R.string.error_invalid_username));
            focusView = mUserNameView;
            cancel = true;
        } else if (TextUtils.isEmpty(password)) {
            mPasswordView.setError(getString(R.string.error_field_password_required));
            focusView = mPasswordView;
            cancel = true;
        } else if (!isValidPassword(password)) {
            mPasswordView.setError(getString(R.string.error_invalid_password));
            focusView = mPasswordView;
            cancel = true;
        }

        if (cancel) {
            // Every branch that sets cancel also sets focusView, so it is non-null here.
            focusView.requestFocus();
        } else {
            presenter.submit();
        }
    }

    private boolean isValidUsername(String username) {
        return PhoneUtils.isMobileNumber(username);
    }

    private boolean isValidPassword(String password) {
        // Inclusive length bounds: 6 and 18 characters pass, 5 and 19 fail; the characters
        // themselves are not checked.
        return password.length() >= 6 && password.length() <= 18;
    }

    @OnClick(R.id.tv_toolbar_right_action)
    public void openRegisterActivity() {
        // The register action opens SignInActivity; this screen stays on the back stack underneath
        // it.
        Intent intent = new Intent(this, SignInActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_sign_in_forget_password_text)
    public void openForgetPasswordActivity() {
        Intent intent = new Intent(this, ForgetPasswordActivity.class);
        startActivity(intent);
    }

    @Override
    public void showAccount(String account) {
        // Presenter callback for a loaded phone number; it replaces whatever the field held.
        mUserNameView.setText(account);
    }

    @Override
    public String getAccount() {
        return mUserNameView.getText().toString();
    }

    @Override
    public String getPassword() {
        return mPasswordView.getText().toString();
    }

    @Override
    public void showProgress() {
        showProgressRes(R.string.msg_loging);
    }

    @Override
    public void hideProgress() {
        dismissProgress();
    }

    @Override
    public void showLoginError(String msg) {
        showToast(msg);
    }

    @Override
    public void closeScreen() {
        finish();
    }

}

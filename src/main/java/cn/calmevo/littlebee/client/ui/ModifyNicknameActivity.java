/*
 * Lets the user change the nickname. The field's hint shows the current nickname, and a submit
 * click checks the input locally before handing it to a presenter. Results arrive through the view
 * callbacks: success shows a toast and closes the screen, an error shows a toast, and an invalid
 * token opens the login screen.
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
import cn.calmevo.littlebee.client.presenter.ModifyNicknamePresenter;
import cn.calmevo.littlebee.client.view.IModifyNickNamePageView;

public class ModifyNicknameActivity extends LittleBeeActionToolbarActivity implements IModifyNickNamePageView {

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_modify_nickname;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The presenter is created here and must exist before any submit click, since
        // attemptSubmitNewNickname calls it.
        modifyNicknamePresenter = new ModifyNicknamePresenter(this, this);
        mNewNickNameView.setHint(modifyNicknamePresenter.getCurrentNickname());
    }

    @OnClick(R.id.btn_modify_nickname_submit)
    public void attemptSubmitNewNickname() {
        String newNickName = mNewNickNameView.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Empty input is rejected first, so the presenter's validity check only ever sees
        // non-empty text.
        if (TextUtils.isEmpty(newNickName)) {
            mNewNickNameView.setError(getString(R.string.error_field_nickname_required));
            focusView = mNewNickNameView;
            cancel = true;
        } else if (!modifyNicknamePresenter.isValidNickname(newNickName)) {
            mNewNickNameView.setError(getString(R.string.error_invalid_nickname));
            focusView = mNewNickNameView;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't submit and focus the field with the error.
            focusView.requestFocus();
        } else {
            // Reached only when both checks pass.
            modifyNicknamePresenter.modifyNickname(newNickName);
        }
    }

    @Override
    public void showLoading() {
        showProgressRes(R.string.msg_modifing_nickname);
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showModifySuccess(String message) {
        showShortToast(message);
        // Closing after the toast returns the user to the previous screen.
        finish();
    }

    @Override
    public void showNickNameError(String message) {
        showShortToast(message);
    }

    @Override
    public void onTokenInvalid() {
        startActivity(new Intent(this, LoginAndSignInActivity.class));
    }

    @InjectView(R.id.ed_modify_nickname_name)
    EditText mNewNickNameView;

    ModifyNicknamePresenter modifyNicknamePresenter;
}

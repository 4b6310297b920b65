/*
 * Settings screen that opens the nickname and phone-binding screens and asks its presenter to log
 * out. The presenter reports back through ISettingPageView: it shows and hides a progress dialog,
 * shows a toast and closes the screen on success, shows a toast on error, and opens login when the
 * token is invalid.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.SettingPagePresenter;
import cn.calmevo.littlebee.client.view.ISettingPageView;

public class SettingActivity extends LittleBeeActionToolbarActivity implements ISettingPageView {

    SettingPagePresenter presenter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Created in initViews rather than onCreate; attemptLogout dereferences it.
        presenter = new SettingPagePresenter(this, this);
    }

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_setting;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.tv_setting_nickname, R.id.tv_setting_nickname_modify_text})
    public void openMoifyNicknameActivity() {
        startActivity(new Intent(this, ModifyNicknameActivity.class));
    }

    @OnClick(R.id.tv_setting_bandphone)
    public void openBandPhoneActivity() {
        startActivity(new Intent(this, BandPhoneActivity.class));
    }

    @OnClick(R.id.btn_setting_logout)
    public void attemptLogout() {
        presenter.logout();
    }

    @Override
    public void showLoading() {
        // The progress text is specific to logging out, since logout is the only action here that
        // the presenter runs.
        showProgressRes(R.string.msg_logouting_account);
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showLogoutSuccess(String msg) {
        // The toast is shown before finish, so it stays visible after the screen closes.
        showShortToast(msg);
        finish();
    }

    @Override
    public void showLogoutError(String msg) {
        showShortToast(msg);
    }

    @Override
    public void onTokenInvalid() {
        // Opens login without finishing this screen.
        startActivity(new Intent(this, LoginAndSignInActivity.class));
    }
}

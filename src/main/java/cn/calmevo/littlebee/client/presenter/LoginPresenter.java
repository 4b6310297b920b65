/*
 * Runs the account-and-password login screen. submit shows progress, then sends the account and
 * password read from the view together with the device model and manufacturer. The shared listener
 * saves a non-null result to DataCenterManager and closes the screen. Otherwise showLoginError
 * hides progress and shows the message. loadPhoneNumber fills the account field with the device's
 * phone number, and all four lifecycle callbacks are empty.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.LoginResult;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.view.Login.ILoginInfoView;

import com.android.volley.VolleyError;
import com.obvaren.appcore.utils.PhoneUtils;

public class LoginPresenter extends BasePresenter implements LifecycleCallbacks {

    ILoginInfoView view;

    public LoginPresenter(Context context, ILoginInfoView view) {
        super(context);
        this.view = view;
    }

    public void submit() {
        view.showProgress();
        doLogin();
    }

    private void doLogin() {
        String phoneModel = PhoneUtils.getDeviceModel();
        String brand = PhoneUtils.getManufacturer();
        String phoneStr = view.getAccount();
        String passStr = view.getPassword();
        LittleBeeApiServiceHelper.getInstance().loginWithAccount(context, phoneStr, passStr, phoneModel, brand, loginListener);
    }

    private LittleBeeResponseListener<LoginResult> loginListener = new LittleBeeResponseListener<LoginResult>(LoginResult.class) {
        @Override
        public void onSuccess(LoginResult response) {
            // On success the result is saved, then progress is hidden and the screen closed. A
            // null response counts as a failed login.
            if (response != null) {
                DataCenterManager.getInstance().saveLoginResult(response);
                view.hideProgress();
                view.closeScreen();
            } else {
                showLoginError(context.getString(R.string.msg_login_fail));
            }
        }

        @Override
        public void onFailure(VolleyError error) {
            String defaultMsg = getString(R.string.msg_login_fail);
            String message = defaultMsg;
            // The default text applies only when the error is null; otherwise the error's own
            // message is passed on as it is.
            if (error != null) {
                message = error.getMessage();
            }
            showLoginError(message);
        }
    };

    /**
     * Both failure paths use this, so progress is hidden before the error message is shown.
     */
    private void showLoginError(String message) {
        view.hideProgress();
        view.showLoginError(message);
    }

    public void loadPhoneNumber() {
        view.showAccount(PhoneUtils.getPhoneNumber(context));
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }
}

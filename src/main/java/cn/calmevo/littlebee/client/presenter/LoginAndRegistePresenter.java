/*
 * Runs the phone-and-captcha login screen. The constructor fills in the device's phone number at
 * once. requestCaptcha asks the server to send a code and reports a sent or failed message. submit
 * shows loading, then reads the phone and code from the view and logs in with them. The shared
 * loginListener saves a non-null result in DataCenterManager and reports success; a null result or
 * a failure ends in showLoginError, which hides loading before it shows the message.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.LoginResult;
import cn.calmevo.littlebee.client.model.Result;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.utils.DebugLog;
import cn.calmevo.littlebee.client.view.ILoginAndSignInView;

import com.android.volley.VolleyError;
import com.obvaren.appcore.utils.PhoneUtils;

public class LoginAndRegistePresenter extends BasePresenter {

    ILoginAndSignInView view;

    public LoginAndRegistePresenter(Context context, ILoginAndSignInView view) {
        super(context);
        this.view = view;
        view.showPhoneNumber(PhoneUtils.getPhoneNumber(context));
    }

    public boolean isPhoneValid(String phoneNumber) {
        return PhoneUtils.isMobileNumber(phoneNumber);
    }

    public void requestCaptcha(String loginPhoneStr) {
        LittleBeeApiServiceHelper.getInstance().sendLoginCaptcha(context, loginPhoneStr, new LittleBeeResponseListener<Result>(Result.class) {
            @Override
            public void onSuccess(Result response) {
                // A response without data counts as a failure and shows the local captcha-failed
                // text instead of the server message.
                if (response.isExistData()) {
                    view.showCaptchaSent(response.getResultMssage());
                } else {
                    view.showCaptchaError(context.getString(R.string.msg_obtain_captche_fail));
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                DebugLog.error(error.getMessage());
                view.showCaptchaError(error.getMessage());
            }
        });
    }

    public void submit() {
        view.showLoading();
        login();
    }

    private void login() {
        String phoneStr = view.getPhoneNumber();
        String codeStr = view.getCaptcha();
        LittleBeeApiServiceHelper.getInstance().loginWithCode(context, phoneStr, codeStr, loginListener);
    }

    /**
     * Created once per presenter and reused for every login request it sends.
     */
    private LittleBeeResponseListener<LoginResult> loginListener = new LittleBeeResponseListener<LoginResult>(LoginResult.class) {
        @Override
        public void onSuccess(LoginResult response) {
            if (response != null) {
                DataCenterManager.getInstance().saveLoginResult(response);
                view.hideLoading();
                view.showLoginSuccess(response.getResultMssage());
            } else {
                showLoginError(context.getString(R.string.msg_login_fail));
            }
        }

        @Override
        public void onFailure(VolleyError error) {
            String defaultMsg = getString(R.string.msg_login_fail);
            String message = defaultMsg;
            // When an error object exists, its message is used as it is; the default text applies
            // only to a null error.
            if (error != null) {
                message = error.getMessage();
            }
            showLoginError(message);
        }
    };

    final void showLoginError(String message) {
        view.hideLoading();
        view.showLoginError(message);
    }
}

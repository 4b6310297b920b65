/*
 * Drives registration in two steps: requesting a captcha for a phone number, then registering with
 * the phone, password and code. A captcha reply that carries data is kept so getCaptchaCode can
 * return its code. Registration reports success or an error message to the view, falling back to
 * localized failure text. Only the registration step shows and hides loading.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.model.ObtainCaptchaResult;
import cn.calmevo.littlebee.client.model.Result;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.utils.DebugLog;
import cn.calmevo.littlebee.client.view.ISignInPageView;

import com.android.volley.VolleyError;

public class SignInPresenter extends BasePresenter {
    ISignInPageView view;
    /**
     * This holds the last captcha reply that carried data. It stays null until one arrives, and a
     * later reply without data leaves the earlier one in place.
     */
    ObtainCaptchaResult captchaResult;

    public SignInPresenter(ISignInPageView view, Context context) {
        super(context);
        this.view = view;
    }

    public void requestCaptcha(String phone) {
        LittleBeeApiServiceHelper.getInstance().obtainCaptcha(context, phone, new LittleBeeResponseListener<ObtainCaptchaResult>(ObtainCaptchaResult.class) {
            @Override
            public void onSuccess(ObtainCaptchaResult obtainCaptchaResult) {
                // The reply is kept only when it carries data. Otherwise the view gets the
                // localized captcha-failure text.
                if (obtainCaptchaResult.isExistData()) {
                    captchaResult = obtainCaptchaResult;
                    view.showCaptchaSent(obtainCaptchaResult.getResultMssage());
                } else {
                    view.showCaptchaError(getString(R.string.msg_obtain_captche_fail));
                }
            }

            @Override
            public void onError(VolleyError error) {
                DebugLog.error(error.getMessage());
                // Unlike registration, there is no fallback text here: the view gets the error's
                // message as it is.
                view.showCaptchaError(error.getMessage());
            }
        });
    }

    public void  signIn(String phone, String password, String code) {
        view.showLoading();
        LittleBeeApiServiceHelper.getInstance().registerUser(context, phone, password, code, new LittleBeeResponseListener<Result>(Result.class) {
            @Override
            public void onSuccess(Result result) {
                view.hideLoading();
                if (result != null) {
                    view.showSignInSuccess(result.getResultMssage());
                } else {
                    view.showSignInError(getString(R.string.msg_sign_in_fail));
                }
            }

            @Override
            public void onError(VolleyError error) {
                view.hideLoading();
                String errMsg = error.getMessage();
                // An empty or null message falls back to the localized sign-in failure text.
                if (TextUtils.isEmpty(errMsg)) {
                    errMsg = getString(R.string.msg_sign_in_fail);
                }
                view.showSignInError(errMsg);
            }
        });
    }

    public String getCaptchaCode() {
        // This returns an empty string until a captcha reply with data has been received.
        return captchaResult != null ? captchaResult.getCode() : "";
    }
}

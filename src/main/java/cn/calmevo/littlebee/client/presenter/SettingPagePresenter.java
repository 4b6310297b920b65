/*
 * Logs the user out. It shows progress, sends the logout request and, on a non-null reply, clears
 * the stored token before reporting success with the server's message. A null reply or a network
 * error shows a failure message, using the error's own text when it has one. Errors are also
 * handed to the inherited token-error handling.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.model.Result;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.utils.DebugLog;
import cn.calmevo.littlebee.client.view.ISettingPageView;

import com.android.volley.VolleyError;

public class SettingPagePresenter extends HandleTokenInvalidPresenter {

    /**
     * This is the same view as the one given to the base class, typed as the settings page so the
     * logout callbacks can use it.
     */
    ISettingPageView settingView;

    public SettingPagePresenter(Context context, ISettingPageView view) {
        super(context, view);
        settingView = view;
    }

    public void logout() {
        settingView.showLoading();
        requestLogout();
    }

    private void requestLogout() {

        LittleBeeApiServiceHelper.getInstance().logout(context, new LittleBeeResponseListener<Result>(Result.class) {
            @Override
            public void onSuccess(Result result) {
                // The progress is hidden on both success and error.
                settingView.hideLoading();
                if (result != null) {
                    // The token is cleared only on a non-null reply; a null reply leaves it in
                    // place and shows the localized logout failure.
                    clearToken();
                    settingView.showLogoutSuccess(result.getResultMssage());
                } else {
                    settingView.showLogoutError(getString(R.string.msg_logout_account_fail));
                }
            }

            @Override
            public void onError(VolleyError error) {
                String errorMsg = getString(R.string.msg_logout_account_fail);
                if ((error != null) && !TextUtils.isEmpty(error.getMessage())) {
                    errorMsg = error.getMessage();
                    // Only a non-empty error message is logged; the fallback text is never logged.
                    DebugLog.error(errorMsg);
                }
                settingView.hideLoading();
                settingView.showLogoutError(errorMsg);
                // This is called after the loading view is hidden and the message is shown, and
                // the error is passed on even when it is null.
                handleTokenError(error);
            }
        });
    }


}

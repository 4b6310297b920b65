/*
 * Asks the server to reset the password for a phone number, showing a loading state until the
 * reply arrives. Any non-null result counts as success, and a null result shows the default
 * failure text. On a network or server error the Volley message, when non-empty, replaces that
 * text, is written to the debug log and is shown to the view. It extends BasePresenter and does no
 * token handling.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.model.Result;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.utils.DebugLog;
import cn.calmevo.littlebee.client.view.IForgetPasswordPageView;

import com.android.volley.VolleyError;

public class ForgetPasswordPagePresenter extends BasePresenter {

    IForgetPasswordPageView view;

    public ForgetPasswordPagePresenter(Context context, IForgetPasswordPageView view) {
        super(context);
        this.view = view;
    }

    public void requestReset(String phone) {
        view.showLoading();
        LittleBeeApiServiceHelper
                .getInstance()
                .forgetPassword(context, phone, new LittleBeeResponseListener<Result>(Result.class) {
                    @Override
                    public void onSuccess(Result result) {
                        view.hideLoading();
                        if (result != null) {
                            view.showResetSuccess();
                        } else {
                            view.showResetError(getDefaultErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        // The message is chosen before hiding the loading state, so the logged and
                        // shown text are the same.
                        String message = getDefaultErrorMessage();
                        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                            message = error.getMessage();
                        }

                        DebugLog.error(message);
                        view.hideLoading();
                        view.showResetError(message);
                    }
                });
    }

    /**
     * Shared by the null-result and failure paths, so both show the same fallback.
     */
    private String getDefaultErrorMessage() {
        return getString(R.string.msg_reset_password_fail);
    }
}

/*
 * Binds a phone number to the user's account in two steps: sendCaptcha asks the API for a captcha
 * and keeps the reply, then bindPhone submits the phone and captcha. The kept reply is shared
 * state, so sendCaptcha must succeed first. Until a reply with data arrives, bindPhone sends
 * nothing and isCaptchaValid returns false. A successful bind saves the phone in
 * DataCenterManager. A failed bind shows a server message or a generic one and goes through the
 * inherited token check.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.ObtainCaptchaResult;
import cn.calmevo.littlebee.client.model.Result;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.utils.DebugLog;
import cn.calmevo.littlebee.client.view.IBandPhonePageView;

import com.android.volley.VolleyError;
import com.obvaren.appcore.utils.PhoneUtils;

public class BandPhonePresenter extends HandleTokenInvalidPresenter {

    IBandPhonePageView bandPhoneView;
    /**
     * The last captcha reply that carried data; it is null until one arrives, and a reply without
     * data leaves the earlier one in place.
     */
    ObtainCaptchaResult captchaResult;

    public BandPhonePresenter(Context context, IBandPhonePageView view) {
        super(context, view);
        this.bandPhoneView = view;
    }

    public void sendCaptcha(String phoneNumber) {
        LittleBeeApiServiceHelper.getInstance().obtainCaptcha(context, phoneNumber, new LittleBeeResponseListener<ObtainCaptchaResult>(ObtainCaptchaResult.class) {
            @Override
            public void onSuccess(ObtainCaptchaResult response) {
                if (response.isExistData()) {
                    captchaResult = response;
                    bandPhoneView.showCaptchaSent(response.getResultMssage());
                } else {
                    bandPhoneView.showCaptchaError(context.getString(R.string.msg_obtain_captche_fail));
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                DebugLog.error(volleyError.getMessage());
                bandPhoneView.showCaptchaError(volleyError.getMessage());
            }
        });
    }

    public boolean isPhoneValid(String phone) {
        return PhoneUtils.isMobileNumber(phone);
    }

    /**
     * Compares case-sensitively against the code held from the last captcha reply; captcha must
     * not be null, since equals is called on it.
     */
    public boolean isCaptchaValid(String captcha) {
        return (captchaResult != null && captcha.equals(captchaResult.getCode()));
    }

    public void bindPhone(final String phone, String captcha) {
        // Without a stored captcha reply no request is sent, and the user is told to get a captcha
        // first.
        if (captchaResult == null) {
            bandPhoneView.showBindError(context.getString(R.string.msg_please_take_captcha));
        } else {
            bandPhoneView.showLoading();
            LittleBeeApiServiceHelper.getInstance().bindPhone(context, phone, captcha, new LittleBeeResponseListener<Result>(Result.class) {
                @Override
                public void onSuccess(Result response) {
                    bandPhoneView.hideLoading();
                    if (response != null) {
                        DataCenterManager.getInstance().setPhone(phone);
                        bandPhoneView.showBindSuccess(response.getResultMssage());
                    } else {
                        bandPhoneView.showBindError(getBindPhoneFailMsg());
                    }
                }

                @Override
                public void onError(VolleyError volleyError) {
                    // The error's own message wins when it is non-empty and is also logged;
                    // otherwise the generic bind failure text is shown.
                    String msg = getBindPhoneFailMsg();
                    if (volleyError != null && !TextUtils.isEmpty(volleyError.getMessage())) {
                        msg = volleyError.getMessage();
                        DebugLog.error(msg);
                    }
                    bandPhoneView.hideLoading();
                    bandPhoneView.showBindError(msg);
                    handleTokenError(volleyError);
                }
            });
        }
    }

    private String getBindPhoneFailMsg(){
        return context.getString(R.string.msg_banding_phone_fail);
    }
}

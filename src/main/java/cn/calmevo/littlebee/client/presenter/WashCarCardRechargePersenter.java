/*
 * Redeems a wash-card number and password against the server and credits the returned value to the
 * user's balance through the inherited updateWealth. The view shows a loading state while the
 * request runs. It then shows either the server's success message or an error text, and request
 * errors also go to the token handler.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.model.CardRechargeResult;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.view.IWashCarCardRechargeView;

import com.android.volley.VolleyError;

public class WashCarCardRechargePersenter extends BasePaymentPresenter {


    IWashCarCardRechargeView rechargeView;



    public WashCarCardRechargePersenter(Context context, IWashCarCardRechargeView view) {
        super(context, view);
        this.rechargeView = view;
    }

    public void recharge(String cardNum,String pwd){
        rechargeView.showLoading();
        LittleBeeApiServiceHelper.getInstance().rechargeCard(context, cardNum, pwd, new LittleBeeResponseListener<CardRechargeResult>(CardRechargeResult.class) {
            @Override
            public void onSuccess(CardRechargeResult response) {
                rechargeView.hideLoading();

                // A null reply counts as a failure and shows the default recharge-failed text.
                if(response != null) {
                    //更新余额
                    updateWealth(response.getValue(), true);
                    rechargeView.showRechargeSuccess(response.getResultMssage());
                } else {
                    rechargeView.showRechargeError(getErrorMessage(null));
                }
            }

            @Override
            public void onError(VolleyError error) {
                rechargeView.hideLoading();
                rechargeView.showRechargeError(getErrorMessage(error));
                handleTokenError(error);
            }
        });
    }

    /**
     * Returns the error's own message when it has one, otherwise the recharge-failed string.
     */
    final String getErrorMessage(VolleyError error){
        String defText = getString(R.string.msg_recharge_fail);
        if(error != null && !TextUtils.isEmpty(error.getMessage()))
            return error.getMessage();
        return defText;
    }
}

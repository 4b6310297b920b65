/*
 * Pays an order from the user's stored balance and reports the outcome to a payment view.
 * payByBalance shows a loading state and sends the order type and id to the API helper. A non-null
 * reply flags cached data for refresh, lowers the locally held wealth by the price through the
 * base class, and shows the success text. A failure shows the error's own message or a generic
 * one, then hands the error to the inherited token check.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.Result;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.view.IPaymentPageView;

import com.android.volley.VolleyError;

public class BalancePaymentPresenter extends BasePaymentPresenter {

    /**
     * The same view object the base class stores, held here under its payment type.
     */
    IPaymentPageView paymentView;

    public BalancePaymentPresenter(Context context, IPaymentPageView view) {
        super(context, view);
        this.paymentView = view;
    }

    public void payByBalance(int orderType, String orderId, final String price) {
        paymentView.showLoading();
        LittleBeeApiServiceHelper.getInstance().payOrderWithBalance(context, orderType, orderId, new LittleBeeResponseListener<Result>(Result.class) {
            @Override
            public void onSuccess(Result response) {
                paymentView.hideLoading();
                if (response != null) {
                    DataCenterManager.getInstance().setPendingRefresh(true);
                    // 更新钱包余额
                    updateWealth(price, false);
                    paymentView.showPaySuccess(getPaymentSuccessMsg());
                } else {
                    paymentView.showPayError(getPaymentErrorMsg(null));
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                paymentView.showPayError(getPaymentErrorMsg(volleyError));
                paymentView.hideLoading();
                handleTokenError(volleyError);
            }
        });
    }

    /**
     * The error's message is used only when it is non-empty; a null error, as passed for a null
     * reply, gives the generic payment failure text.
     */
    final String getPaymentErrorMsg(VolleyError error) {
        String msg = context.getString(R.string.msg_payment_order_fail);
        if (error != null && !TextUtils.isEmpty(error.getMessage()))
            msg = error.getMessage();
        return msg;
    }

    public String getBalanceText() {
        return String.valueOf(DataCenterManager.getInstance().getUser().getWealth());
    }
}

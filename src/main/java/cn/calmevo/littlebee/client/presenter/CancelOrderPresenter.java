/*
 * Cancels an order for a reason the user gives. readIntent first copies the order id, price and
 * type from the launching intent. cancelOrder then sends them to the API and flags cached data for
 * refresh on a non-null reply. It shows either the server's message or failure text and passes
 * errors to the inherited token check. getRefundText formats the refund line from the same price.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.OrderType;
import cn.calmevo.littlebee.client.model.Result;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.view.ICancelOrderView;

import com.android.volley.VolleyError;

public class CancelOrderPresenter extends HandleTokenInvalidPresenter {

    /**
     * Set only by readIntent; until then orderId and price are null and orderType is 0.
     */
    String orderId;
    String price;
    int orderType;

    ICancelOrderView cancelOrderView;

    public CancelOrderPresenter(Context context, ICancelOrderView view) {
        super(context, view);
        this.cancelOrderView = view;
    }

    public void cancelOrder(String reason) {
        cancelOrderView.showLoading();
        LittleBeeApiServiceHelper.getInstance().cancelOrder(context, orderType, orderId, reason, new LittleBeeResponseListener<Result>(Result.class) {
            @Override
            public void onSuccess(Result response) {
                cancelOrderView.hideLoading();
                if (response != null) {
                    DataCenterManager.getInstance().setPendingRefresh(true);
                    cancelOrderView.showCancelSuccess(response.getResultMssage());
                } else {
                    cancelOrderView.showCancelError(getCancelErrorMsg(null));
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                cancelOrderView.hideLoading();
                cancelOrderView.showCancelError(getCancelErrorMsg(volleyError));
                handleTokenError(volleyError);
            }
        });
    }

    final String getCancelErrorMsg(VolleyError error) {
        String msg = context.getString(R.string.msg_canceling_order_fail);
        if (error != null && !TextUtils.isEmpty(error.getMessage()))
            msg = error.getMessage();
        return msg;
    }

    public void readIntent(Intent intent) {
        if (intent != null) {
            orderId = intent.getStringExtra("orderId");
            price = intent.getStringExtra("price");
            // A missing order_type extra defaults to OrderType.VISIT_ORDER.
            orderType = intent.getIntExtra("order_type", OrderType.VISIT_ORDER);
        }
    }

    public String getRefundText() {
        // A null or empty price gives "0" for both format arguments; otherwise the price string
        // and its value times ten are passed, so "12.5" gives "12.5" and 125.0.
        return context.getString(R.string.str_refund_amount, TextUtils.isEmpty(price) ? "0" : price, TextUtils.isEmpty(price) ? "0" : Double.valueOf(price) * 10);
    }
}

/*
 * Pays an order with the user's score and reports the outcome to the payment view. A non-null
 * result marks shared data for refresh and passes ten times the price to the score adjustment. A
 * null result shows a generic failure. A network error shows the error's text and then goes to the
 * inherited token-error handling. Loading is shown before the request and hidden in each callback.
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

public class ScorePaymentPresenter extends BasePaymentPresenter {
    /**
     * This is the same object as the view given to the base class, kept with its payment-page type
     * so the callbacks can call payment methods on it.
     */
    IPaymentPageView paymentView;

    public ScorePaymentPresenter(Context context, IPaymentPageView view) {
        super(context, view);
        paymentView = view;
    }

    /**
     * On success the score is taken off locally, calculated from price. The UI shows a generic
     * failure for a null result.
     */
    public void payByScore(int orderType, String orderId, final String price) {
        paymentView.showLoading();
        LittleBeeApiServiceHelper.getInstance().payOrderWithScore(context, orderType, orderId,
                new LittleBeeResponseListener<Result>(Result.class) {
                    @Override
                    public void onSuccess(Result payResult) {
                        paymentView.hideLoading();
                        if (payResult != null) {
                            DataCenterManager.getInstance().setPendingRefresh(true);
                            deductScore(price);
                            paymentView.showPaySuccess(getPaymentSuccessMsg());
                        } else {
                            paymentView.showPayError(getErrorMessage(null));
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        paymentView.hideLoading();
                        paymentView.showPayError(getErrorMessage(error));
                        // This runs after the loading view is hidden and the error is shown.
                        handleTokenError(error);
                    }
                });
    }

    /**
     * The error's own message is used when it is non-empty. A null error or an empty message keeps
     * the generic payment-failure string, which is how onSuccess gets the fallback by passing
     * null.
     */
    final String getErrorMessage(VolleyError error) {
        String msg = getString(R.string.msg_payment_order_fail);

        if ((error != null) && !TextUtils.isEmpty(error.getMessage())) {
            msg = error.getMessage();
        }

        return msg;
    }

    public void deductScore(String price) {
        // An empty or null price takes nothing off. Any other value must parse as a double, or
        // Double.valueOf throws NumberFormatException.
        if (!TextUtils.isEmpty(price)) {
            // Example: a price of "12.5" gives 12.5 * 10 = 125 as the amount passed to
            // adjustScore.
            DataCenterManager.getInstance().adjustScore(Double.valueOf(price) * 10, false);
        }
    }

    public String getUserScore() {
        // This calls getScore on getUser() directly, so it needs a stored user.
        return String.valueOf(DataCenterManager.getInstance().getUser().getScore());
    }
}

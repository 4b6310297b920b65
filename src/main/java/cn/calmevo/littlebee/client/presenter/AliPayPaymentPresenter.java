/*
 * Runs an Alipay payment for an order or a balance recharge and reports the result. payByAliPay
 * records the order details, builds a signed order string and calls the SDK's blocking pay on a
 * new thread. The result comes back as a message to handler, which updates the page and, on
 * success, informs the server through handleResult. The handler reads the fields set in
 * payByAliPay later, so starting a second payment before the first returns overwrites them.
 */
package cn.calmevo.littlebee.client.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.data.URLConfig;
import cn.calmevo.littlebee.client.model.OrderType;
import cn.calmevo.littlebee.client.model.PaymentType;
import cn.calmevo.littlebee.client.model.Result;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.pay.AliPayResult;
import cn.calmevo.littlebee.client.pay.AliPayStauts;
import cn.calmevo.littlebee.client.pay.AliPayUtils;
import cn.calmevo.littlebee.client.utils.DebugLog;
import cn.calmevo.littlebee.client.view.IPaymentPageView;

import com.android.volley.VolleyError;

import java.util.HashMap;

public class AliPayPaymentPresenter extends BasePaymentPresenter {

    String money, orderId;
    PaymentType paymentType;
    int orderType;
    IPaymentPageView paymentView;
    /**
     * Created without a Looper argument, so it runs on the thread that built the presenter, which
     * keeps view calls off the payment thread.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String result = (String) msg.obj;

            AliPayResult payResult = new AliPayResult(result);
            String resultStatus = payResult.getResultStatus();
            String memo = payResult.getMemo();

            paymentView.hideLoading();
            // Only the success code credits the balance, marks data for refresh and reports the
            // payment to the server. The affirming code shows a pending message and any other code
            // shows a failure, each preferring the SDK's memo text when it has one.
            if (TextUtils.equals(resultStatus, AliPayStauts.SUCCESS.getCode())) {
                addWealth(money);
                DataCenterManager.getInstance().setPendingRefresh(true);
                paymentView.showPaySuccess(getPaymentSuccessMsg());
                handleResult(payResult);
            } else if (TextUtils.equals(resultStatus, AliPayStauts.AFFIRM.getCode())) {
                paymentView.showPayError(TextUtils.isEmpty(memo) ? context.getString(R.string.msg_payment_result_affirming) : memo);
            } else {
                paymentView.showPayError(TextUtils.isEmpty(memo) ? context.getString(R.string.msg_payment_fail) : memo);
            }
            return true;
        }
    });

    public AliPayPaymentPresenter(Context context, IPaymentPageView paymentView) {
        super(context, paymentView);
        this.paymentView = paymentView;
    }

    public void payByAliPay(final Activity activity, int orderType, String orderId, String money, final PaymentType paymentType) {
        this.orderId = orderId;
        this.money = money;
        this.paymentType = paymentType;
        this.orderType = orderType;

        paymentView.showLoading();
        String userId = DataCenterManager.getInstance().getUserId();

        // Notify URL choice: ALIPAY with a STORE_ORDER type uses the store URL, ALIPAY with any
        // other order type uses the order URL, and every other payment type uses the card URL.
        final String orderInfo = AliPayUtils.buildSignedOrderInfo(buildOutTradeNo(userId, orderId),
                String.format(context.getString(R.string.str_pay_subject_prefix), userId),
                context.getString(R.string.str_pay_body),
                money, paymentType == PaymentType.ALIPAY ? (orderType == OrderType.STORE_ORDER ? URLConfig.STORE_ALIPAY_NOTIFY_URL : URLConfig.ORDER_ALIPAY_NOTIFY_URL) : URLConfig.CARD_ALIPAY_NOTIFY_URL);

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // pay blocks until the payment flow ends, which is why it runs on its own thread
                // rather than the caller's.
                PayTask alipay = new PayTask(activity);
                String result = alipay.pay(orderInfo);

                Message msg = new Message();
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * moneyTrue is the amount reported in the SDK result and money is the requested amount. Only
     * ALIPAY payments add orderId and go to confirmOrderPayment with the order type; other types
     * go through submitFormParams.
     */
    private void handleResult(AliPayResult payResult) {
        HashMap<String, String> params = new HashMap<String, String>();
        // 实收，订单号
        params.put("moneyTrue", payResult.getTotalFee());
        params.put("money", money);
        params.put("orderNumber", payResult.getOutTradeNo());
        if (paymentType == PaymentType.ALIPAY) {
            params.put("orderId", orderId);
            sendOrderPayment(params);
        } else {
            sendRechargePayment(params);
        }
    }

    private void sendOrderPayment(HashMap<String, String> params) {
        // The response is only logged; the page has already shown success before this request is
        // sent.
        LittleBeeApiServiceHelper.getInstance().confirmOrderPayment(context, orderType, params, new LittleBeeResponseListener<Result>(Result.class) {
            @Override
            public void onSuccess(Result result) {
                DebugLog.debug(result.getResultMssage());
            }

            @Override
            public void onError(VolleyError volleyError) {
                DebugLog.debug(volleyError != null ? volleyError.getMessage() : "");
            }
        });
    }

    private void sendRechargePayment(HashMap<String, String> params) {
        // As with order payments, both outcomes are only logged and do not change the page.
        LittleBeeApiServiceHelper.getInstance().submitFormParams(context, params, new LittleBeeResponseListener<Result>(Result.class) {
            @Override
            public void onSuccess(Result result) {
                DebugLog.debug(result.getResultMssage());
            }

            @Override
            public void onError(VolleyError volleyError) {
                DebugLog.debug(volleyError != null ? volleyError.getMessage() : "");
            }
        });
    }

    /**
     * Example: orderId "42" and userId "7" give "<millis>X42X7"; an empty or null orderId gives
     * "<millis>X7".
     */
    public static String buildOutTradeNo(String userId, String orderId) {
        long currentTimeStamp = System.currentTimeMillis();
        return TextUtils.isEmpty(orderId) ? String.format("%sX%s", currentTimeStamp, userId) : String.format("%sX%sX%s", currentTimeStamp, orderId, userId);
    }

    @Override
    public void addWealth(String money) {
        if (paymentType == PaymentType.ALIPAY_RECHARGE) {
            updateWealth(money, true);
        }
    }
}

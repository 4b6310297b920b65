/*
 * Process-wide holder for one pending payment. It keeps one presenter per payment channel, plus
 * the order id, price, order type and chosen payment type. pay() routes to the presenter that
 * matches the payment type. A page calls initPresenters with its view, sets the order fields and
 * the type, then calls pay; clearPresenters drops the presenters afterwards. Because the instance
 * is shared, order fields set for one payment stay readable until they are overwritten.
 */
package cn.calmevo.littlebee.client.presenter;

import android.app.Activity;
import android.content.Context;

import cn.calmevo.littlebee.client.model.PaymentType;
import cn.calmevo.littlebee.client.view.IPaymentPageView;

public class PaymentPresenterManager {

    private static PaymentPresenterManager instance;

    private BalancePaymentPresenter balancePresenter;
    private ScorePaymentPresenter scorePresenter;
    private AliPayPaymentPresenter aliPayPresenter;

    private String orderId;
    private String price;
    private PaymentType paymentType;

    private int orderType;

    /**
     * Creates the single instance on first use; the lock and the second null check stop two
     * threads that pass the first check together from each creating an instance.
     */
    public static PaymentPresenterManager getInstance() {
        if (instance == null) {
            synchronized (PaymentPresenterManager.class) {
                if (instance == null) {
                    instance = new PaymentPresenterManager();
                }
            }
        }
        return instance;
    }

    /**
     * Creates fresh presenters for all three channels, bound to the given view and replacing any
     * earlier ones.
     */
    public void initPresenters(Context context, IPaymentPageView paymentView) {
        createBalancePresenter(context, paymentView);
        createScorePresenter(context, paymentView);
        createAliPayPresenter(context, paymentView);
    }

    private BalancePaymentPresenter createBalancePresenter(Context context, IPaymentPageView paymentView) {
        balancePresenter = new BalancePaymentPresenter(context, paymentView);
        return balancePresenter;
    }

    private ScorePaymentPresenter createScorePresenter(Context context, IPaymentPageView paymentView) {
        scorePresenter = new ScorePaymentPresenter(context, paymentView);
        return scorePresenter;
    }

    private AliPayPaymentPresenter createAliPayPresenter(Context context, IPaymentPageView paymentView) {
        aliPayPresenter = new AliPayPaymentPresenter(context, paymentView);
        return aliPayPresenter;
    }

    /**
     * Each pay helper does nothing when its presenter was never created or has been cleared.
     */
    private void payWithBalance() {
        if (balancePresenter != null) {
            balancePresenter.payByBalance(orderType, orderId, price);
        }
    }

    private void payWithScore() {
        if (scorePresenter != null) {
            scorePresenter.payByScore(orderType, orderId, price);
        }
    }

    private void payWithAliPay(Activity activity) {
        if (aliPayPresenter != null) {
            aliPayPresenter.payByAliPay(activity, orderType, orderId, price, paymentType);
        }
    }

    public void setBalancePresenter(BalancePaymentPresenter balancePresenter) {
        this.balancePresenter = balancePresenter;
    }

    public void setScorePresenter(ScorePaymentPresenter scorePresenter) {
        this.scorePresenter = scorePresenter;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getBalanceText() {
        // Needs initPresenters or setBalancePresenter first, because the presenter is used without
        // a null check; getScoreText below has the same requirement for the score presenter.
        return balancePresenter.getBalanceText();
    }

    public String getScoreText() {
        return scorePresenter.getUserScore();
    }

    public void pay(Activity activity) {
        // paymentType must be set before calling. ALIPAY and ALIPAY_RECHARGE both go to the AliPay
        // presenter, which also receives paymentType; any other type does nothing.
        switch (paymentType) {
            case BALANCE:
                payWithBalance();
                break;
            case SCROE:
                payWithScore();
                break;
            case ALIPAY:
            case ALIPAY_RECHARGE:
                payWithAliPay(activity);
                break;
            default:
                break;
        }
    }

    /**
     * Drops only the presenters; orderId, price, paymentType and orderType keep their values
     * until set again.
     */
    public void clearPresenters() {
        balancePresenter = null;
        scorePresenter = null;
        aliPayPresenter = null;
    }
}

/*
 * Runs the order payment page. It reads the order id and price from the launching Intent, shows
 * the amount and its score equivalent, and labels the payment choices with the account balance and
 * score. It records the chosen PaymentType and starts payment when the user confirms. Order data
 * and payment type live in the shared PaymentPresenterManager: presenters are set up before
 * super.onCreate and cleared in onDestroy. The IPaymentPageView callbacks show or hide progress,
 * toast messages, close the page on success, and open the login page when the token is invalid.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.model.PaymentType;
import cn.calmevo.littlebee.client.presenter.PaymentPresenterManager;
import cn.calmevo.littlebee.client.view.IPaymentPageView;

/**
 * 订单支付页面
 */
public class OrderPaymentActivity extends NoParentNavActivity implements IPaymentPageView {
    @InjectView(R.id.rbtn_order_payment_balance_payment)
    RadioButton mBalancePaymentButton;

    @InjectView(R.id.rbtn_order_payment_integral_payment)
    RadioButton mIntegralPaymentButton;

    @InjectView(R.id.rbtn_order_payment_alipay_payment)
    RadioButton mAliPayPaymentButton;

    @InjectView(R.id.tv_order_payment_amount_hint_text)
    TextView mPaymentAmountInfoView;

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_order_payment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_payment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The manager's presenters are initialized before super.onCreate, with this activity
        // passed as both arguments. onDestroy clears them, so their lifetime matches this
        // activity's.
        PaymentPresenterManager.getInstance().initPresenters(this, this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // loadOrderData sets text on the injected views, so it must run after super.initViews,
        // once those fields are non-null.
        loadOrderData();
    }

    private void loadOrderData() {
        Intent intent = getIntent();
        // When there are no extras, nothing is read, so the order id and price stay unset
        // and the amount and account texts are not filled in.
        if (null != intent && null != intent.getExtras()) {
            String orderId = intent.getStringExtra("orderId");
            PaymentPresenterManager.getInstance().setOrderId(orderId);
            // The "price" extra is passed to setPrice and is also the amount shown to the user.
            String price = intent.getStringExtra("price");
            PaymentPresenterManager.getInstance().setPrice(price);
            showPaymentAmount(price);
            updateBalanceButton();
            updateIntegralButton();
        }
    }

    /**
     * Builds the integral button label: the plain name, then the formatted score from the manager.
     * A null or empty score shows as "0". The label is rebuilt only from loadOrderData, so it
     * reflects the score at that moment.
     */
    private void updateIntegralButton() {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(getString(R.string.str_payment_integral_payment));
        int nameLength = stringBuilder.length();
        String amount = PaymentPresenterManager.getInstance().getScoreText();
        amount = TextUtils.isEmpty(amount) ? "0" : amount;
        String scoreText = String.format(getString(R.string.str_account_score_format_text), amount);
        stringBuilder.append(scoreText);
        // The span runs from nameLength to the end, so only the appended score is tinted. For
        // example, a 4-character name plus 6 appended characters colors range [4, 10).
        // EXCLUSIVE_EXCLUSIVE keeps later inserts at either edge uncolored.
        stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_secondary_text)),
                nameLength, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mIntegralPaymentButton.setText(stringBuilder);
    }

    /**
     * Same layout as updateIntegralButton, but with the balance text and balance format string. An
     * empty balance falls back to "0".
     */
    private void updateBalanceButton() {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(getString(R.string.str_payment_balance_payment));
        int nameLength = stringBuilder.length();
        String amount = PaymentPresenterManager.getInstance().getBalanceText();
        amount = TextUtils.isEmpty(amount) ? "0" : amount;
        String balanceText = String.format(getString(R.string.str_account_balance_format_text), amount);
        stringBuilder.append(balanceText);
        stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_secondary_text)),
                nameLength, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBalancePaymentButton.setText(stringBuilder);
    }

    /**
     * Shows the lead-in text followed by the formatted price and its score equivalent (price ×
     * 10). Only the appended part is colored, with color_gossamer_text.
     */
    private void showPaymentAmount(String price) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(getString(R.string.str_current_order_payment_text));
        int nameLength = stringBuilder.length();
        // An empty price falls back to "0.0". A non-numeric string makes Double.valueOf throw
        // NumberFormatException. For example, "12.5" gives scoreAmount = 125.0.
        price = TextUtils.isEmpty(price) ? "0.0" : price;
        double scoreAmount = Double.valueOf(price) * 10;
        // The format string receives price as a String and scoreAmount as a double, in that order.
        // Its placeholders must accept those types, or String.format throws.
        String amountText = String.format(getString(R.string.str_current_order_payment_amount_format_text), price, scoreAmount);
        stringBuilder.append(amountText);
        stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_gossamer_text)),
                nameLength, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPaymentAmountInfoView.setText(stringBuilder);
    }

    @OnCheckedChanged({R.id.rbtn_order_payment_balance_payment, R.id.rbtn_order_payment_integral_payment,
            R.id.rbtn_order_payment_alipay_payment})
    void clickPaymentMethodRadioGroup(CompoundButton button, boolean checked) {
        // Uncheck events return at once, so only the button that just became checked sets the
        // type. An id outside the three cases leaves the current type unchanged.
        if (!checked) {
            return;
        }
        switch (button.getId()) {
            case R.id.rbtn_order_payment_balance_payment:
                PaymentPresenterManager.getInstance().setPaymentType(PaymentType.BALANCE);
                break;

            case R.id.rbtn_order_payment_integral_payment:
                PaymentPresenterManager.getInstance().setPaymentType(PaymentType.SCROE);
                break;

            case R.id.rbtn_order_payment_alipay_payment:
                PaymentPresenterManager.getInstance().setPaymentType(PaymentType.ALIPAY);
                break;
        }
    }

    @OnClick(R.id.btn_positive)
    void clickOkButton() {
        // Payment starts only if at least one of the three buttons is checked. Otherwise a toast
        // asks for a method and pay is not called.
        if (!mBalancePaymentButton.isChecked() && !mIntegralPaymentButton.isChecked()
                && !mAliPayPaymentButton.isChecked()) {
            showShortToastRes(R.string.msg_please_select_payment_method);
            return;
        }
        PaymentPresenterManager.getInstance().pay(this);
    }

    @OnClick(R.id.btn_negative)
    void clickCancelButton() {
        finish();
    }

    @Override
    public void showLoading() {
        showProgress(getString(R.string.msg_paymenting_order));
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showPaySuccess(String message) {
        showShortToast(message);
        // On success, the message is toasted and the page closes.
        finish();
    }

    @Override
    public void showPayError(String msg) {
        showShortToast(msg);
    }

    @Override
    public void onTokenInvalid() {
        // The login page is started without finishing this one, so this page stays on the back
        // stack below it.
        startActivity(new Intent(this, LoginAndSignInActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager comes from getInstance and outlives this activity. Clearing here releases
        // the presenters that onCreate set up with this activity.
        PaymentPresenterManager.getInstance().clearPresenters();
    }
}

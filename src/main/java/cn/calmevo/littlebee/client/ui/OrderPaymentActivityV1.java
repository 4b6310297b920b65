/*
 * Runs the order payment page with three custom PaymentMethodView choices, which the code makes
 * behave like a radio group by hand. selectedView holds the current choice, and each click
 * unchecks it, moves it to the clicked view and checks that view. initViews preselects balance,
 * stores the order type, then loads the order id, price, amount text and account figures into the
 * shared PaymentPresenterManager and the views. On confirm, pay runs once a choice is checked.
 * Success opens OrderPaymentShareActivity and closes this page, and onDestroy clears the
 * presenters.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.model.OrderType;
import cn.calmevo.littlebee.client.model.PaymentType;
import cn.calmevo.littlebee.client.presenter.PaymentPresenterManager;
import cn.calmevo.littlebee.client.ui.widget.PaymentMethodView;
import cn.calmevo.littlebee.client.view.IPaymentPageView;

import com.obvaren.appcore.utils.ColorPhrase;

/**
 * 订单支付页面
 **/
public class OrderPaymentActivityV1 extends NoParentNavActivity
        implements CompoundButton.OnCheckedChangeListener, IPaymentPageView {

    /**
     * The currently selected payment view. initViews sets it to the balance view so it is non-null
     * before any click, because clickPaymentMethodRadioGroup calls setChecked on it before reading
     * the clicked id.
     */
    PaymentMethodView selectedView;

    @InjectView(R.id.pmv_order_payment_alipay_payment_v1)
    PaymentMethodView mAlipayPaymentView;

    @InjectView(R.id.pmv_order_payment_balance_payment_v1)
    PaymentMethodView mBalancePaymentView;

    @InjectView(R.id.pmv_order_payment_integral_payment_v1)
    PaymentMethodView mIntegralPaymentView;

    @InjectView(R.id.tv_order_payment_amount_hint_text_v1)
    TextView mPaymentAmountInfoView;

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_order_payment_v1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_payment_v1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PaymentPresenterManager.getInstance().initPresenters(this, this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Balance is the default choice in both selectedView and the manager's payment type, so
        // the two agree before the user clicks anything.
        selectedView = mBalancePaymentView;
        PaymentPresenterManager.getInstance().setPaymentType(PaymentType.BALANCE);
        // If "order_type" is absent, OrderType.VISIT_ORDER is passed to setOrderType.
        PaymentPresenterManager.getInstance()
                .setOrderType(getIntent().getIntExtra("order_type", OrderType.VISIT_ORDER));
        loadOrderData();
    }

    private void loadOrderData() {
        Intent intent = getIntent();
        // When there are no extras, the order id and price stay unset and the amount and
        // account views keep their layout text.
        if (null != intent && null != intent.getExtras()) {
            String orderId = intent.getStringExtra("orderId");
            PaymentPresenterManager.getInstance().setOrderId(orderId);
            String price = intent.getStringExtra("price");
            PaymentPresenterManager.getInstance().setPrice(price);
            showPaymentAmount(price);
            updateBalanceView();
            updateIntegralView();
        }
    }

    /**
     * Puts the formatted score under the integral choice. A null or empty score from the manager
     * becomes "0" before it is passed as the format argument.
     */
    private void updateIntegralView() {
        String amount = PaymentPresenterManager.getInstance().getScoreText();
        amount = TextUtils.isEmpty(amount) ? "0" : amount;
        mIntegralPaymentView
                .setSubTitleText(getString(R.string.str_payment_score_format_text, amount));
    }

    /**
     * Puts the formatted balance under the balance choice, with the same "0" fallback for a
     * missing value.
     */
    private void updateBalanceView() {
        String amount = PaymentPresenterManager.getInstance().getBalanceText();
        amount = TextUtils.isEmpty(amount) ? "0" : amount;
        mBalancePaymentView
                .setSubTitleText(getString(R.string.str_payment_balance_format_text, amount));
    }

    private void showPaymentAmount(String price) {
        // An empty price falls back to "0". A non-numeric string makes Double.valueOf throw
        // NumberFormatException. For example, "30" gives scoreAmount = 300.0.
        price = TextUtils.isEmpty(price) ? "0" : price;
        double scoreAmount = Double.valueOf(price) * 10;
        // The price and its score equivalent are formatted first, and that result is placed into
        // the lead-in string. ColorPhrase then applies the gossamer color using "{}" as the
        // separator, and the resulting CharSequence becomes the hint text.
        String amountText = getString(R.string.str_current_order_payment_text,
                getString(R.string.str_current_order_payment_amount_format_text, price, scoreAmount));
        CharSequence sequence = ColorPhrase.from(amountText).withSeparator("{}").innerColor(getResources().getColor(R.color.color_gossamer_text))
                .format();
        mPaymentAmountInfoView.setText(sequence);
    }

    @OnClick({ R.id.pmv_order_payment_balance_payment_v1,
            R.id.pmv_order_payment_integral_payment_v1, R.id.pmv_order_payment_alipay_payment_v1 })
    void clickPaymentMethodRadioGroup(View view) {
        // The old choice is unchecked before the id is examined. Clicking the already-selected
        // view unchecks it and then checks it again. An id outside the three cases leaves
        // selectedView and the payment type as they were, and the last line re-checks it.
        selectedView.setChecked(false);
        switch (view.getId()) {
            case R.id.pmv_order_payment_balance_payment_v1:
                selectedView = mBalancePaymentView;
                PaymentPresenterManager.getInstance().setPaymentType(PaymentType.BALANCE);
                break;

            case R.id.pmv_order_payment_integral_payment_v1:
                selectedView = mIntegralPaymentView;
                PaymentPresenterManager.getInstance().setPaymentType(PaymentType.SCROE);
                break;

            case R.id.pmv_order_payment_alipay_payment_v1:
                selectedView = mAlipayPaymentView;
                PaymentPresenterManager.getInstance().setPaymentType(PaymentType.ALIPAY);
                break;
        }
        selectedView.setChecked(true);
    }

    @OnClick(R.id.btn_order_payment_positive_v1)
    void clickOkButton() {
        // Checked state is read from the three views, not from selectedView. If none is checked, a
        // toast asks for a method and pay is skipped.
        if (!mBalancePaymentView.isChecked() && !mIntegralPaymentView.isChecked() && !mAlipayPaymentView
                .isChecked()) {
            showShortToastRes(R.string.msg_please_select_payment_method);
            return;
        }
        PaymentPresenterManager.getInstance().pay(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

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
        // On success the share page opens and this page finishes, so pressing back from the share
        // page does not return here.
        startActivity(new Intent(this, OrderPaymentShareActivity.class));
        finish();
    }

    @Override
    public void showPayError(String msg) {
        showShortToast(msg);
    }

    @Override
    public void onTokenInvalid() {
        // The login page starts on top, and this page stays open beneath it.
        startActivity(new Intent(this, LoginAndSignInActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenters that onCreate set up in the shared manager, so they do not outlive
        // this activity.
        PaymentPresenterManager.getInstance().clearPresenters();
    }
}

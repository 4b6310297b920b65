/*
 * Balance top-up screen: it checks that an amount was typed and hands it to
 * AliPayPaymentPresenter. It also acts as that presenter's view, showing progress, toasts and the
 * login screen as the presenter reports back.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.model.PaymentType;
import cn.calmevo.littlebee.client.presenter.AliPayPaymentPresenter;
import cn.calmevo.littlebee.client.view.IPaymentPageView;

/**
 * Tops up the balance with Alipay by the amount the user enters.
 */
public class BalanceRechargeActivity extends LittleBeeActionToolbarActivity implements IPaymentPageView {

    AliPayPaymentPresenter presenter;

    @InjectView(R.id.ed_balance_recharge_amount)
    EditText amountEditText;

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_balance_recharge;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_recharge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is passed as both constructor arguments; presenter stays null until this
        // line runs.
        presenter = new AliPayPaymentPresenter(this, this);
    }

    @OnClick(R.id.btn_balance_recharge)
    void onRechargeClick() {
        // Clearing the old error first makes the field show only the result of this attempt.
        amountEditText.setError(null);
        String amount = amountEditText.getText().toString();
        // Only emptiness is checked; any other text, such as 0, goes to the presenter as typed.
        if (TextUtils.isEmpty(amount)) {
            amountEditText.setError(getString(R.string.msg_please_input_recharge_amount));
            amountEditText.requestFocus();
        } else {
            // A recharge belongs to no order: no order type, no order id.
            presenter.payByAliPay(this, 0, null, amount, PaymentType.ALIPAY_RECHARGE);
        }
    }

    @Override
    public void showLoading() {
        showProgressRes(R.string.msg_recharging);
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    /**
     * Success path: the message is shown and the screen closes.
     */
    @Override
    public void showPaySuccess(String message) {
        showShortToast(message);
        finish();
    }

    /**
     * The screen stays open after an error so the user can try again.
     */
    @Override
    public void showPayError(String error) {
        showShortToast(error);
    }

    @Override
    public void onTokenInvalid() {
        // The recharge screen is not finished, so it is still there after login.
        startActivity(new Intent(this, LoginAndSignInActivity.class));
    }
}

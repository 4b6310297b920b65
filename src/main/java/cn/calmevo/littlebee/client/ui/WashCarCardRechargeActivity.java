/*
 * Lets the user recharge a wash-car card by entering its number and password. A button click
 * checks that neither field is empty, marks any empty one with an error, and otherwise hands both
 * strings to the presenter. The presenter reports back through the progress, success, error and
 * token callbacks. Success shows the message and closes the screen, while an error only shows it,
 * so the user can correct the input and retry.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.WashCarCardRechargePersenter;
import cn.calmevo.littlebee.client.view.IWashCarCardRechargeView;

public class WashCarCardRechargeActivity extends LittleBeeRightActionToolbarActivity implements IWashCarCardRechargeView {

    WashCarCardRechargePersenter presenter;

    @InjectView(R.id.ed_warsh_car_card_recharge_card_number)
    EditText cardNumberEditText;
    @InjectView(R.id.ed_warsh_car_card_recharge_card_password)
    EditText cardPasswordEditText;

    @Override
    protected int getRightActionTextRes() {
        return R.string.str_what_is_wash_car_card;
    }

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_wash_car_card_recharge;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wash_car_card_recharge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before the first recharge click; it is built here, after the
        // base onCreate has returned.
        presenter = new WashCarCardRechargePersenter(this, this);
    }

    @OnClick(R.id.btn_wash_car_card_recharge)
    void onRechargeClick() {
        // Errors from an earlier click are cleared first, so only fields still empty on this click
        // are marked.
        cardNumberEditText.setError(null);
        cardPasswordEditText.setError(null);

        String cardNumber = cardNumberEditText.getText().toString();
        String cardPassword = cardPasswordEditText.getText().toString();

        boolean cancle = false;
        View focusView = null;

        if (TextUtils.isEmpty(cardNumber)) {
            cardNumberEditText.setError(getString(R.string.msg_please_input_card_number));
            focusView = cardNumberEditText;
            cancle = true;
        }

        // Checked after the number, so when both are empty both show errors and focus lands on the
        // password field, the last one set.
        if (TextUtils.isEmpty(cardPassword)) {
            cardPasswordEditText.setError(getString(R.string.msg_please_input_card_password));
            focusView = cardPasswordEditText;
            cancle = true;
        }

        if (cancle) {
            focusView.requestFocus();
        } else {
            presenter.recharge(cardNumber, cardPassword);
        }
    }

    private boolean isValidCardNumber(String cardNumber) {
        return true;
    }

    private boolean isValidCardPassword(String cardPassword) {
        return true;
    }

    @Override
    public void showLoading() {
        showProgressRes(R.string.msg_recharging);
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showRechargeSuccess(String message) {
        showShortToast(message);
        finish();
    }

    @Override
    public void showRechargeError(String message) {
        showShortToast(message);
    }

    @Override
    public void onTokenInvalid() {
        startActivity(new Intent(this, LoginAndSignInActivity.class));
    }
}

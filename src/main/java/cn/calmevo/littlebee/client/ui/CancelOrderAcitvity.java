/*
 * Cancel-order screen: the user types a reason and confirms, and CancelOrderPresenter sends the
 * cancellation, with progress shown while it runs and a toast for the result. The presenter is
 * built and reads the launching intent before the base onCreate, and initViews then shows the
 * refund text it derives. The negative button is relabelled as reset and clears the reason field.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.CancelOrderPresenter;
import cn.calmevo.littlebee.client.view.ICancelOrderView;

/**
 * 取消订单
 */
public class CancelOrderAcitvity extends LittleBeeActionToolbarActivity implements ICancelOrderView {

    @InjectView(R.id.tv_cancel_order_refund_amount) TextView mRefundAmountView;
    @InjectView(R.id.ed_cancel_order_case_content) EditText mCancelOrderCaseContentView;

    CancelOrderPresenter presenter;

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_cancel_order;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both steps come before super.onCreate, so the intent's data is already in the presenter
        // before any base setup runs.
        presenter = new CancelOrderPresenter(this, this);
        presenter.readIntent(getIntent());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ((Button)ButterKnife.findById(this, R.id.btn_negative)).setText(R.string.str_reset);
        mRefundAmountView.setText(presenter.getRefundText());
    }

    @OnClick(R.id.btn_negative)
    void resetCancelOrderCaseContent() {
        mCancelOrderCaseContentView.getEditableText().clear();
    }

    @OnClick(R.id.btn_positive)
    void clickCancelOrderButton() {
        String orderCancelCase = mCancelOrderCaseContentView.getText().toString();
        // TextUtils.isEmpty checks only for null or length zero, so a reason made of spaces passes
        // and is sent.
        if (TextUtils.isEmpty(orderCancelCase)) {
            showToastRes(R.string.msg_please_input_cancle_order_case);
        } else {
            presenter.cancelOrder(orderCancelCase);
        }
    }

    @Override
    public void showLoading() {
        showProgressRes(R.string.msg_canceling_order);
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showCancelSuccess(String message) {
        showToast(message);
        // On success the screen closes right after the toast; on error it stays open for another
        // try.
        finish();
    }

    @Override
    public void showCancelError(String errorMessage) {
        showShortToast(errorMessage);
    }

    @Override
    public void onTokenInvalid() {
        startActivity(new Intent(this, LoginAndSignInActivity.class));
    }
}

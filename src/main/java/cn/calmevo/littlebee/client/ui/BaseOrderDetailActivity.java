/*
 * Shows one order's details through an IOrderDetailView driven by OrderDetailPresenter. onCreate
 * builds the presenter and starts loading from the launching intent, and the presenter then calls
 * back into the show and hide methods. showOrderDetail fills the order number, the colored status
 * and the remark, while showCarInfo fills the car info on its own.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.InjectView;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.OrderDetailPresenter;
import cn.calmevo.littlebee.client.view.IOrderDetailView;

public abstract class BaseOrderDetailActivity extends NoParentNavActivity implements IOrderDetailView {

    @InjectView(R.id.tv_order_detail_order_number) TextView mOrderNumberView;
    @InjectView(R.id.tv_order_detail_order_status) TextView mOrderStatusView;
    @InjectView(R.id.tv_order_detail_order_car_info) TextView mCarInfoView;
    @InjectView(R.id.tv_order_detail_order_remark) TextView mOrderRemarkView;

    OrderDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter exists before the base class's onCreate runs, and the intent is read only
        // after that call returns.
        presenter = new OrderDetailPresenter(this, this);
        super.onCreate(savedInstanceState);
        presenter.loadOrderDetailFromIntent(getIntent());
    }

    @Override
    public void showLoading() {
        showProgressRes(R.string.msg_loading_order_detail);
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showOrderDetail(String id, String orderStatus, String price,
                                String address, String remark) {
        mOrderNumberView.setText(getString(R.string.format_order_number, id));
        mOrderStatusView.setText(buildOrderStatusText(orderStatus));

        // An empty or null remark shows the nothing-text after the remark label instead of a
        // blank.
        mOrderRemarkView.setText(getString(R.string.str_remark)
                + (TextUtils.isEmpty(remark)?getString(R.string.str_nothing):remark));
    }

    @Override
    public void showCarInfo(String carInfo) {
        mCarInfoView.setText(carInfo);
    }

    @Override
    public void showLoadError(String message) {
        showShortToast(message);
    }

    /**
     * Builds the status label, then ': ', then the status in red, so a status of Paid becomes
     * label: Paid with only Paid colored.
     */
    private SpannableStringBuilder buildOrderStatusText(String status) {
        return buildColoredText(R.string.str_order_status, R.color.color_red, ": ", status);
    }

    // Prefix text and separator, followed by the given text drawn in the given color.
    protected SpannableStringBuilder buildColoredText(int prefixId, int color, String separator,
                                                      String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(prefixId));
        builder.append(separator);
        // start marks where the colored text begins: a prefix of Status plus ': ' gives start 8,
        // so with the text Paid the span covers 8 to 12 and the label stays uncolored.
        int start = builder.length();
        builder.append(text);
        // color is a color resource id, resolved here. Exclusive-exclusive keeps text later
        // inserted at either end of the span uncolored.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(color)), start, builder.length(),
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    public void onTokenInvalid() {
        // Opens the login screen on top of this one; this activity is not finished.
        startActivity(new Intent(this, LoginAndSignInActivity.class));
    }

}

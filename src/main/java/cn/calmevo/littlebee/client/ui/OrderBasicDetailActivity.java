/*
 * Shows an order's address, price and any cancellation case on top of what the base activity
 * fills. showOrderDetail lets the base fill the shared views, then sets its own from the given
 * values and the inherited presenter. Tapping the status or service-flow text opens
 * ServiceFlowActivity with the order status. The cancel button opens CancelOrderAcitvity with the
 * order type, the price and the order id.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.model.OrderType;

import com.obvaren.appcore.utils.ColorPhrase;

public class OrderBasicDetailActivity extends BaseOrderDetailActivity {

    @InjectView(R.id.tv_order_detail_order_address)
    TextView mAddressView;
    @InjectView(R.id.tv_order_detail_order_service_price)
    TextView mServicePriceView;
    @InjectView(R.id.tv_order_detail_cancel_case_content)
    TextView cancelOrderCaseContentView;
    @InjectView(R.id.tv_order_detail_order_service_flow)
    TextView serviceFlowView;

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_unallocated_order_detail;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_basic_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }

    /**
     * Both the service-flow text and the status text lead here, and only the order status is
     * passed on.
     */
    @OnClick({R.id.tv_order_detail_order_service_flow, R.id.tv_order_detail_order_status})
    public void openServiceFlowAcitvity(){
        startActivity(new Intent(this, ServiceFlowActivity.class).putExtra("orderStatus",presenter.getOrderStatus()));
    }
    @OnClick(R.id.btn_order_detail_order_detail_cancel)
    public void openCancelOrderAcitvity(){
        startActivity(new Intent(this, CancelOrderAcitvity.class)
                .putExtra("order_type", OrderType.VISIT_ORDER)
                .putExtra("price",presenter.getOrder().getOrderPrice())
                .putExtra("orderId", presenter.getOrder().getId()));
    }

    /**
     * When the presenter reports a cancel case, the reason block appears and the service-flow text
     * loses its text and icons. A cancelable order shows the pending reason and keeps the cancel
     * button; otherwise the final reason is shown and the button is removed. Without a cancel
     * case, none of these views are changed.
     */
    @Override
    public void showOrderDetail(String orderId, String statusName, String servicePrice, String address, String remark) {
        super.showOrderDetail(orderId, statusName, servicePrice, address, remark);
        mAddressView.setText(address);
        mServicePriceView.setText(buildServicePriceText(servicePrice));
        if(presenter.hasCancelCase()){
            cancelOrderCaseContentView.setVisibility(View.VISIBLE);
            ButterKnife.findById(this, R.id.tv_order_detail_cancel_case_text).setVisibility(View.VISIBLE);
            serviceFlowView.setText("");
            serviceFlowView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            if(presenter.isCancelable()){
                cancelOrderCaseContentView.setText(presenter.getPendingCancelReason());
                ButterKnife.findById(this, R.id.btn_order_detail_order_detail_cancel).setVisibility(View.VISIBLE);
            }else {
                cancelOrderCaseContentView.setText(presenter.getCancelReason());
                ButterKnife.findById(this, R.id.btn_order_detail_order_detail_cancel).setVisibility(View.GONE);
            }

        }
    }

    // Price text with the "{}"-delimited part highlighted; an empty price shows as 0
    private CharSequence buildServicePriceText(String servicePrice) {
        // getString puts the price into the format string first, or the integer 0 when the price
        // is null or empty; ColorPhrase then colors the part between the separators with
        // color_gossamer_text.
        return ColorPhrase
                .from(getString(R.string.str_service_price, TextUtils.isEmpty(servicePrice)?0:servicePrice))
                .withSeparator("{}").innerColor(getResources().getColor(R.color.color_gossamer_text))
                .format();
    }
}

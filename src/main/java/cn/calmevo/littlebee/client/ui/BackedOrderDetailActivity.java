/*
 * Detail screen for an order that was backed: the base class fills the shared fields, and this
 * class adds the address, a colored service price and the back-order reason.
 */
package cn.calmevo.littlebee.client.ui;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.InjectView;

import cn.calmevo.littlebee.client.R;

import com.obvaren.appcore.utils.ColorPhrase;

/**
 * 已退单订单详情：订单信息及退单原因
 */
public class BackedOrderDetailActivity extends BaseOrderDetailActivity {

    @InjectView(R.id.tv_order_detail_order_address)
    TextView mAddressView;
    @InjectView(R.id.tv_order_detail_order_service_price)
    TextView mServicePriceView;
    @InjectView(R.id.tv_order_detail_back_order_case_content)
    TextView mBackOrderCaseContentView;

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_backed_order_detail;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_backed_order_detail;
    }

    @Override
    public void showOrderDetail(String orderId, String statusName, String servicePrice, String address, String remark) {
        // The base class fills its own views first; this override only adds the three extra ones.
        super.showOrderDetail(orderId, statusName, servicePrice, address, remark);
        mAddressView.setText(address);
        // An empty price is replaced by 0 before formatting, and ColorPhrase colors the part of
        // the text the string resource wraps in braces.
        mServicePriceView.setText(ColorPhrase
                .from(getString(R.string.str_service_price, TextUtils.isEmpty(servicePrice) ? 0 : servicePrice))
                .withSeparator("{}").innerColor(getResources().getColor(R.color.color_gossamer_text))
                .format());
        // The reason comes from the presenter, not from the arguments; an empty one shows the
        // nothing text.
        String reason = presenter.getPendingCancelReason();
        mBackOrderCaseContentView.setText(TextUtils.isEmpty(reason) ? getString(R.string.str_nothing) : reason);
    }
}

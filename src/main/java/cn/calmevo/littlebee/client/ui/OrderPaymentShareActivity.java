/*
 * Shows the share screen after an order is paid. It reuses the base share activity and supplies
 * its own layout, title, success icon and an OrderPaymentSharePresenter.
 */
package cn.calmevo.littlebee.client.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.OrderPaymentSharePresenter;
import cn.calmevo.littlebee.client.presenter.ShareToSocializePresenter;

public class OrderPaymentShareActivity extends BaseShareToSocializeActivity {

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // findById returns null if the layout lacks this id, and setImageResource would then
        // throw.
        ImageView shareSuccessIcon = ButterKnife.findById(this, R.id.iv_share_success_icon);
        shareSuccessIcon.setImageResource(R.drawable.ic_pay_chenggong);
    }

    @Override
    protected ShareToSocializePresenter createPresenter() {
        return new OrderPaymentSharePresenter(this, this);
    }

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_order_payment_share;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_payment_share;
    }

    @Override
    @OnClick(R.id.btn_share_socialize_cancel)
    public void clickCancelButton() {
        super.clickCancelButton();
    }

    /**
     * One handler serves all six share items and hands the tapped view to the base method
     * unchanged.
     */
    @Override
    @OnClick({R.id.tv_share_to_qzone, R.id.tv_share_to_shore_message, R.id.tv_share_to_wechat_timeline,
            R.id.tv_share_to_wechat, R.id.tv_share_to_siane_weibo, R.id.tv_share_to_qq})
    public void clickShareItem(View v) {
        super.clickShareItem(v);
    }
}

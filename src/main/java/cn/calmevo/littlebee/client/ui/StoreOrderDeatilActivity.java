/*
 * Shows one store order, its store and its car, and lets the user call the store, cancel the
 * order, or comment on or complain about it. Loading starts in initViews with the order id from
 * the launching intent. The presenter then calls back through the IStoreOrderDetailView methods to
 * show progress, errors, the store and order fields, and which buttons are visible. Every getter
 * used here reads from the presenter, so the presenter must be built before any click or callback
 * can run, and onResume asks it to refresh.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.model.OrderType;
import cn.calmevo.littlebee.client.presenter.StoreOrderDetailPresenter;
import cn.calmevo.littlebee.client.view.IStoreOrderDetailView;

import com.obvaren.appcore.utils.PhoneUtils;
import com.squareup.picasso.Picasso;

public class StoreOrderDeatilActivity extends LittleBeeActionToolbarActivity implements IStoreOrderDetailView {

    /**
     * Created in initViews and used by every click handler and view callback afterwards.
     */
    StoreOrderDetailPresenter presenter;

    @InjectView(R.id.iv_store_icon)
    ImageView mStoreIcon;
    @InjectView(R.id.tv_store_name)
    TextView mStoreName;
    @InjectView(R.id.tv_store_current_order_service_name)
    TextView mOrderServiceName;
    @InjectView(R.id.tv_store_order_status)
    TextView mOrderStatus;

    @InjectView(R.id.tv_store_main_service_name)
    TextView mMainServiceName;
    @InjectView(R.id.tv_store_distance)
    TextView mStoreDistance;
    @InjectView(R.id.tv_store_order_detail_introduce_content)
    TextView mStoreIntroduce;

    @InjectView(R.id.tv_store_order_detail_order_number)
    TextView mOrderNumber;
    @InjectView(R.id.tv_store_order_detail_pay_time)
    TextView mPayTime;
    @InjectView(R.id.tv_store_order_detail_car_number)
    TextView mCarNumber;
    @InjectView(R.id.tv_store_order_detail_car_type)
    TextView mCarType;
    @InjectView(R.id.tv_store_order_detail_service_price)
    TextView mServicePrice;

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_store_order_deatil;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_order_deatil;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // The positive and negative buttons come from a shared layout, so their labels are set
        // here: positive becomes comment and negative complaint, matching the targets chosen in
        // clickButton.
        presenter = new StoreOrderDetailPresenter(this, this);
        Button positive = ButterKnife.findById(this, R.id.btn_positive);
        positive.setText(R.string.str_comment);
        Button negative = ButterKnife.findById(this, R.id.btn_negative);
        negative.setText(R.string.str_complaint);

        //加载订单详情
        presenter.loadOrderDetail(getIntent().getStringExtra("orderId"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example after coming back from the cancel,
        // comment or complaint screen; whether a reload happens is left to the presenter.
        presenter.refreshIfNeeded();
    }

    @OnClick(R.id.tv_store_order_detail_call_phone)
    public void callStorePhone() {
        PhoneUtils.dialPhone(this, presenter.getStoreTelephone());
    }

    @OnClick({R.id.btn_store_detail_cancel_order, R.id.btn_positive, R.id.btn_negative})
    public void clickButton(View v) {
        // Each button fills its own extra and picks a target screen; for example btn_positive adds
        // store_name and targets CommentActivity, while the cancel button adds price instead. An
        // id not listed leaves which null and starts nothing.
        Intent intent = new Intent();

        Class<?> which = null;

        switch (v.getId()) {
            case R.id.btn_store_detail_cancel_order:
                intent.putExtra("price", presenter.getOrderPrice());
                which = CancelOrderAcitvity.class;
                break;
            case R.id.btn_positive:
                intent.putExtra("store_name", presenter.getStoreName());
                which = CommentActivity.class;
                break;
            case R.id.btn_negative:
                intent.putExtra("store_name", presenter.getStoreName());
                which = ComplaintActivity.class;
                break;
        }

        // Extras common to all three targets are the order id and the STORE_ORDER type, so the
        // next screen knows which kind of order it acts on.
        if (which != null) {
            intent.putExtra("orderId", presenter.getOrderId());
            intent.putExtra("order_type", OrderType.STORE_ORDER);
            intent.setClass(this, which);
            startActivity(intent);
        }
    }

    @Override
    public void showLoading() {
        showProgressRes(R.string.msg_loading_order_info);
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showLoadError(String message) {
        showShortToast(message);
    }

    /**
     * This fills only the store fields; the order fields are filled in showOrderInfo. Picasso shows
     * the default banner while the icon loads and also when the URL fails.
     */
    @Override
    public void showStoreInfo() {
        mStoreName.setText(presenter.getStoreName());
        mMainServiceName.setText(presenter.getStoreMainServiceName());
        // format_distance receives the distance value as the presenter returns it; any unit text
        // or rounding comes from that string resource.
        mStoreDistance.setText(getString(R.string.format_distance, presenter.getStoreDistance()));
        mStoreIntroduce.setText(presenter.getStoreIntroduction());
        //load image
        Picasso.with(this)
                .load(presenter.getStoreIconUrl())
                .placeholder(R.drawable.ic_default_banner)
                .error(R.drawable.ic_default_banner)
                .into(mStoreIcon);
    }

    @Override
    public void showCommentButtons(boolean show) {
        View view = ButterKnife.findById(this, R.id.ll_store_order_detail_comment_and_complaint);
        // GONE rather than INVISIBLE, so the hidden comment-and-complaint row takes no space in
        // the layout.
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCancelButton(boolean show) {
        View view = ButterKnife.findById(this, R.id.btn_store_detail_cancel_order);
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    @Override
    public void showOrderInfo() {
        // Fills the order half of the screen; the price goes through format_yang_coin, and the
        // order number field shows the order id itself.
        mOrderServiceName.setText(presenter.getOrderServiceName());
        mOrderStatus.setText(presenter.getOrderStatusName());
        mOrderNumber.setText(presenter.getOrderId());
        mPayTime.setText(presenter.getOrderPayTime());
        mCarNumber.setText(presenter.getCarNumber());
        mCarType.setText(presenter.getCarType());
        mServicePrice.setText(getString(R.string.format_yang_coin, presenter.getOrderPrice()));
    }

    /**
     * Login is opened without finishing this screen, so this screen stays on the back stack.
     */
    @Override
    public void onTokenInvalid() {
        startActivity(new Intent(this, LoginAndSignInActivity.class));
    }
}

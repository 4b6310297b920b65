/*
 * Store detail screen that shows one store's information, lets the user pick a car and a service
 * item on two child screens, and submits an order. initViews builds the presenter with this
 * activity, writes placeholder price, distance and score, and then asks the presenter to load the
 * store from the launching intent. The presenter answers through the show methods. Results from
 * the child screens reach it through onActivityResult. A successful order hands off to payment and
 * closes this screen.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.model.OrderType;
import cn.calmevo.littlebee.client.presenter.WashCarStoreDetailPresenter;
import cn.calmevo.littlebee.client.view.ICreateStoreOrderView;
import cn.calmevo.littlebee.client.view.IWashCarStoreDetailView;

import com.obvaren.appcore.utils.ColorPhrase;
import com.squareup.picasso.Picasso;

/**
 * 洗车店详情页面
 */
public class WashCarStoreDetailActivity
        extends LittleBeeActionToolbarActivity
        implements ICreateStoreOrderView, IWashCarStoreDetailView {
    @InjectView(R.id.iv_washcar_store_service_icon)
    ImageView mStoreIcon;                   // 洗车店图标
    @InjectView(R.id.rb_washcar_store_service_rating)
    RatingBar mRatingbar;                   // 洗车店评分
    @InjectView(R.id.tv_washcar_store_service_class_name)
    TextView mStoreName;                    // 洗车店名字
    @InjectView(R.id.tv_washcar_store_service_name)
    TextView mStoreServiceName;             // 洗车店服务名字
    @InjectView(R.id.tv_washcar_store_service_rating_score)
    TextView mStoreScore;                   // 洗车店评分
    @InjectView(R.id.tv_washcar_store_service_distance)
    TextView mStoreDistance;                // 洗车店距离
    @InjectView(R.id.tv_store_detail_service_price)
    TextView mServicePrice;                 // 服务价格
    @InjectView(R.id.tv_store_detail_car_info)
    TextView mCarInfo;                      // 车辆信息
    @InjectView(R.id.tv_store_detail_car_number)
    TextView mCarNumber;                    // 车牌号
    @InjectView(R.id.tv_store_detail_select_service_item)
    TextView mSelectServiceItem;            // 选择的服务项目
    @InjectView(R.id.tv_store_detail_introduce_content)
    TextView mIntroduceContent;             // 洗车店介绍内容

    /**
     * onActivityResult uses these request codes to tell the car pick from the service item pick,
     * so the two values must differ.
     */
    static final int REQUEST_SELECT_CAR = 100;
    static final int REQUEST_SELECT_SERVICE_ITEM = 101;

    WashCarStoreDetailPresenter presenter;

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_wash_car_store_detail;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wash_car_store_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The presenter is built before the placeholders below and before loadStore, which reports
        // back through this activity's show methods; the click and result handlers also use it.
        presenter = new WashCarStoreDetailPresenter(this, this, this);
        // These are placeholders until the store arrives. "0" is not empty, so the price goes
        // through the colored str_service_price format rather than str_service_price_without. The
        // distance and score are filled into their own format strings.
        updateServicePrice("0");
        setStoreDistance("0");
        setStoreScore(0);
        presenter.loadStore(getIntent());
    }

    @OnClick(value = {
        R.id.tv_store_detail_car_number,
        R.id.tv_store_detail_car_info
    })
    public void openMyCarListActivity() {
        Intent intent = new Intent(this, MyCarListActivity.class);
        // The picked car comes back in onActivityResult under REQUEST_SELECT_CAR and is passed on
        // to presenter.onCarSelected.
        startActivityForResult(intent, REQUEST_SELECT_CAR);
    }

    @OnClick(value = {
        R.id.tv_store_detail_select_service_item,
        R.id.tv_store_detail_service_item_text
    })
    public void openStoreServiceItemListActivity() {
        // The presenter's filtered items go out under "service_items"; the pick comes back through
        // onActivityResult with REQUEST_SELECT_SERVICE_ITEM.
        startActivityForResult(new Intent(this, StoreServiceItemListActivity.class)
                .putParcelableArrayListExtra("service_items",
                        presenter.getFilteredServiceItems()), REQUEST_SELECT_SERVICE_ITEM);
    }

    @OnClick(R.id.btn_store_detail_create_order)
    public void createWashCarOrder() {
        // The view texts are compared with the hint strings because those same hints are written
        // while nothing is chosen (showServiceItemName, updateCarNumber). A car with info but no plate
        // shows msg_no_car_number and passes. The service item is checked first, so one tap shows
        // at most one toast.
        String carNumber = mCarNumber.getText().toString();
        String serviceItem = mSelectServiceItem.getText().toString();
        if (TextUtils.isEmpty(serviceItem) ||
                getString(R.string.hint_please_select_service_item).equals(serviceItem)) {
            showShortToastRes(R.string.hint_please_select_service_item);
        } else if (TextUtils.isEmpty(carNumber) ||
                getString(R.string.hint_select_car_type).equals(carNumber)) {
            showShortToastRes(R.string.hint_select_car_type);
        } else {
            presenter.submitOrder();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other result code is ignored, so the screen keeps its previous
        // selection. On success, data is passed to the presenter as it was received.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_CAR) {
                presenter.onCarSelected(data);
            }
            if (requestCode == REQUEST_SELECT_SERVICE_ITEM) {
                presenter.onServiceItemSelected(data);
            }
        }
    }

    @Override
    public void showLoadingData() {
        showProgressRes(R.string.msg_loading_data);
    }

    @Override
    public void dismissLoadingData() {
        dismissProgress();
    }

    @Override
    public void showStoreInfo(String storeName, String serviceName,
                              int rating, String distance, String introduce, String storeIconUrl) {
        // An empty store name, service name or introduction leaves the current text in place.
        // Rating and distance are always written, so the same integer rating sets both the stars
        // and the score text.
        if (!TextUtils.isEmpty(storeName)) {
            mStoreName.setText(storeName);
        }
        if (!TextUtils.isEmpty(serviceName)) {
            mStoreServiceName.setText(serviceName);
        }
        setStoreScore(rating);
        setStoreDistance(distance);
        mRatingbar.setRating(rating);
        if (!TextUtils.isEmpty(introduce)) {
            mIntroduceContent.setText(introduce);
        }
        // With no URL, the icon keeps its layout image. Otherwise Picasso shows ic_default_banner
        // while loading and also when loading fails.
        if (!TextUtils.isEmpty(storeIconUrl)) {
            Picasso.with(this)
                    .load(storeIconUrl)
                    .placeholder(R.drawable.ic_default_banner)
                    .error(R.drawable.ic_default_banner)
                    .into(mStoreIcon);
        }
    }

    @Override
    public void showLoadError(String message) {
        showShortToast(message);
    }

    @Override
    public void showCarSelection(String carNumber, String carInfo) {
        // The plate is set before carInfo is replaced with str_nothing. This way updateCarNumber
        // still sees the original empty info and picks the hint instead of msg_no_car_number.
        updateCarNumber(carNumber, carInfo);
        if (TextUtils.isEmpty(carInfo)) {
            carInfo = getString(R.string.str_nothing);
        }
        mCarInfo.setText(carInfo);
    }

    /**
     * A non-empty plate is shown as it is. With no plate, empty info gives hint_select_car_type,
     * which createWashCarOrder treats as no car chosen, while non-empty info gives
     * msg_no_car_number. For example, an empty plate with info "Sedan" shows msg_no_car_number.
     */
    private void updateCarNumber(String carNumber, String carInfo) {
        if (TextUtils.isEmpty(carNumber)) {
            if (TextUtils.isEmpty(carInfo)) {
                carNumber = getString(R.string.hint_select_car_type);
            } else {
                carNumber = getString(R.string.msg_no_car_number);
            }
        }
        mCarNumber.setText(carNumber);
    }

    /**
     * Car price and service price updates share one display path, so whichever arrives last is the
     * one shown.
     */
    @Override
    public void showCarPrice(String servicePrice) {
        updateServicePrice(servicePrice);
    }

    @Override
    public void showServicePrice(String servicePrice) {
        updateServicePrice(servicePrice);
    }

    /**
     * A non-empty price is placed into str_service_price and colored through ColorPhrase, using
     * the {} separator and getServicePriceColor. A null or empty price shows
     * str_service_price_without.
     */
    private void updateServicePrice(String servicePrice) {
        if (!TextUtils.isEmpty(servicePrice)) {
            mServicePrice.setText(ColorPhrase.from(getString(R.string.str_service_price, servicePrice))
                    .withSeparator("{}")
                    .innerColor(getServicePriceColor()).format());
        } else {
            mServicePrice.setText(getString(R.string.str_service_price_without));
        }
    }

    @Override
    public void showServiceItemName(String itemName) {
        // An empty name writes the hint text, which createWashCarOrder reads as no service item
        // selected.
        if (TextUtils.isEmpty(itemName)) {
            itemName = getString(R.string.hint_please_select_service_item);
        }
        mSelectServiceItem.setText(itemName);
    }

    @Override
    public void setCreateOrderEnabled(boolean enabled, String message) {
        // The button is looked up by id on each call because the injector binds it to a click
        // handler only. A non-empty message is shown as a toast whether the button is being
        // enabled or disabled.
        ButterKnife.findById(this, R.id.btn_store_detail_create_order).setEnabled(enabled);
        if (!TextUtils.isEmpty(message)) {
            showShortToast(message);
        }
    }

    private void setStoreDistance(String distance) {
        // The string is inserted into format_distance unchanged: "0" before loading, and the
        // presenter's value after.
        mStoreDistance.setText(getString(R.string.format_distance, distance));
    }

    private void setStoreScore(int score) {
        mStoreScore.setText(getString(R.string.format_score, score));
    }

    private int getServicePriceColor() {
        // Context.getColor exists from API 23 (M) onward. Older releases use the Resources
        // getColor overload instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getColor(R.color.color_cadmium_orange);
        } else {
            return getResources().getColor(R.color.color_cadmium_orange);
        }
    }

    /**
     * showLoading and hideLoading cover order creation with msg_creating_order. This is separate
     * from the store-load progress shown by showLoadingData.
     */
    @Override
    public void showLoading() {
        showProgressRes(R.string.msg_creating_order);
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showCreateSuccess(String message) {
        showShortToast(message);
        // Payment gets the price, the order id under "orderId" and order_type 2. finish() keeps
        // back navigation from returning here.
        startActivity(new Intent(this, OrderPaymentActivityV1.class)
                .putExtra("price", presenter.getSelectedPrice())
                .putExtra("orderId", presenter.getOrderId())
                .putExtra("order_type", OrderType.STORE_ORDER));
        finish();
    }

    @Override
    public void showCreateError(String message) {
        showShortToast(message);
    }

    @Override
    public void onTokenInvalid() {
        // Login is opened without finish(), so this screen stays on the back stack beneath it.
        startActivity(new Intent(this, LoginAndSignInActivity.class));
    }
}

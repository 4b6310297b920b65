/*
 * Lets the user pick a car and a wash address, shows the service price and nearby bees on a map,
 * then checks for bees and creates a visit order before moving on to payment. CreateOrderPresenter
 * holds the address, car, price and order id and reports back through the ICreateOrderView and
 * ISelectCarInfoView callbacks. NearbyBeeInfoPresenter loads and checks nearby bees and reports
 * through INearbyBeeInfoView. Picker screens return through onActivityResult, and a new intent
 * carrying updateLocation makes the next resume re-read the address. Submitting runs
 * checkNearbyBees, onNearbyBeesFound calls createOrder, and showCreateSuccess opens payment and
 * finishes this screen.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.model.OrderType;
import cn.calmevo.littlebee.client.presenter.CreateOrderPresenter;
import cn.calmevo.littlebee.client.presenter.NearbyBeeInfoPresenter;
import cn.calmevo.littlebee.client.ui.fragments.BeeMapFragment;
import cn.calmevo.littlebee.client.view.ICreateOrderView;
import cn.calmevo.littlebee.client.view.ISelectCarInfoView;
import cn.calmevo.littlebee.client.view.home.INearbyBeeInfoView;

import com.obvaren.appcore.utils.ColorPhrase;

/**
 * 创建订单信息页面
 *
 */
public class CreateOrderActivity extends LittleBeeActionToolbarActivity implements ICreateOrderView, ISelectCarInfoView, INearbyBeeInfoView {

    /**
     * Request codes that onActivityResult uses to tell the car picker's result from the address
     * picker's.
     */
    private static final int REQUEST_SELECT_CAR     = 100;
    private static final int REQUEST_SELECT_ADDRESS = 101;

    CreateOrderPresenter    createOrderPresenter;
    NearbyBeeInfoPresenter nearbyBeeInfoPresenter;
    BeeMapFragment beeMapFragment;

    @InjectView(R.id.tv_create_order_car_number) TextView mCarNumberView;
    @InjectView(R.id.tv_create_order_car_info) TextView mCarInfoView;
    @InjectView(R.id.tv_create_order_service_price) TextView mServicePriceView;
    @InjectView(R.id.tv_create_order_select_wash_car_address) TextView mAdressView;

    /**
     * Set on the first onResume, so the initial nearby-bee load and map centring happen once per
     * instance rather than on every return to the screen.
     */
    private boolean firstResumeLoadDone;

    /**
     * Both presenters are built before super.onCreate. initViews and initBeeMap both dereference
     * createOrderPresenter, so it must exist before either of them runs.
     */
    @Override protected void onCreate(final Bundle savedInstanceState) {
        nearbyBeeInfoPresenter = new NearbyBeeInfoPresenter(this, this);
        createOrderPresenter = new CreateOrderPresenter(this, this, this);
        super.onCreate(savedInstanceState);

        initBeeMap();
        createOrderPresenter.loadOrderInfo();
    }

    private void initBeeMap() {
        // The map starts centred on the presenter's current address. The fragment is added under
        // the tag map_fragment and replaces anything already in the container.
        double latitude = createOrderPresenter.getAddress().getLatitudeWithDouble();
        double longitude = createOrderPresenter.getAddress().getLongitudeWithDouble();
        beeMapFragment = new BeeMapFragment(latitude, longitude);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_create_order_bee_map_container, beeMapFragment, "map_fragment")
                .commit();
    }

    @Override public int getToolbarTitle() {
        return R.string.title_activity_create_order;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_create_order;
    }

    @Override public void initViews(final Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The address label starts from resetAddress. The price shows 0 until a car price arrives
        // through showCarPrice.
        mAdressView.setText(createOrderPresenter.resetAddress());
        showServicePrice("0");
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent in onResume would keep returning the launch intent and
        // would miss an updateLocation flag sent to this running instance.
        setIntent(intent);
    }

    @Override protected void onResume() {
        super.onResume();
        if (getIntent() != null && getIntent().getBooleanExtra("updateLocation", false)) {
            // The flag is removed before acting on it, so later resumes do not reset the address
            // and reload bees again.
            getIntent().removeExtra("updateLocation");
            mAdressView.setText(createOrderPresenter.resetAddress());
            requestNearbyBeeInfo();
        }
        if (!firstResumeLoadDone) {
            firstResumeLoadDone = true;
            nearbyBeeInfoPresenter.loadNearbyBeeInfo();
            updateMapLocation();
        }
    }

    @OnClick({R.id.tv_create_order_car_number, R.id.tv_create_order_car_info})
    public void openMyCarListActivity() {
        Intent intent = new Intent(this, MyCarListActivity.class);
        startActivityForResult(intent, REQUEST_SELECT_CAR);
    }

    @OnClick({R.id.tv_create_order_select_wash_car_address, R.id.tv_create_order_wash_car_address_text})
    public void openSelectWashCarAddressActivity() {
        Intent intent = new Intent(this, SelectWashCarAddressActivity.class);
        startActivityForResult(intent, REQUEST_SELECT_ADDRESS);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, meaning any result other than RESULT_OK, leaves the car and address
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_CAR) {
                createOrderPresenter.bindCarIntent(data);
            }
            if (requestCode == REQUEST_SELECT_ADDRESS) {
                createOrderPresenter.setAddressFromIntent(data);
                // A new address changes which bees are near, so the bees are reloaded for it.
                requestNearbyBeeInfo();
            }
        }
    }

    /**
     * The progress shown here is closed in showNearbyBee through hideLoading.
     */
    private void requestNearbyBeeInfo() {
        showProgressRes(R.string.msg_loading_nearby_bee_info);
        nearbyBeeInfoPresenter.requestNearbyBeeInfo(createOrderPresenter.getAddress().getLatitude(), createOrderPresenter.getAddress().getLongitude());
    }

    @OnClick(R.id.btn_create_order_ok)
    public void openOrderPaymentActivity() {
        String carNumber = mCarNumberView.getText().toString();
        String address = mAdressView.getText().toString();
        // The car is checked before the address. Each placeholder string counts as unset because
        // updateCarNumber and showAddress put it in the view when nothing was chosen. The
        // nearby-bee check runs only when both checks pass.
        if (TextUtils.isEmpty(carNumber) || getString(R.string.hint_select_car_type).equals(carNumber)) {
            showShortToastRes(R.string.hint_select_car_type);
        } else {
            if (TextUtils.isEmpty(address) || getString(R.string.str_select_wash_car_address).equals(address)) {
                showShortToastRes(R.string.str_select_wash_car_address);
            } else {
                nearbyBeeInfoPresenter.checkNearbyBees();
            }
        }
    }

    @Override public void showLoadError(String msg) {
        showShortToast(msg);
    }

    @Override public void showLoading(int msgRes) {
        showProgressRes(msgRes);
    }

    @Override public void showCreateSuccess(String msg) {
        showToast(msg);
        // The payment screen receives the price and order id held by the presenter, plus the
        // VISIT_ORDER type. This screen then finishes, so it is removed from the back stack.
        startActivity(new Intent(this, OrderPaymentActivityV1.class)
                .putExtra("price", createOrderPresenter.getCarPrice())
                .putExtra("orderId", createOrderPresenter.getOrderId())
                .putExtra("order_type", OrderType.VISIT_ORDER));
        finish();
    }

    @Override public void showCreateError(String msg) {
        showShortToast(msg);
    }

    @Override public void showCarSelection(String carNumber, String carInfo) {
        updateCarNumber(carNumber, carInfo);
        // The info line takes carInfo as given, even when it is empty, while the plate line falls
        // back to a hint.
        mCarInfoView.setText(carInfo);
    }

    /**
     * With no plate and no car info, the select hint is shown, which the submit check treats as no
     * car. With car info but no plate, msg_no_car_number is shown instead.
     */
    private void updateCarNumber(String carNumber, String carInfo) {
        if (TextUtils.isEmpty(carNumber)) {
            if (TextUtils.isEmpty(carInfo)) {
                carNumber = getString(R.string.hint_select_car_type);
            } else {
                carNumber = getString(R.string.msg_no_car_number);
            }
        }
        mCarNumberView.setText(carNumber);
    }

    @Override
    public void showCarPrice(String price) {
        showServicePrice(price);
    }

    private void showServicePrice(String price) {
        // An empty price is passed to the format as the number 0. ColorPhrase draws the part
        // wrapped in {} in cadmium orange. For example, both "" and "0" display as a zero price.
        mServicePriceView.setText(ColorPhrase.from(getString(R.string.str_service_price, TextUtils.isEmpty(price) ? 0 : price))
                .withSeparator("{}").innerColor(getResources().getColor(R.color.color_cadmium_orange)).format());
    }

    @Override public void showAddress(String address) {
        // An empty address shows the select hint, which openOrderPaymentActivity treats as no
        // address chosen.
        mAdressView.setText(TextUtils.isEmpty(address) ? getString(R.string.str_select_wash_car_address) : address);
    }

    @Override public void showOrderMessage(String orderMessage) {
    }

    @Override public void onTokenInvalid() {
        // The login screen opens on top of this one, and this activity is not finished.
        startActivity(new Intent(this, LoginAndSignInActivity.class));
    }

    @Override public void showNearbyBee(int waitingCount, int totalCount, String message) {
        hideLoading();
        // A positive total count refreshes the bees. Otherwise the bees are cleared and message is
        // shown if it is not empty. Either way the map is then re-centred on the current address.
        if (totalCount > 0) {
            beeMapFragment.refresh();
        } else {
            beeMapFragment.clearMarkers();
            if (!TextUtils.isEmpty(message)) {
                showShortToast(message);
            }
        }
        updateMapLocation();
    }

    private void updateMapLocation() {
        // Guards against a call made before initBeeMap has created the fragment.
        if (null != beeMapFragment) {
            double latitude = createOrderPresenter.getAddress().getLatitudeWithDouble();
            double longitude = createOrderPresenter.getAddress().getLongitudeWithDouble();
            beeMapFragment.showLocation(latitude, longitude);
        }
    }
    @Override public void onNearbyBeesFound() {
        // Bees were found, so the order is created now, passing the str_nothing string to
        // createOrder.
        createOrderPresenter.createOrder(getString(R.string.str_nothing));
    }

    @Override public void showNoBee() {
        showShortToastRes(R.string.msg_is_beyond_the_scope_of_services);
    }

    @Override public void hideLoading() {
        dismissProgress();
    }
}

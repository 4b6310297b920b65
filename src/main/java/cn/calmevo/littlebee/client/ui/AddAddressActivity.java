/*
 * Lets the user pick a point on a Baidu map, name it, and save it as a new address or as changes
 * to an existing one. A tap on the map clears old overlays and reverse-geocodes the point; the
 * reply fills the detail field, sets `location` and drops a centred marker. Edit mode is chosen in
 * onResume when the launch intent has extras, and the presenter callbacks showLocation and
 * showAddressLocation fill the same fields and marker. Submitting checks the detail text,
 * coordinates and name, then passes string coordinates to the presenter that matches the mode.
 * Success callbacks return RESULT_OK and close the screen.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.baidu.map.BDLocationWrapper;
import cn.calmevo.littlebee.client.model.LittleLocation;
import cn.calmevo.littlebee.client.presenter.AddAddressPresenter;
import cn.calmevo.littlebee.client.presenter.ModifyAddressPresenter;
import cn.calmevo.littlebee.client.view.IAddAddressPageView;
import cn.calmevo.littlebee.client.view.IModifyAddressPageView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.obvaren.appcore.utils.ColorPhrase;

public class AddAddressActivity extends NoParentNavActivity implements IAddAddressPageView,IModifyAddressPageView {

    @InjectView(R.id.mp_add_address_mapview)
    MapView mAddressMapView;

    @InjectView(R.id.ed_add_address_detail)
    EditText mAddressDetailView;
    @InjectView(R.id.ed_add_address_name)
    EditText mAddressNameView;

    AddAddressPresenter addPresenter;
    ModifyAddressPresenter modifyPresenter;

    BaiduMap baiduMap;
    /**
     * The map that gets the click listener, markers and camera moves; addMarker skips drawing
     * while it is null.
     */
    BaiduMap map;
    /**
     * Last camera state reported when a pan or zoom finished, so later markers keep the user's
     * zoom level.
     */
    MapStatus mapStatus;
    /**
     * The chosen point, set by a geocode reply or a presenter callback; stays null until then, and
     * submit reads it.
     */
    LittleLocation location;
    /**
     * True when the launch intent had extras; picks the presenter on submit and the progress text
     * in showLoading.
     */
    boolean editing;

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_add_address;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void initViews(Bundle saveInstanceState) {
        super.initViews(saveInstanceState);
        TextView textView = ButterKnife.findById(this,R.id.tv_add_address_hint_text);
        textView.setText(ColorPhrase.from(this,R.string.str_add_address_hint_text)
                .withSeparator("{}")
                .innerColor(getResources().getColor(R.color.color_gossamer_text))
                .format());
        baiduMap = mAddressMapView.getMap();
        map = mAddressMapView.getMap();
        map.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Removes the previous marker so only the newly tapped point is shown.
                map.clear();
                reverseGeocode(latLng);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAddressMapView.onResume();
        // Runs on every resume. In add mode the presenter is rebuilt each time; when editing, the
        // address is loaded from the intent on the first resume only, so a point picked since stays.
        if (getIntent().getExtras() != null) {
            editing = true;
            if (modifyPresenter == null) {
                modifyPresenter = new ModifyAddressPresenter(this,this);
                modifyPresenter.loadAddress(getIntent());
            }
        }else {
            addPresenter = new AddAddressPresenter(this,this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAddressMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAddressMapView.onDestroy();
    }

    @OnClick(R.id.btn_add_address_ok)
    void clickSubmitAddress() {
        String address = mAddressDetailView.getText().toString();
        String addressName = mAddressNameView.getText().toString();
        // No location picked yet counts as an unselected address
        double latitude = location == null ? 0 : location.getLatitude();
        double longitude = location == null ? 0 : location.getLontitude();
        // Any coordinate of exactly 0 is treated as not picked: before any tap, location is null,
        // both values become 0, and the map-selection prompt is shown even if the detail text was
        // typed.
        if (TextUtils.isEmpty(address)|| (latitude == 0) || (longitude == 0)) {
            showShortToastRes(R.string.msg_please_click_map_select_address);
        }else if (TextUtils.isEmpty(addressName)) {
            showShortToastRes(R.string.msg_please_input_address_name);
        }else {
            // In edit mode modifyPresenter was created by onResume, which always runs before a
            // click can happen.
            if (editing) {
                modifyPresenter.modifyAddress(addressName,address,String.valueOf(latitude),String.valueOf(longitude));
            }else {
                addPresenter.addAddress(addressName,address,String.valueOf(latitude),String.valueOf(longitude));
            }
        }
    }

    /**
     * Shows a progress message and starts an asynchronous lookup with a new GeoCoder on every tap.
     * The reply closes the progress, writes the address text, replaces `location`, and places the
     * marker at the tapped point rather than at any point in the reply.
     */
    private void reverseGeocode(final LatLng latLng) {
        showProgressRes(R.string.msg_requesting_location);
        GeoCoder geoCode = GeoCoder.newInstance();
        geoCode.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                dismissProgress();
                setAddressDetail(reverseGeoCodeResult.getAddress());
                location = BDLocationWrapper.fromReverseGeoCodeResult(reverseGeoCodeResult);
                showMarker(latLng);
            }
        });
        geoCode.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    private void setAddressDetail(String address) {
        mAddressDetailView.setText(address);
        // Puts the cursor after the text; for null or empty text it goes to position 0.
        mAddressDetailView.setSelection(TextUtils.isEmpty(address) ? 0 : address.length());
    }

    private void showMarker(LatLng pos) {
        addMarker(pos, R.drawable.icon_geo);
    }

    /**
     * Draws the icon at pos and centres the camera there. Before any camera change has finished,
     * newLatLng keeps the current zoom. After that, the saved zoom is reapplied. The status
     * listener is set again on each call so mapStatus stays current.
     */
    private void addMarker(LatLng pos, int resId) {
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(resId);
        MarkerOptions options = new MarkerOptions()
                .position(pos)
                .perspective(false)
                .icon(bitmap);
        if (map != null) {
            map.addOverlay(options);
            MapStatusUpdate update;
            if (mapStatus == null) {
                update = MapStatusUpdateFactory.newLatLng(pos);
            }else {
                update = MapStatusUpdateFactory.newLatLngZoom(pos,mapStatus.zoom);
            }
            map.setMapStatus(update);
            map.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus) {

                }

                @Override
                public void onMapStatusChange(MapStatus mapStatus) {

                }

                @Override
                public void onMapStatusChangeFinish(MapStatus mapStatus) {
                    AddAddressActivity.this.mapStatus = mapStatus;
                }
            });
        }
    }


    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showAddSuccess(String msg) {
        showShortToast(msg);
        // The result intent holds no extras in add mode; the caller only learns from RESULT_OK
        // that an address was added.
        setResult(RESULT_OK,new Intent(this,MyAddressListActivity.class));
        finish();
    }

    @Override
    public void showAddressError(String message) {
        showShortToast(message);
    }

    @Override
    public void showLocation(String address, double latitude, double longitude) {
        setAddressDetail(address);
        showMarker(new LatLng(latitude,longitude));
        location = new LittleLocation(latitude,longitude,address);
    }

    @Override
    public void onTokenInvalid() {
        // The login screen is opened on top, and this activity is not finished.
        startActivity(new Intent(this,LoginAndSignInActivity.class));
    }

    @Override
    public void showLoading() {
        showProgressRes(editing ? R.string.msg_modifing_address : R.string.msg_adding_address);
    }

    @Override
    public void showModifySuccess(String message) {
        showShortToast(message);
        setResult(RESULT_OK,new Intent(this,
                MyAddressListActivity.class)
                .putExtra("address", modifyPresenter.getAddress()));
        finish();
    }

    @Override
    public void showModifyError(String message) {
        showShortToast(message);
    }

    @Override
    public void showAddressLocation(String addressName, String detail, double latitude, double longitude) {
        // Stores the coordinates first so that submit works without a new tap on the map.
        this.location = new LittleLocation(latitude,longitude,detail);
        setAddressDetail(detail);
        mAddressNameView.setText(addressName);
        showMarker(new LatLng(latitude,longitude));
    }
}

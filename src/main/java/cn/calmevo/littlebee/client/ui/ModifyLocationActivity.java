/*
 * Screen where the user places a location on a Baidu map and confirms an address for it. The
 * picked point is held in location. It starts from DataCenterManager when a location is stored,
 * and each map tap replaces it with the reverse-geocoded result and writes that address into the
 * text field. On OK the point's coordinates are paired with the address text in the field, written
 * back to DataCenterManager and returned to the caller as an Address. The activity's lifecycle
 * methods forward resume, pause and destroy to the MapView.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.baidu.map.BDLocationWrapper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.Address;
import cn.calmevo.littlebee.client.model.LittleLocation;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * Sets the current location by hand: a tap on the map picks the point and fills in its address,
 * which can also be typed. OK stores it as the current location and returns it under "address".
 */
public class ModifyLocationActivity extends LittleBeeActionToolbarActivity {

    @InjectView(R.id.mp_modify_location_mapview)
    MapView mMapView;
    @InjectView(R.id.ed_modify_location_address)
    EditText mAddressView;

    /**
     * The map of mMapView, taken once in initViews and used for markers, centring and taps.
     */
    BaiduMap map;
    /**
     * The picked point; it starts at the current location, when there is one.
     */
    LittleLocation location;

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_modify_location;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_location;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        map = mMapView.getMap();
        DataCenterManager dataCenter = DataCenterManager.getInstance();
        // Without a stored location, location stays null and the field stays empty, so OK is
        // refused until a point is tapped.
        if (dataCenter.hasLocation()) {
            location = new LittleLocation(dataCenter.getLatitude(), dataCenter.getLongitude(), dataCenter.getAddress());
            mAddressView.setText(location.getAddress());
            showMarker(new LatLng(location.getLatitude(), location.getLontitude()));
        }
        map.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Removes the previous marker before the new point is looked up, so only one
                // marker shows at a time.
                map.clear();
                reverseGeocode(latLng);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false leaves POI taps unhandled here.
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView gets each lifecycle step so it pauses, resumes and is released along with
        // the screen.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    private void reverseGeocode(final LatLng latLng) {
        showProgressRes(R.string.msg_requesting_location);
        // A new GeoCoder is made for each tap; the progress dialog shown above stays until its
        // reverse result arrives.
        GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                dismissProgress();
                // The result replaces location and the address text, while the marker is drawn at
                // the tapped point, not at the point in the result.
                location = BDLocationWrapper.fromReverseGeoCodeResult(reverseGeoCodeResult);
                mAddressView.setText(location.getAddress());
                showMarker(latLng);
            }
        });
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    private void showMarker(LatLng pos) {
        map.addOverlay(new MarkerOptions().position(pos).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_geo)));
        map.setMapStatus(MapStatusUpdateFactory.newLatLng(pos));
    }

    @OnClick(R.id.btn_modify_location_ok)
    void clickSubmitLocation() {
        // The field's text is used rather than the geocoded address, so the user may correct the
        // address before OK.
        String address = mAddressView.getText().toString();
        if (location == null || TextUtils.isEmpty(address)) {
            showShortToastRes(R.string.msg_please_select_location);
            return;
        }
        DataCenterManager dataCenter = DataCenterManager.getInstance();
        // The city comes from the stored location, not from the picked point; only the coordinates
        // and the address come from this screen.
        dataCenter.updateLocation(new LittleLocation(location.getLatitude(), location.getLontitude(), address, dataCenter.getCity()));
        // Built from the data center after the update, so it carries the new coordinates in their
        // string form.
        Address result = new Address(dataCenter.getLatitudeString(), dataCenter.getLongitudeString());
        result.setAddress(address);
        setResult(RESULT_OK, new Intent().putExtra(SelectWashCarAddressActivity.ADDRESS_EXTRA, result));
        finish();
    }
}

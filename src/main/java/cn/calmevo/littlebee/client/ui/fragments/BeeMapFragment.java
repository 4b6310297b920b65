/*
 * Map fragment that draws markers from a presenter, shows the user's own position and fills marker
 * info windows. Every constructor creates the presenter once the parent is set up, so mPresenter
 * is non-null from construction on. refresh clears all overlays, locates the current position and
 * then calls the presenter's onResume. putExtras and onMarkerClick work as a pair: a marker saved
 * without an EXT_MESSAGE value gets the current address under locationKey, and its info window
 * shows that address; otherwise the window shows the message in the bee-number format.
 */
package cn.calmevo.littlebee.client.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.presenter.BeeMapPagePresenter;
import cn.calmevo.littlebee.client.view.IBeeMapPageView;

import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.Marker;

/**
 * @descriptor: 封装百度地图相关显示内容
 */
public class BeeMapFragment extends OverlayMapFragment implements IBeeMapPageView {
    /**
     * Bundle key under which the address text is saved for markers that carry no EXT_MESSAGE.
     */
    private static String locationKey = "location";
    private BeeMapPagePresenter mPresenter;

    public BeeMapFragment(){
        super();
        initPresenter();
    }

    @SuppressLint("ValidFragment")
    public BeeMapFragment(double latitude, double longitude) {
        super(latitude, longitude);
        initPresenter();
    }


    @SuppressLint("ValidFragment")
    public BeeMapFragment(double latitude, double longitude, int zoomLevel, boolean zoomControlsEnabled, boolean compassEnabled) {
        super(latitude, longitude, zoomLevel, zoomControlsEnabled, compassEnabled);
        initPresenter();
    }

    @SuppressLint("ValidFragment")
    public BeeMapFragment(BaiduMapOptions options) {
        super(options);
        initPresenter();
    }

    private void initPresenter(){
        mPresenter = new BeeMapPagePresenter(this);
    }

    public void refresh(){
        clearOverlays();
        locateCurrentPosition();
        // Runs after clearOverlays, so anything the presenter draws in response lands on an empty
        // map.
        mPresenter.onResume();
    }

    @Override
    public void showMarker(String content,double latitude, double longitude, @DrawableRes int icon) {
        // set Marker
        addMarker(latitude, longitude, content, icon, null);
    }

    @Override
    protected Bundle putExtras(Bundle bundle) {
        Bundle savedBundle = super.putExtras(bundle);
        // isEmpty treats both null and "" as missing, so the address is stored in either case.
        if (TextUtils.isEmpty(savedBundle.getString(EXT_MESSAGE))) {
            savedBundle.putCharSequence(locationKey, getLocationText());
        }
        return savedBundle;
    }

    private CharSequence getLocationText() {
        return DataCenterManager.getInstance().getAddress();
    }


    @Override
    public void onMarkerClick(Marker marker) {
        if (null != marker.getExtraInfo()) {
            // The number, when present, replaces the stored address as the window text.
            String number = marker.getExtraInfo().getString(EXT_MESSAGE);
            // Example: an EXT_MESSAGE of "12" shows the bee-number format filled with "12"; null
            // or "" falls back to the saved address. Markers with no extra info get no window.
            showInfoWindow(TextUtils.isEmpty(number) ? marker.getExtraInfo().getString(locationKey)
                    : getString(R.string.format_bee_number, number), marker.getPosition(), marker.getExtraInfo());
        }
    }

    public void showLocation(double latitude, double longitude) {
        addMarker(latitude,longitude,null, R.drawable.icon_geo,null);
    }
}

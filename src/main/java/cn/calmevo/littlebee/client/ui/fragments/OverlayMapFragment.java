/*
 * Fragment base class that shows a Baidu map and tracks the markers it adds. Each marker carries a
 * Bundle with its message, its icon resource and any extra data. The map is built in onCreateView
 * from the constructor's options and wrapped in a FrameLayout, which subclasses can reach through
 * getOverlayContainer to draw over the map. A marker tap runs handleMarkerClick, onMarkerClick,
 * showInfoWindow and createInfoWindowView in turn, and a tap on the window runs onInfoWindowClick;
 * subclasses change the behaviour by overriding any of these steps. Subclass setup goes in
 * initViews, which runs from onActivityCreated after the map exists.
 */
package cn.calmevo.littlebee.client.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.calmevo.littlebee.client.data.DataCenterManager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度地图页面：在地图上添加标注，点击标注显示信息窗
 */
public class OverlayMapFragment extends Fragment {

    /**
     * Marker bundle keys: the marker's message and its icon.
     */
    protected static final String EXT_MESSAGE = "ext_message";
    protected static final String EXT_ICON = "ext_iocn";

    /**
     * Zoom used by the constructor that takes only two coordinates.
     */
    private static final int DEFAULT_ZOOM_LEVEL = 15;
    /**
     * Vertical offset of the info window from the marker's point; a negative value lifts it above
     * the point.
     */
    private static final int INFO_WINDOW_Y_OFFSET = -48;

    private BaiduMapOptions options;
    private FrameLayout overlayContainer;
    private MapView mapView;
    private BaiduMap baiduMap;
    /**
     * Holds only markers added through addMarker; clearMarkers removes these one by one, while
     * clearOverlays clears the whole map.
     */
    private List<Marker> markers = new ArrayList<Marker>();

    /**
     * Android recreates fragments through this constructor, so options passed to the others apply
     * only to instances made in code; a recreated fragment shows the map with default options.
     */
    public OverlayMapFragment() {
        this(new BaiduMapOptions());
    }

    @SuppressLint("ValidFragment")
    public OverlayMapFragment(double latitude, double longitude) {
        this(latitude, longitude, DEFAULT_ZOOM_LEVEL, true, true);
    }

    @SuppressLint("ValidFragment")
    public OverlayMapFragment(double latitude, double longitude, int zoomLevel, boolean zoomControlsEnabled, boolean compassEnabled) {
        // Example: new OverlayMapFragment(lat, lng) centres on that point at zoom 15 with zoom
        // controls and compass on.
        this(new BaiduMapOptions()
                .mapStatus(new MapStatus.Builder().target(new LatLng(latitude, longitude)).zoom(zoomLevel).build())
                .zoomControlsEnabled(zoomControlsEnabled)
                .compassEnabled(compassEnabled));
    }

    @SuppressLint("ValidFragment")
    public OverlayMapFragment(BaiduMapOptions options) {
        this.options = options;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        overlayContainer = new FrameLayout(getActivity());
        // Built from options here, so every view recreation starts from the same map status and
        // controls.
        mapView = new MapView(getActivity(), options);
        overlayContainer.addView(mapView);
        baiduMap = mapView.getMap();
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                handleMarkerClick(marker);
                // Returning true marks the tap as consumed, so the map does no default marker
                // handling of its own.
                return true;
            }
        });
        return overlayContainer;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews(savedInstanceState);
    }

    /**
     * Empty hook for subclasses; the map and the container exist by the time it runs.
     */
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The tracked markers belong to the map that is being destroyed, so the list is emptied
        // with it and a new view starts with no tracked markers.
        markers.clear();
        mapView.onDestroy();
    }

    public ViewGroup getOverlayContainer() {
        return overlayContainer;
    }

    /**
     * Adds a marker whose bundle carries the message and the icon.
     */
    public void addMarker(double latitude, double longitude, String message, @DrawableRes int icon, Bundle extInfo) {
        // A caller's bundle is filled in place: its message and icon keys are overwritten and the
        // same object ends up on the marker.
        Bundle bundle = extInfo == null ? new Bundle() : extInfo;
        bundle.putString(EXT_MESSAGE, message);
        bundle.putInt(EXT_ICON, icon);
        addMarker(latitude, longitude, bundle);
    }

    /**
     * Adds a marker drawn with the bundle's "ext_iocn" icon; the bundle goes through putExtras.
     */
    public void addMarker(double latitude, double longitude, Bundle extInfo) {
        // putExtras may add or replace data; the icon is read from what it returns, so EXT_ICON
        // must still be in that bundle.
        Bundle bundle = putExtras(extInfo);
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .perspective(false)
                .icon(BitmapDescriptorFactory.fromResource(bundle.getInt(EXT_ICON)))
                .extraInfo(bundle);
        // addOverlay returns an Overlay, which for MarkerOptions is a Marker; it is kept so
        // clearMarkers can remove it.
        markers.add((Marker) baiduMap.addOverlay(markerOptions));
    }

    /**
     * The extras a new marker keeps; subclasses add their own.
     */
    protected Bundle putExtras(Bundle bundle) {
        return bundle == null ? new Bundle() : bundle;
    }

    /**
     * Removes every marker and the info window, keeping the map where it is.
     */
    public void clearMarkers() {
        // Each tracked marker is removed from the map before the list is emptied; overlays not
        // added through addMarker stay.
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        baiduMap.hideInfoWindow();
    }

    public void clearOverlays() {
        // Clears the map itself as well, so every overlay goes, not only the tracked markers.
        markers.clear();
        baiduMap.clear();
    }

    /**
     * Centres the map on the user's last known position; without one the map stays where it is.
     */
    public void locateCurrentPosition() {
        DataCenterManager manager = DataCenterManager.getInstance();
        if (manager.hasLocation()) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(manager.getLatitude(), manager.getLongitude())));
        }
    }

    /**
     * An extra step before onMarkerClick, so subclasses can intercept a tap without replacing the
     * default info window.
     */
    protected void handleMarkerClick(Marker marker) {
        onMarkerClick(marker);
    }

    public void onMarkerClick(Marker marker) {
        // The message and the whole extra bundle come from the marker's extras, set when the
        // marker was added.
        showInfoWindow(marker.getExtraInfo().getString(EXT_MESSAGE), marker.getPosition(), marker.getExtraInfo());
    }

    /**
     * Shows the view from createInfoWindowView above the point; a tap on it goes to onInfoWindowClick.
     */
    public void showInfoWindow(String overlayTitle, LatLng position, final Bundle extInfo) {
        // The icon handed to createInfoWindowView comes from the bundle, the same one the marker
        // was drawn with.
        View view = createInfoWindowView(overlayTitle, extInfo.getInt(EXT_ICON), extInfo);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInfoWindowClick(extInfo);
            }
        });
        baiduMap.showInfoWindow(new InfoWindow(view, position, INFO_WINDOW_Y_OFFSET));
    }

    /**
     * The default window is a plain TextView with the title; the icon and the bundle are left for
     * subclasses to use.
     */
    protected View createInfoWindowView(String overlayTitle, @DrawableRes int overlayIcon, @NonNull Bundle extInfo) {
        TextView view = new TextView(getActivity());
        view.setText(overlayTitle);
        return view;
    }

    protected void onInfoWindowClick(Bundle extInfo) {
        // The default action only closes the window.
        baiduMap.hideInfoWindow();
    }
}

/*
 * Wraps the Baidu location client so a caller gets each fix through
 * RequestLocationResponseListener. startLocation replaces any earlier client with a new one that
 * uses GPS, full addresses, bd09ll coordinates and the helper's scan interval. The inner listener
 * sorts each fix into success or failure. stopLocation halts the client but keeps it, so
 * requestLocation can restart it and ask for another fix.
 */
package com.obvaren.appcore.baidu.map;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class BDLocationHelper {

	private Context context;
	private LocationClient locationClient = null;
	private RequestLocationResponseListener listener;
	// 自动扫描间隔时间
	private int scanInterval = 0;

	/**
	 * GPS, network and cache fixes count as success and every other type as failure; a null
	 * location triggers neither callback.
	 */
	public class MyLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location != null) {
				int locType = location.getLocType();
				if (locType == BDLocation.TypeGpsLocation
						|| locType == BDLocation.TypeNetWorkLocation
						|| locType == BDLocation.TypeCacheLocation) {
					listener.onLocationReceived(location);
				} else {
					listener.onLocationFailed();
				}
			}
		}

		public void onLocationSuccess(BDLocation location) {

		}

	}

	/**
	 * @param scanInterval
	 *            自动定位时间间隔
	 */
	public BDLocationHelper(Context context, int scanInterval) {
		super();
		this.context = context;
		this.scanInterval = scanInterval;
	}

	/**
	 * 定位间隔为2分钟
	 */
	public BDLocationHelper(Context context) {
		// 2 * 60 * 1000 = 120000 milliseconds between automatic fixes.
		this(context, 2 * 60 * 1000);
	}

	/**
	 * 启动定位
	 *
	 * @param listener
	 *            定位结果返回监听
	 */
	public void startLocation(RequestLocationResponseListener listener) {
		// Each call stops the client it built before and builds a new one, and the listener set
		// here receives every later result.
		if (listener == null)
			throw new NullPointerException("listener is null");
		this.listener = listener;
		stopLocation();
		locationClient = new LocationClient(context);
		locationClient.registerLocationListener(new MyLocationListener());
		setLocationOption();
		locationClient.start();
	}

	private void setLocationOption() {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setAddrType("all");
		option.setCoorType("bd09ll");
		option.setScanSpan(scanInterval);
		locationClient.setLocOption(option);
	}

	/**
	 * 第一次调用需要传入listener
	 */
	public void requestLocation(RequestLocationResponseListener listener) {
		if (locationClient == null) {
			// Only this branch uses the argument; once a client exists, the listener passed here
			// is ignored and the one given to startLocation keeps receiving results.
			startLocation(listener);
		} else if (!locationClient.isStarted()) {
			locationClient.start();
		}
		// Asks the running client for one more fix on top of its scheduled scans.
		locationClient.requestLocation();
	}

	/**
	 * 终止定位
	 */
	public void stopLocation() {
		if (locationClient != null) {
			locationClient.stop();
		}
	}
}

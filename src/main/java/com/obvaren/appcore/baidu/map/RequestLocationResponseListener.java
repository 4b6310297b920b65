/*
 * Callback pair through which each location fix or failure is reported.
 */
package com.obvaren.appcore.baidu.map;

import com.baidu.location.BDLocation;

public interface RequestLocationResponseListener {

	/**
	 * 请求定位成功后回调此方法
	 */
	void onLocationReceived(BDLocation location);

	/**
	 * 请求定位失败后回调此方法
	 */
	void onLocationFailed();
}

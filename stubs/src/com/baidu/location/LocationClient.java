// Stand-in for the Baidu location SDK, which no registry serves: a device that reports the position set by setDeviceLocation.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final double DEFAULT_LATITUDE = 39.915;
    private static final double DEFAULT_LONGITUDE = 116.404;
    private static final String DEFAULT_CITY = "北京市";
    private static final String DEFAULT_ADDRESS = "北京市东城区";

    private static double deviceLatitude = DEFAULT_LATITUDE;
    private static double deviceLongitude = DEFAULT_LONGITUDE;
    private static String deviceCity = DEFAULT_CITY;
    private static String deviceAddress = DEFAULT_ADDRESS;
    private static boolean failNextFix;

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    /** Test setting: the position every later fix reports. */
    public static synchronized void setDeviceLocation(double latitude, double longitude, String city, String address) {
        deviceLatitude = latitude;
        deviceLongitude = longitude;
        deviceCity = city;
        deviceAddress = address;
    }

    /** Test setting: the next fix reports TypeServerError and no position; later fixes report the position again. */
    public static synchronized void failNextFix() {
        failNextFix = true;
    }

    /** Test setting: back to the default position in 北京市 (39.915, 116.404). */
    public static synchronized void resetDeviceLocation() {
        setDeviceLocation(DEFAULT_LATITUDE, DEFAULT_LONGITUDE, DEFAULT_CITY, DEFAULT_ADDRESS);
        failNextFix = false;
    }

    /** The city of the device position; the reverse geocoder stand-in names it too. */
    public static synchronized String getDeviceCity() {
        return deviceCity;
    }

    private static synchronized BDLocation nextFix() {
        if (failNextFix) {
            failNextFix = false;
            return new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, null, null, BDLocation.TypeServerError);
        }
        return new BDLocation(deviceLatitude, deviceLongitude, deviceCity, deviceAddress, BDLocation.TypeGpsLocation);
    }

    /**
     * The option is kept but never read, so settings such as a scan span change nothing here; the
     * real client locates by them.
     */
    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * Only sets the flag: nothing is reported until requestLocation, while the real client starts
     * its location service here.
     */
    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /** Reports one fix to the registered listeners on the main thread, unless the client is stopped before it arrives. */
    public void requestLocation() {
        if (!started) {
            return;
        }
        final BDLocation location = nextFix();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}

// Stand-in for the Baidu location SDK, which no registry serves: one location fix as LocationClient reports it.
package com.baidu.location;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCacheLocation = 65;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final double latitude;
    private final double longitude;
    private final String city;
    private final String addrStr;
    private final int locType;

    /**
     * Every field is fixed by this constructor, whereas the Baidu SDK's BDLocation is filled in
     * through setters such as setLatitude.
     */
    public BDLocation(double latitude, double longitude, String city, String addrStr, int locType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.addrStr = addrStr;
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public int getLocType() {
        return locType;
    }
}

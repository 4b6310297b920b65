/*
 * Converts Baidu's two kinds of answer, a location fix and a reverse geocode result, into the
 * app's LittleLocation. The fix supplies coordinates, address and city, while the geocode result
 * supplies only its point and address, so its city stays null.
 */
package cn.calmevo.littlebee.client.baidu.map;

import cn.calmevo.littlebee.client.model.LittleLocation;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * Turns the Baidu location and geocode answers into the app's LittleLocation.
 */
public class BDLocationWrapper {

    public static LittleLocation fromBDLocation(BDLocation location) {
        return new LittleLocation(location.getLatitude(), location.getLongitude(), location.getAddrStr(), location.getCity());
    }

    public static LittleLocation fromReverseGeoCodeResult(ReverseGeoCodeResult result) {
        LatLng point = result.getLocation();
        return new LittleLocation(point.latitude, point.longitude, result.getAddress());
    }
}

// Stand-in for the Baidu map SDK, which no registry serves: the settings a MapView starts with.
package com.baidu.mapapi.map;

public class BaiduMapOptions {

    MapStatus mapStatus;
    /**
     * Unread here; the real map shows or hides these controls.
     */
    boolean zoomControlsEnabled = true;
    boolean compassEnabled = true;

    public BaiduMapOptions mapStatus(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
        return this;
    }

    public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
        return this;
    }

    public BaiduMapOptions compassEnabled(boolean enabled) {
        this.compassEnabled = enabled;
        return this;
    }
}

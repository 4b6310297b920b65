/*
 * A washer position read through Gson for map markers. Unlike Address, its coordinates arrive as
 * numbers and need no parsing.
 */
package cn.calmevo.littlebee.client.model;

import cn.calmevo.littlebee.client.R;

import com.google.gson.annotations.Expose;

/**
 * A washer ("little bee") shown on the map.
 */
public class LittleBee {

    @Expose
    private String id;
    @Expose
    private double latitude;
    @Expose
    private double longitude;

    public String getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Map marker drawable. The app has one marker drawable, so every bee shows it.
     */
    public int getStateIcon() {
        return R.drawable.icon_geo;
    }
}

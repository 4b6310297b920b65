/*
 * Immutable holder that carries a point from BDLocationWrapper into
 * DataCenterManager.updateLocation. The three-argument constructor leaves city null.
 */
package cn.calmevo.littlebee.client.model;

/**
 * A located point with its address text and, when known, its city.
 */
public class LittleLocation {

    private double latitude;
    private double longitude;
    private String address;
    private String city;

    public LittleLocation(double latitude, double longitude, String address) {
        this(latitude, longitude, address, null);
    }

    public LittleLocation(double latitude, double longitude, String address, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Spelled getLontitude; it returns the longitude.
     */
    public double getLontitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }
}

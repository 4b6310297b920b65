/*
 * Carries one service address between the server's JSON, read by Gson through its Expose fields,
 * and Android screens, which pass it as a Parcelable. Coordinates stay strings, and the WithDouble
 * getters parse them when a number is needed. The Parcel constructor must read the fields in the
 * order writeToParcel writes them.
 */
package cn.calmevo.littlebee.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;

/**
 * A member's service address. Coordinates are kept as the strings the server sends.
 */
public class Address implements Parcelable {

    /**
     * There is no setter for id, so only parsing or a Parcel sets it; an Address built in code has
     * a null id.
     */
    @Expose
    private String id;
    @Expose
    private String title;
    @Expose
    private String address;
    @Expose
    private String latitude;
    @Expose
    private String longitude;

    public Address() {
    }

    /**
     * Builds an address from a bare point; id, title and address remain null.
     */
    public Address(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * An empty latitude reads as 0; a non-numeric one makes Double.valueOf throw.
     */
    public double getLatitudeWithDouble() {
        return TextUtils.isEmpty(latitude) ? 0 : Double.valueOf(latitude);
    }

    public double getLongitudeWithDouble() {
        // Same rule as for latitude: null or "" gives 0, and "120.5" gives 120.5.
        return TextUtils.isEmpty(longitude) ? 0 : Double.valueOf(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, title, address, latitude, longitude must match the reads in
        // Address(Parcel); changing one side alone shifts every field.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.address);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
    }

    protected Address(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.address = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}

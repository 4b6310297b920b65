/*
 * Holds one car colour, its name and an icon read from the JSON key "img". It travels between
 * Android components as a Parcelable through CREATOR and the package-private Parcel constructor.
 */
package cn.calmevo.littlebee.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarColor implements Parcelable {

    @Expose
    private String name;

    @Expose
    @SerializedName("img")
    private String colorIcon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColorIcon() {
        return colorIcon;
    }

    public void setColorIcon(String colorIcon) {
        this.colorIcon = colorIcon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.colorIcon);
    }

    public CarColor() {
    }

    CarColor(Parcel in) {
        this.name = in.readString();
        this.colorIcon = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild CarColor objects and arrays from a
     * Parcel.
     */
    public static final Creator<CarColor> CREATOR = new Creator<CarColor>() {
        @Override
        public CarColor createFromParcel(Parcel source) {
            return new CarColor(source);
        }

        @Override
        public CarColor[] newArray(int size) {
            return new CarColor[size];
        }
    };
}

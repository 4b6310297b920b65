/*
 * Parcelable record of one service item of a store, read from JSON and passed between screens; all
 * four values, price included, stay strings exactly as the server sent them.
 */
package cn.calmevo.littlebee.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * One priced service of a store, for one car type.
 */
public class StoreServiceItem implements Parcelable {

    @Expose
    private String itemId;
    /**
     * Service name.
     */
    @Expose
    private String temName;
    @Expose
    private String carTypeId;
    @Expose
    private String price;

    public String getItemId() {
        return itemId;
    }

    public String getTemName() {
        return temName;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four strings in a fixed order that StoreServiceItem(Parcel) reads back; a new
     * field must be added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemId);
        dest.writeString(this.temName);
        dest.writeString(this.carTypeId);
        dest.writeString(this.price);
    }

    /**
     * Gson needs a no-argument constructor to create the item before filling the exposed fields.
     */
    public StoreServiceItem() {
    }

    protected StoreServiceItem(Parcel in) {
        this.itemId = in.readString();
        this.temName = in.readString();
        this.carTypeId = in.readString();
        this.price = in.readString();
    }

    /**
     * Android finds this field by its name CREATOR when unparcelling.
     */
    public static final Creator<StoreServiceItem> CREATOR = new Creator<StoreServiceItem>() {
        @Override
        public StoreServiceItem createFromParcel(Parcel source) {
            return new StoreServiceItem(source);
        }

        @Override
        public StoreServiceItem[] newArray(int size) {
            return new StoreServiceItem[size];
        }
    };
}

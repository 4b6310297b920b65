/*
 * Holds the paths of the four images taken before a wash: back, front, left and right. Gson fills
 * them from JSON, and Parcelable lets instances pass between Android components.
 */
package cn.calmevo.littlebee.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class WashBeforeImgList implements Parcelable {

    @Expose
    String beforeBackImg;
    @Expose
    String beforeFrontImg;
    @Expose
    String beforeLeftImg;
    @Expose
    String beforeRightImg;

    public String getBeforeBackImg() {
        return beforeBackImg;
    }

    public String getBeforeFrontImg() {
        return beforeFrontImg;
    }

    public String getBeforeLeftImg() {
        return beforeLeftImg;
    }

    public String getBeforeRightImg() {
        return beforeRightImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is back, front, left, right, which differs from WashAfterImgList. The
        // Parcel constructor below must mirror this order exactly.
        dest.writeString(this.beforeBackImg);
        dest.writeString(this.beforeFrontImg);
        dest.writeString(this.beforeLeftImg);
        dest.writeString(this.beforeRightImg);
    }

    public WashBeforeImgList() {
    }

    /**
     * This constructor is package-private and is used by CREATOR. It reads the strings back in
     * writeToParcel's order.
     */
    WashBeforeImgList(Parcel in) {
        this.beforeBackImg = in.readString();
        this.beforeFrontImg = in.readString();
        this.beforeLeftImg = in.readString();
        this.beforeRightImg = in.readString();
    }

    public static final Parcelable.Creator<WashBeforeImgList> CREATOR = new Parcelable.Creator<WashBeforeImgList>() {
        @Override
        public WashBeforeImgList createFromParcel(Parcel source) {
            return new WashBeforeImgList(source);
        }

        @Override
        public WashBeforeImgList[] newArray(int size) {
            return new WashBeforeImgList[size];
        }
    };

}

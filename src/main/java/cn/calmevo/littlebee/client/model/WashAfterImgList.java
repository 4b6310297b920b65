/*
 * Holds the paths of the four images taken after a wash: back, right, front and left. Gson fills
 * them from JSON, and Parcelable lets instances pass between Android components.
 */
package cn.calmevo.littlebee.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class WashAfterImgList implements Parcelable {

    @Expose
    String afterBackImg;
    @Expose
    String afterRightImg;
    @Expose
    String afterFrontImg;
    @Expose
    String afterLeftImg;

    public String getAfterBackImg() {
        return afterBackImg;
    }

    public String getAfterRightImg() {
        return afterRightImg;
    }

    public String getAfterFrontImg() {
        return afterFrontImg;
    }

    public String getAfterLeftImg() {
        return afterLeftImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings are written in the order back, right, front, left. The Parcel constructor
        // must read them in exactly this order, or the values land in the wrong fields.
        dest.writeString(this.afterBackImg);
        dest.writeString(this.afterRightImg);
        dest.writeString(this.afterFrontImg);
        dest.writeString(this.afterLeftImg);
    }

    public WashAfterImgList() {
    }

    /**
     * This constructor is package-private and is reached through CREATOR. It reads the strings in
     * the same order writeToParcel wrote them.
     */
    WashAfterImgList(Parcel in) {
        this.afterBackImg = in.readString();
        this.afterRightImg = in.readString();
        this.afterFrontImg = in.readString();
        this.afterLeftImg = in.readString();
    }

    public static final Parcelable.Creator<WashAfterImgList> CREATOR = new Parcelable.Creator<WashAfterImgList>() {
        @Override
        public WashAfterImgList createFromParcel(Parcel source) {
            return new WashAfterImgList(source);
        }

        @Override
        public WashAfterImgList[] newArray(int size) {
            return new WashAfterImgList[size];
        }
    };

}

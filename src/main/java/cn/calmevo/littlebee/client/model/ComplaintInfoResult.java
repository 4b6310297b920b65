/*
 * Holds a complaint's reason and an image string that may pack several URLs separated by "<". The
 * getComplainImgUrl methods split that string on first use through findImageURLByIndex, cache the
 * pieces in imageUrlArray and pick one by position. The object, cache included, travels as a
 * Parcelable.
 */
package cn.calmevo.littlebee.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;

public class ComplaintInfoResult  implements Parcelable {

    @Expose
    private String reason;
    @Expose
    private String imgUrl;
    private String[] imageUrlArray;

    public String getReason() {
        return reason;
    }

    @Nullable
    public String[] splitComplainImgUrl() {
        return isNeedSplitComplaintImgUrl() ? imgUrl.split("<") : null;
    }

    /**
     * 是否需要分割
     *
     * @return 是否需要分割
     */
    private boolean isNeedSplitComplaintImgUrl() {
        // A "<" at position 0 does not count, so the string is split only when a separator follows
        // at least one character.
        return !TextUtils.isEmpty(imgUrl) && imgUrl.indexOf("<") > 0;
    }

    /**
     * 获取申述图片1
     *
     * @return 图片地址
     */
    public String getComplainImgUrl1() {
        // With no separator, the whole imgUrl is the first image and the other three getters
        // return "".
        return isNeedSplitComplaintImgUrl() ? findImageURLByIndex(0) : imgUrl;
    }

    /**
     * 获取申述图片2
     *
     * @return 图片地址
     */
    public String getComplainImgUrl2() {
        return isNeedSplitComplaintImgUrl() ? findImageURLByIndex(1) : "";
    }

    /**
     * 获取申述图片3
     *
     * @return 图片地址
     */
    public String getComplainImgUrl3() {
        return isNeedSplitComplaintImgUrl() ? findImageURLByIndex(2) : "";
    }

    /**
     * 获取申述图片4
     *
     * @return 图片地址
     */
    public String getComplainImgUrl4() {
        return isNeedSplitComplaintImgUrl() ? findImageURLByIndex(3) : "";
    }

    private String findImageURLByIndex(int index) {
        // Reuses the cached pieces once split, e.g. "x.png<y.png<z.png" gives "z.png" for index 2
        // and "" for index 3.
        if (checkURLArrayIsEmpty(imageUrlArray)) {
            imageUrlArray = splitComplainImgUrl();
        }
        return imageUrlArray != null && imageUrlArray.length > index ? imageUrlArray[index] : "";
    }

    /**
     * 地址数组是否为空
     *
     * @param urlArray 地址数组
     * @return 是否为空
     */
    private boolean checkURLArrayIsEmpty(String[] urlArray) {
        return urlArray == null || urlArray.length == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reason);
        dest.writeString(this.imgUrl);
        dest.writeStringArray(this.imageUrlArray);
    }

    public ComplaintInfoResult() {
    }

    ComplaintInfoResult(Parcel in) {
        this.reason = in.readString();
        this.imgUrl = in.readString();
        this.imageUrlArray = in.createStringArray();
    }

    public static final Creator<ComplaintInfoResult> CREATOR = new Creator<ComplaintInfoResult>() {
        @Override
        public ComplaintInfoResult createFromParcel(Parcel source) {
            return new ComplaintInfoResult(source);
        }

        @Override
        public ComplaintInfoResult[] newArray(int size) {
            return new ComplaintInfoResult[size];
        }
    };

    /**
     * True for any non-empty imgUrl, even one holding a single URL with no separator.
     */
    public boolean isExistComplaintImage(){
        return !TextUtils.isEmpty(imgUrl);
    }
}

/*
 * Holds a comment's text, three scores as strings, and one image string that may pack several URLs
 * separated by "<". The four getCommentImg methods test for a separator. When one is present,
 * findImageURLByIndex splits the string once, caches the pieces in imageUrlArray and returns the
 * piece at the requested position, or "". The object is Parcelable, and the cached array travels
 * with it.
 */
package cn.calmevo.littlebee.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentInfoResult  implements Parcelable {

    @Expose
    private String comment;
    @Expose
    private String speedScore;
    @Expose
    private String qualityScore;
    @Expose
    private String attitudeScore;
    private String[] imageUrlArray;
    @Expose
    @SerializedName("imgUrl")
    private String commentUrl;

    public String getComment() {
        return comment;
    }

    public String getSpeedScore() {
        return speedScore;
    }

    public String getQualityScore() {
        return qualityScore;
    }

    public String getAttitudeScore() {
        return attitudeScore;
    }

    /**
     * Adds the scores that are not null or empty, e.g. "4", "5" and "" give "9"; a non-numeric
     * score throws NumberFormatException.
     */
    public String getTotleScore(){
        int totleScore = 0;
        if(!TextUtils.isEmpty(speedScore)) {
            totleScore += Integer.valueOf(speedScore);
        }
        if(!TextUtils.isEmpty(qualityScore)) {
            totleScore += Integer.valueOf(qualityScore);
        }
        if(!TextUtils.isEmpty(attitudeScore)) {
            totleScore += Integer.valueOf(attitudeScore);
        }
        return String.valueOf(totleScore);
    }

    @Nullable
    public String[] splitCommentImgUrl() {
        // Returns null unless a separator is present, so callers must handle null.
        return isNeedSplitCommetImgUrl() ? commentUrl.split("<") : null;
    }

    /**
     * 确认是否需要分割图片地址
     *
     * @return 是否需要分割
     */
    private boolean isNeedSplitCommetImgUrl() {
        // Only a "<" after the first character counts, so a string starting with "<" is treated as
        // one URL.
        return !TextUtils.isEmpty(commentUrl) && commentUrl.indexOf("<") > 0;
    }

    /**
     * 获取评价图片URL 1
     * @return 图片地址
     */
    public String getCommentImg1() {
        // Without a separator the whole string is the first image, e.g. "a.jpg" gives "a.jpg" here
        // and "" from the other three getters.
        return isNeedSplitCommetImgUrl() ? findImageURLByIndex(0) : commentUrl;
    }

    /**
     * 获取评价图片URL 2
     * @return 图片地址
     */
    public String getCommentImg2() {
        return isNeedSplitCommetImgUrl() ? findImageURLByIndex(1) : "";
    }

    /**
     * 获取评价图片URL 3
     * @return 图片地址
     */
    public String getCommentImg3() {
        return isNeedSplitCommetImgUrl() ? findImageURLByIndex(2) : "";
    }

    /**
     * 获取评价图片URL 4
     * @return 图片地址
     */
    public String getCommentImg4() {
        return isNeedSplitCommetImgUrl() ? findImageURLByIndex(3) : "";
    }

    private String findImageURLByIndex(int index) {
        // Splits only when the cache is null or empty. For example, "a.jpg<b.jpg" caches two
        // entries, so index 1 gives "b.jpg" and indices 2 and 3 give "".
        if (checkURLArrayIsEmpty(imageUrlArray)) {
            imageUrlArray = splitCommentImgUrl();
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
        dest.writeString(this.comment);
        dest.writeString(this.speedScore);
        dest.writeString(this.qualityScore);
        dest.writeString(this.attitudeScore);
        dest.writeStringArray(this.imageUrlArray);
        dest.writeString(this.commentUrl);
    }

    public CommentInfoResult() {
    }

    CommentInfoResult(Parcel in) {
        this.comment = in.readString();
        this.speedScore = in.readString();
        this.qualityScore = in.readString();
        this.attitudeScore = in.readString();
        this.imageUrlArray = in.createStringArray();
        this.commentUrl = in.readString();
    }

    public static final Creator<CommentInfoResult> CREATOR = new Creator<CommentInfoResult>() {
        @Override
        public CommentInfoResult createFromParcel(Parcel source) {
            return new CommentInfoResult(source);
        }

        @Override
        public CommentInfoResult[] newArray(int size) {
            return new CommentInfoResult[size];
        }
    };

    public boolean isExistCommentPhoto(){
        return !TextUtils.isEmpty(commentUrl);
    }

}

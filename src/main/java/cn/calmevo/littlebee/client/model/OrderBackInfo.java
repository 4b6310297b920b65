/*
 * Holds one order complaint record. User, order and reason come from JSON through @Expose, while
 * id, image, reply and the two times carry no @Expose. It is Serializable, and also has Parcel
 * writing and reading code plus a CREATOR that rebuild it field by field.
 */
package cn.calmevo.littlebee.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class OrderBackInfo implements Serializable {

    @Expose
    private String userId;
    @Expose
    private String orderId;
    @Expose
    private String reason;
    private String id;
    private String imgUrl;
    private String reply;
    private String createTime;
    private String replyTime;

    public String getUserId() {
        return userId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getReason() {
        return reason;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getReply() {
        return reply;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes all eight fields in a fixed order that the Parcel constructor reads back one for one;
     * a new field must go at the same position in both.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.orderId);
        dest.writeString(this.reason);
        dest.writeString(this.id);
        dest.writeString(this.imgUrl);
        dest.writeString(this.reply);
        dest.writeString(this.createTime);
        dest.writeString(this.replyTime);
    }

    public OrderBackInfo() {
    }

    OrderBackInfo(Parcel in) {
        this.userId = in.readString();
        this.orderId = in.readString();
        this.reason = in.readString();
        this.id = in.readString();
        this.imgUrl = in.readString();
        this.reply = in.readString();
        this.createTime = in.readString();
        this.replyTime = in.readString();
    }

    /**
     * Rebuilds instances from a Parcel through the package-private constructor, and makes arrays
     * of the requested size.
     */
    public static final Parcelable.Creator<OrderBackInfo> CREATOR = new Parcelable.Creator<OrderBackInfo>() {
        public OrderBackInfo createFromParcel(Parcel source) {
            return new OrderBackInfo(source);
        }

        public OrderBackInfo[] newArray(int size) {
            return new OrderBackInfo[size];
        }
    };
}

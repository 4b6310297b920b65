/*
 * Parcelable order model that Gson fills from the server's JSON and that screens pass to each
 * other through a Parcel. Status checks compare the orderStatus and complaintStatus codes against
 * OrderStatus constants. The many display getters read through the nested comment, complaint,
 * back-order and photo objects and check each for null first, so a screen can bind them without
 * its own checks. Photo paths go through getAbsoluteImageURL before they are returned. Wash times
 * arrive as second counts in strings and become Date objects only when asked for.
 */
package cn.calmevo.littlebee.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * 上门服务的订单模型. Comment, complaint, refund and wash photos come as nested objects; every
 * getter that reads one of them gives "" (or false) while it is missing. Image getters return
 * absolute URLs.
 */
public class Order extends BaseOrder implements Parcelable {

    @Expose
    private String orderPrice;
    @Expose
    private String address;
    @Expose
    private String orderRemark;
    /**
     * OrderPayStatus code.
     */
    @Expose
    private int payStatus;
    /**
     * OrderStatus code 7 to 10.
     */
    @Expose
    private int backOrderStatus;
    /**
     * OrderStatus code 11 to 13.
     */
    @Expose
    private int complaintStatus;
    @Expose
    private String littleBeeId;
    /**
     * Wash start and end times in seconds.
     */
    @Expose
    private String washBegin;
    @Expose
    private String washEnd;
    /**
     * The JSON key is carInfo, so the field name can change freely but the annotation value must
     * match the server.
     */
    @Expose
    @SerializedName("carInfo")
    private Car car;
    @Expose
    private CommentInfoResult commentInfo;
    @Expose
    private ComplaintInfoResult complaintInfo;
    @Expose
    private WashBeforeImgList washBeforeImgList;
    @Expose
    private WashAfterImgList washAfterImgList;
    @Expose
    private OrderBackInfo orderBackInfo;

    /**
     * Gson uses this constructor, so any int key missing from the JSON leaves its field at 0.
     */
    public Order() {
    }

    @Override
    public String getStatusName() {
        return OrderStatus.getOrderStatusName(orderStatus);
    }

    /**
     * An order can be cancelled until the wash has started.
     */
    @Override
    public boolean isCancelOrder() {
        // Relies on status codes being ordered: every code below CODE_STATUS_START counts as
        // cancellable.
        return orderStatus < OrderStatus.CODE_STATUS_START;
    }

    @Override
    public boolean isCommented() {
        return orderStatus == OrderStatus.CODE_STATUS_COMMENTED;
    }

    @Override
    public boolean isComplainted() {
        // Only the two complaint codes count; the 0 left when the server omits complaintStatus
        // gives false.
        return complaintStatus == OrderStatus.CODE_STATUS_COMPLAINT_UNPROCESS
                || complaintStatus == OrderStatus.CODE_STATUS_COMPLAINT_PROCESSED;
    }

    /**
     * Finished and not yet commented.
     */
    @Override
    public boolean isFinished() {
        return orderStatus == OrderStatus.CODE_STATUS_FINISH;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getAddress() {
        return address;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getBackOrderStatus() {
        return backOrderStatus;
    }

    public int getComplaintStatus() {
        return complaintStatus;
    }

    public String getLittleBeeId() {
        return littleBeeId;
    }

    public Car getCar() {
        return car;
    }

    /**
     * Null while the time is not set.
     */
    public Date getWashBeginWithDate() {
        // The string holds seconds and Date wants milliseconds, so it is multiplied by 1000: "90"
        // becomes 90000 ms after the epoch. Text that is not a number makes Long.valueOf throw
        // NumberFormatException.
        return TextUtils.isEmpty(washBegin) ? null : new Date(Long.valueOf(washBegin) * 1000);
    }

    /**
     * Same conversion as getWashBeginWithDate; null when washEnd is null or empty.
     */
    public Date getWashEndWithDate() {
        return TextUtils.isEmpty(washEnd) ? null : new Date(Long.valueOf(washEnd) * 1000);
    }

    /**
     * Falls back to "" when the server sent no orderBackInfo object.
     */
    public String getBackOrderCaseContent() {
        return orderBackInfo != null ? orderBackInfo.getReason() : "";
    }

    /**
     * All the comment getters below share this null check, so an order without commentInfo shows
     * empty text instead of failing.
     */
    public String getComment() {
        return commentInfo != null ? commentInfo.getComment() : "";
    }

    public String getSpeedScore() {
        return commentInfo != null ? commentInfo.getSpeedScore() : "";
    }

    public String getQualityScore() {
        return commentInfo != null ? commentInfo.getQualityScore() : "";
    }

    public String getAttitudeScore() {
        return commentInfo != null ? commentInfo.getAttitudeScore() : "";
    }

    public String getTotleScore() {
        return commentInfo != null ? commentInfo.getTotleScore() : "";
    }

    /**
     * False both when commentInfo is missing and when it reports no photo; && stops before the
     * call on null.
     */
    public boolean isExistCommentPhoto() {
        return commentInfo != null && commentInfo.isExistCommentPhoto();
    }

    /**
     * Only a missing commentInfo yields "" directly; a present object with an empty image field is
     * still passed to getAbsoluteImageURL.
     */
    public String getCommentImg1() {
        return commentInfo != null ? getAbsoluteImageURL(commentInfo.getCommentImg1()) : "";
    }

    public String getCommentImg2() {
        return commentInfo != null ? getAbsoluteImageURL(commentInfo.getCommentImg2()) : "";
    }

    public String getCommentImg3() {
        return commentInfo != null ? getAbsoluteImageURL(commentInfo.getCommentImg3()) : "";
    }

    public String getCommentImg4() {
        return commentInfo != null ? getAbsoluteImageURL(commentInfo.getCommentImg4()) : "";
    }

    /**
     * Same short-circuit pattern as isExistCommentPhoto, for the complaint images.
     */
    public boolean isExistComplaintImage() {
        return complaintInfo != null && complaintInfo.isExistComplaintImage();
    }

    public String getComplainImgUrl1() {
        return complaintInfo != null ? getAbsoluteImageURL(complaintInfo.getComplainImgUrl1()) : "";
    }

    public String getComplainImgUrl2() {
        return complaintInfo != null ? getAbsoluteImageURL(complaintInfo.getComplainImgUrl2()) : "";
    }

    public String getComplainImgUrl3() {
        return complaintInfo != null ? getAbsoluteImageURL(complaintInfo.getComplainImgUrl3()) : "";
    }

    public String getComplainImgUrl4() {
        return complaintInfo != null ? getAbsoluteImageURL(complaintInfo.getComplainImgUrl4()) : "";
    }

    /**
     * Before-wash photos, one per side; a missing washBeforeImgList gives "" for all four.
     */
    public String getBeforeFrontImg() {
        return washBeforeImgList != null ? getAbsoluteImageURL(washBeforeImgList.getBeforeFrontImg()) : "";
    }

    public String getBeforeBackImg() {
        return washBeforeImgList != null ? getAbsoluteImageURL(washBeforeImgList.getBeforeBackImg()) : "";
    }

    public String getBeforeLeftImg() {
        return washBeforeImgList != null ? getAbsoluteImageURL(washBeforeImgList.getBeforeLeftImg()) : "";
    }

    public String getBeforeRightImg() {
        return washBeforeImgList != null ? getAbsoluteImageURL(washBeforeImgList.getBeforeRightImg()) : "";
    }

    /**
     * After-wash counterparts, guarded by washAfterImgList in the same way.
     */
    public String getAfterFrontImg() {
        return washAfterImgList != null ? getAbsoluteImageURL(washAfterImgList.getAfterFrontImg()) : "";
    }

    public String getAfterBackImg() {
        return washAfterImgList != null ? getAbsoluteImageURL(washAfterImgList.getAfterBackImg()) : "";
    }

    public String getAfterLeftImg() {
        return washAfterImgList != null ? getAbsoluteImageURL(washAfterImgList.getAfterLeftImg()) : "";
    }

    public String getAfterRightImg() {
        return washAfterImgList != null ? getAbsoluteImageURL(washAfterImgList.getAfterRightImg()) : "";
    }

    /**
     * No file descriptors are written, so no special contents flag is set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields follow the base class's; Order(Parcel) reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its fields first, so the constructor must call super(in) before
        // reading these; any change to order or count here must be mirrored there, or every later
        // field is read wrongly.
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderPrice);
        dest.writeString(this.address);
        dest.writeString(this.orderRemark);
        dest.writeInt(this.payStatus);
        dest.writeInt(this.backOrderStatus);
        dest.writeInt(this.complaintStatus);
        dest.writeString(this.littleBeeId);
        dest.writeString(this.washBegin);
        dest.writeString(this.washEnd);
        // writeParcelable also records the class name and accepts null, so a missing nested object
        // comes back as null.
        dest.writeParcelable(this.car, flags);
        dest.writeParcelable(this.commentInfo, flags);
        dest.writeParcelable(this.complaintInfo, flags);
        dest.writeParcelable(this.washBeforeImgList, flags);
        dest.writeParcelable(this.washAfterImgList, flags);
        // orderBackInfo goes in as Serializable, not Parcelable, and the constructor casts
        // readSerializable back to OrderBackInfo.
        dest.writeSerializable(this.orderBackInfo);
    }

    protected Order(Parcel in) {
        super(in);
        this.orderPrice = in.readString();
        this.address = in.readString();
        this.orderRemark = in.readString();
        this.payStatus = in.readInt();
        this.backOrderStatus = in.readInt();
        this.complaintStatus = in.readInt();
        this.littleBeeId = in.readString();
        this.washBegin = in.readString();
        this.washEnd = in.readString();
        // Each nested class's own loader is passed so the framework can find that type when
        // unparcelling.
        this.car = in.readParcelable(Car.class.getClassLoader());
        this.commentInfo = in.readParcelable(CommentInfoResult.class.getClassLoader());
        this.complaintInfo = in.readParcelable(ComplaintInfoResult.class.getClassLoader());
        this.washBeforeImgList = in.readParcelable(WashBeforeImgList.class.getClassLoader());
        this.washAfterImgList = in.readParcelable(WashAfterImgList.class.getClassLoader());
        this.orderBackInfo = (OrderBackInfo) in.readSerializable();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild an Order from a
     * Parcel.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}

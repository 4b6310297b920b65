/*
 * Holds the fields every order shares, read from JSON by Gson through @Expose and passed between
 * components as a Parcelable. Getters return raw strings except for three groups. The
 * creation-time helpers turn createTime, a count of seconds, into a Date or formatted text, and
 * getAbsoluteImageURL prefixes a relative path with URLConfig.IMAGE_BASE_URL. The status, comment,
 * complaint, cancel and finished queries return fixed values in this class. writeToParcel and the
 * Parcel constructor must list fields in the same order.
 */
package cn.calmevo.littlebee.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.data.URLConfig;

import com.google.gson.annotations.Expose;
import com.obvaren.appcore.utils.DateTimeUtils;
import com.obvaren.appcore.utils.URLUtils;

import java.util.Date;

/**
 * 订单基类
 */
public class BaseOrder implements Parcelable {

    private String userId;
    @Expose
    protected String      orderId;
    @Expose
    protected int orderStatus;
    /**
     * 取消订单 原因
     */
    @Expose
    protected String      cancelReson;

    /**
     * 申诉原因
     */
    @Expose
    protected String      complainReason;

    @Expose
    protected String complainCreateTime;
    /**
     * 订单的体验店或者体验品所在的经度
     */
    @Expose
    protected String      longitude;
    /**
     * 订单的体验店或者体验品所在的纬度
     */
    @Expose
    protected String      latitude;
    /**
     * 订单创建时间（秒）
     */
    @Expose
    protected String      createTime;

    public BaseOrder() {

    }

    /**
     * 获取订单状态
     */
    public String getStatusName() {
        return null;
    }



    public String getUserId() {
        return userId;
    }

    /**
     * get order id
     *
     * @return id
     */
    public String getId() {
        return orderId;
    }

    public void setId(String id) {
        this.orderId = id;
    }

    public int getStatus() {
        return orderStatus;
    }

    public void setStatus(int status) {
        this.orderStatus = status;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * 留言
     *
     * @return 是否留言
     */
    public boolean isCommented() {
        return false;
    }


    /**
     * 是否申诉
     *
     * @return 是否申诉
     */
    public boolean isComplainted() {

        return false;
    }

    /**
     * 获取申诉原因
     *
     * @return 申诉原因
     */
    public String getComplainReason() {

        return complainReason;
    }

    public String getComplainCreateTime() {
        return complainCreateTime;
    }

    public void setComplainCreateTime(String complainCreateTime) {
        this.complainCreateTime = complainCreateTime;
    }

    /**
     * 是否取消
     *
     * @return 是否取消
     */
    public boolean isCancelOrder() {
        return false;
    }

    /**
     * 获取取消相应订单内容
     */
    public String getCacelCaseContent() {
        return cancelReson;
    }

    /**
     * 是否已完成
     * @return boolean
     */
    public boolean isFinished(){
        return false;
    }

    /**
     * 获取订单创建时间
     */
    public String getCreateTime() {
        // Seconds become milliseconds by multiplying by 1000, e.g. "60" gives 60000 ms. Null or
        // empty text yields "" without parsing, while non-numeric text throws
        // NumberFormatException.
        return TextUtils.isEmpty(createTime) ? "" : DateTimeUtils.formatDate(new Date(Long.valueOf(createTime) * 1000));
    }

    /**
     * Has no empty check, so createTime must hold digits; null or empty text throws
     * NumberFormatException.
     */
    public Date getCreateTimeWithDate() {
        return new Date(Long.valueOf(createTime) * 1000);
    }

    public String getCreateTimeMMddHHmm() {
        return DateTimeUtils.formatMMddHHmm(createTime);
    }

    /**
     * 获取图片的绝对路径
     *
     * @param suffixPath 相对路径
     * @return 绝对路径
     */
    public String getAbsoluteImageURL(String suffixPath) {
        // Returns "" for a null or empty path instead of the bare base URL.
        return TextUtils.isEmpty(suffixPath) ?
                "" : URLUtils.joinURL(URLConfig.IMAGE_BASE_URL, suffixPath);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.orderId);
        dest.writeInt(this.orderStatus);
        dest.writeString(this.cancelReson);
        dest.writeString(this.complainReason);
        dest.writeString(this.complainCreateTime);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.createTime);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch would shift every
     * later value into the wrong field.
     */
    protected BaseOrder(Parcel in) {
        this.userId = in.readString();
        this.orderId = in.readString();
        this.orderStatus = in.readInt();
        this.cancelReson = in.readString();
        this.complainReason = in.readString();
        this.complainCreateTime = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.createTime = in.readString();
    }

}

/*
 * Model of an in-store service order, read from JSON by Gson and passed between Android components
 * as a Parcelable. Status checks compare the inherited orderStatus against StoreOrderStatus codes
 * with ranges, so they depend on those codes keeping their numeric order. getStoreDistance
 * combines the order's store coordinates with the user's position held by DataCenterManager.
 * Parcel writing and reading go through the same fields in the same order, after the superclass
 * part.
 */
package cn.calmevo.littlebee.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.data.DataCenterManager;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 到店服务的订单模型
 */
public class StoreOrder extends BaseOrder implements Parcelable{
    /**
     * 店位置
     */
    @Expose
    private String storeLocation;

    /**
     * 店id
     */
    @Expose
    private String storeId;

    /**
     * 服务项目
     */
    @Expose
    private String itemName;

    /**
     * 支付成本
     */
    @Expose
    private String price;

    /**
     * 会员车辆id
     */
    @Expose
    private String memberCarId;

    /**
     * 服务描述
     */
    @Expose
    private String content;

    /**
     * 洗车店名
     */
    @Expose
    @SerializedName("name")
    private String storeName;

    /**
     * 服务项id
     */
    @Expose
    private String itemId;

    /**
     * 洗车店短图
     */
    @Expose
    private String storeImg;

    /**
     * 支付时间
     */
    @Expose
    private String payTime;

    @Override
    public String getStatusName() {
        // Delegates to StoreOrderStatus's table, so an unknown code gives null.
        return StoreOrderStatus.getOrderStatusName(orderStatus);
    }

    @Override
    public boolean isCancelOrder() {
        // True only for codes 0 and 1 (unpaid, unused); every code from 2 upward returns false.
        return orderStatus < StoreOrderStatus.CODE_STATUS_NO_COMMENT;
    }

    @Override
    public boolean isCommented() {
        // Range check: codes 3 through 7 all count, including the refund and complaint codes that
        // follow commented in StoreOrderStatus.
        return orderStatus >= StoreOrderStatus.CODE_STATUS_COMMENTED;
    }

    @Override
    public boolean isComplainted() {
        // True for codes 6 and 7, the two complaint states.
        return orderStatus >= StoreOrderStatus.CODE_STATUS_COMPLAINTING;
    }

    @Override
    public boolean isFinished() {
        // Exact match on 2, so later states such as commented (3) report false here.
        return orderStatus == StoreOrderStatus.CODE_STATUS_NO_COMMENT;
    }

    public String getStoreLocation() {
        return storeLocation;
    }

    public void setStoreLocation(String storeLocation) {
        this.storeLocation = storeLocation;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMemberCarId() {
        return memberCarId;
    }

    public void setMemberCarId(String memberCarId) {
        this.memberCarId = memberCarId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getStoreImg() {
        // Returns the stored path passed through the inherited getAbsoluteImageURL, not the raw
        // field.
        return getAbsoluteImageURL(storeImg);
    }

    public void setStoreImg(String storeImg) {
        this.storeImg = storeImg;
    }

    /**
     * Measures from the user's position to the store's inherited latitude and longitude strings.
     * If either string is empty, the distance stays 0. A non-numeric string makes Double.valueOf
     * throw NumberFormatException. A distance of 2160.0 becomes 2.16 and prints "2.16k"; 850.5
     * prints unrounded as "850.5".
     */
    public String getStoreDistance(){
        double distance = 0;
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)){
            LatLng user = new LatLng(DataCenterManager.getInstance().getLatitude(), DataCenterManager.getInstance().getLongitude());
            LatLng store = new LatLng(Double.valueOf(latitude).doubleValue(), Double.valueOf(longitude).doubleValue());
            distance = DistanceUtil.getDistance(user, store);
        }

        // Zero is tested first, so an unknown position prints "0" instead of "0.0".
        if (distance == 0){
            return "0";
        }
        else if (distance >= 1000){
            return String.format("%.2f",(distance / 1000)) + "k";
        }
        else{
            return String.valueOf(distance);
        }
    }

    public String getPayTime() {
        return payTime;
    }

    public boolean isPaymented(){
        // Any code above unpaid (0) counts as paid, including the refund and complaint states.
        return orderStatus > StoreOrderStatus.CODE_STATUS_NO_PAY;
    }

    public String getContent() {
        return content;
    }

    public StoreOrder() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first. The Parcel constructor reads them through super(in) before
        // these ten strings, so both sides must keep the same order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.storeLocation);
        dest.writeString(this.storeId);
        dest.writeString(this.itemName);
        dest.writeString(this.price);
        dest.writeString(this.memberCarId);
        dest.writeString(this.content);
        dest.writeString(this.storeName);
        dest.writeString(this.itemId);
        dest.writeString(this.storeImg);
        dest.writeString(this.payTime);
    }

    protected StoreOrder(Parcel in) {
        // Must mirror writeToParcel exactly: adding, removing or reordering a field on one side
        // shifts every later read.
        super(in);
        this.storeLocation = in.readString();
        this.storeId = in.readString();
        this.itemName = in.readString();
        this.price = in.readString();
        this.memberCarId = in.readString();
        this.content = in.readString();
        this.storeName = in.readString();
        this.itemId = in.readString();
        this.storeImg = in.readString();
        this.payTime = in.readString();
    }

    /**
     * Required by Parcelable so the framework can rebuild StoreOrder instances and arrays from a
     * Parcel.
     */
    public static final Creator<StoreOrder> CREATOR = new Creator<StoreOrder>() {
        public StoreOrder createFromParcel(Parcel source) {
            return new StoreOrder(source);
        }

        public StoreOrder[] newArray(int size) {
            return new StoreOrder[size];
        }
    };
}

/*
 * A car wash store as decoded by Gson, with its service price list mapped from the storePriceInfo
 * key. Its coordinates are kept as strings. getDistanceStr turns them into a distance from the
 * device position held by DataCenterManager, and stores the result in the distance field as it
 * goes. Image paths are made absolute against URLConfig.BASE_URL_FORMAT. The whole object,
 * including its typed service list, can be written to and rebuilt from a Parcel, and both sides
 * must keep the same field order.
 */
package cn.calmevo.littlebee.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.data.URLConfig;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obvaren.appcore.utils.CollectionUtils;
import com.obvaren.appcore.utils.URLUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class WashCarStore implements Parcelable {

    @Expose
    String storeId;
    @Expose
    String storeCode;
    @Expose
    String name;
    @Expose
    String introduction;
    @Expose
    String location;
    /**
     * Coordinates are stored as text. getLatitudeDouble, getLongitudeDouble and getDistanceStr
     * parse them with Double.valueOf, which throws NumberFormatException on non-numeric text.
     */
    @Expose
    String longitude;
    @Expose
    String latitude;
    @Expose
    String geoCode;
    @Expose
    String telephone;
    @Expose
    String status;
    @Expose
    int score;
    @Expose
    int online;
    double distance;
    @Expose
    String storeImg;
    @Expose
    String content;
    @Expose
    @SerializedName("storePriceInfo")
    ArrayList<StoreServiceItem> serviceItems;

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * The float argument is widened to the double field.
     */
    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getName() {
        return name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLocation() {
        return location;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public double getLatitudeDouble() {
        // A null or empty latitude gives 0 instead of a parse. getLongitudeDouble handles
        // longitude the same way.
        return TextUtils.isEmpty(latitude) ? 0 : Double.valueOf(latitude);
    }

    public double getLongitudeDouble() {
        return TextUtils.isEmpty(longitude) ? 0 : Double.valueOf(longitude);
    }

    public String getTelephone() {
        return telephone;
    }

    public String getStatus() {
        return status;
    }

    public int getScore() {
        return score;
    }

    public String getScoreStr() {
        return String.valueOf(score);
    }

    public double getDistance() {
        return distance;
    }

    /**
     * When both coordinates are present, each call measures again from the current device position
     * and overwrites distance. Otherwise the last stored value is kept. A value of 0 gives "0".
     * Values of 1000 or more are divided by 1000 and shown with two decimals plus "k", so 2345.6
     * becomes "2.35k". Smaller values use String.valueOf, so 850.5 becomes "850.5". String.format
     * uses the default locale, so the decimal separator can vary.
     */
    public String getDistanceStr() {
        if(!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            distance = DistanceUtil.getDistance(new LatLng(DataCenterManager.getInstance().getLatitude(), DataCenterManager.getInstance().getLongitude()),
                    new LatLng(Double.valueOf(latitude), Double.valueOf(longitude)));
        }
        return (distance == 0) ? "0" :                                                        //计算距离
                    (distance >= 1000 ? (String.format("%.2f", distance / 1000) + "k") :
                        (String.valueOf(distance)));
    }

    /**
     * This returns the absolute URL rather than the stored path. setStoreImg expects the raw path.
     */
    public String getStoreImg() {
        return getAbsoluteImageURL(storeImg);
    }

    public String getAbsoluteImageURL(String path) {
        // A null or empty path gives "" and skips URL formatting.
        return TextUtils.isEmpty(path) ? "" : URLUtils.format(URLConfig.BASE_URL_FORMAT, path);
    }

    public void setStoreImg(String storeImg) {
        this.storeImg = storeImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<StoreServiceItem> getServiceItems() {
        return serviceItems;
    }

    public boolean isExistServiceItems() {
        // Check this before calling filterServiceItemWithName, which iterates serviceItems
        // directly.
        return !CollectionUtils.isEmpty(serviceItems);
    }

    public void setServiceItems(ArrayList<StoreServiceItem> serviceItems) {
        this.serviceItems = serviceItems;
    }

    /**
     * Keeps one item per getTemName value. A later item with the same name replaces an earlier
     * one. The result follows HashMap order, not the original list order. serviceItems must be
     * non-null.
     */
    public ArrayList<StoreServiceItem> filterServiceItemWithName() {
        HashMap<String, StoreServiceItem> serviceItemHashMap = new HashMap<>();
        for(StoreServiceItem serviceItem : serviceItems) {
            serviceItemHashMap.put(serviceItem.getTemName(), serviceItem);
        }
        return new ArrayList<>(serviceItemHashMap.values());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order field for field. geoCode
        // and online are carried along even though they have no accessors here.
        dest.writeString(this.storeId);
        dest.writeString(this.storeCode);
        dest.writeString(this.name);
        dest.writeString(this.introduction);
        dest.writeString(this.location);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.geoCode);
        dest.writeString(this.telephone);
        dest.writeString(this.status);
        dest.writeInt(this.score);
        dest.writeInt(this.online);
        dest.writeDouble(this.distance);
        dest.writeString(this.storeImg);
        dest.writeString(this.content);
        // The list is rebuilt with createTypedArrayList and StoreServiceItem.CREATOR, so a null
        // list comes back as null.
        dest.writeTypedList(serviceItems);
    }

    public WashCarStore() {
    }

    /**
     * This is a protected constructor for CREATOR. It reads the fields in writeToParcel's order.
     */
    protected WashCarStore(Parcel in) {
        this.storeId = in.readString();
        this.storeCode = in.readString();
        this.name = in.readString();
        this.introduction = in.readString();
        this.location = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.geoCode = in.readString();
        this.telephone = in.readString();
        this.status = in.readString();
        this.score = in.readInt();
        this.online = in.readInt();
        this.distance = in.readDouble();
        this.storeImg = in.readString();
        this.content = in.readString();
        this.serviceItems = in.createTypedArrayList(StoreServiceItem.CREATOR);
    }

    public static final Creator<WashCarStore> CREATOR = new Creator<WashCarStore>() {
        @Override
        public WashCarStore createFromParcel(Parcel source) {
            return new WashCarStore(source);
        }

        @Override
        public WashCarStore[] newArray(int size) {
            return new WashCarStore[size];
        }
    };
}

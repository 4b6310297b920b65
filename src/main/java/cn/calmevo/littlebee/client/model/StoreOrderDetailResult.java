/*
 * Detail response for one in-store order. It bundles the store, the car and the order, which Gson
 * maps from three JSON keys. Each convenience getter reaches into one part and falls back to an
 * empty string, or to "0" for distance, when that part is missing, so screens can bind values
 * without checking the parts. The fallback covers only a missing part; a present part can still
 * return null from its own getter.
 */
package cn.calmevo.littlebee.client.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 到店服务的单个订单数据模型
 */
public class StoreOrderDetailResult extends Result {

    @Expose
    @SerializedName("storeOneInfo")
    WashCarStore store;

    @Expose
    @SerializedName("carInfo")
    Car car;

    @Expose
    @SerializedName("storeOrderOneInfo")
    StoreOrder order;

    public StoreOrderDetailResult() {
        super();
    }

    public WashCarStore getStore() {
        return store;
    }

    public Car getCar() {
        return car;
    }

    public StoreOrder getOrder() {
        return order;
    }

    /**
     * 门店名称
     */
    public String getStoreName(){
        return store != null ? store.getName() : "";
    }

    /**
     * 门店主要服务内容
     */
    public String getStoreMainServiceName(){
        return store != null ? store.getContent() : "";
    }

    /**
     * 门店距离，如：2.16km
     */
    public String getStoreDistanceStr(){
        // "0" matches what StoreOrder.getStoreDistance returns for an unknown position.
        return store != null ? store.getDistanceStr() : "0";
    }

    /**
     * 门店简介
     */
    public String getStoreIntroduction(){
        return store != null ? store.getIntroduction() : "";
    }

    /**
     * 门店logo图片地址
     */
    public String getStoreIconImgURL(){
        return store != null ? store.getStoreImg() : "";
    }

    /**
     * 订单服务内容，如汽车贴膜
     */
    public String getOrderServiceName(){
        return order != null ? order.getItemName() : "";
    }

    /**
     * 订单状态，如已作废
     */
    public String getOrderStatusName(){
        // Goes through StoreOrder.getStatusName, which yields null for a code with no label even
        // when the order is present.
        return order != null ? order.getStatusName() : "";
    }

    /**
     * 订单号
     */
    public String getOrderId(){
        return order != null ? order.getId() : "";
    }


    /**
     * Pay time as stored on the order, or empty when no order was returned.
     */
    public String getOrderPayTime(){
        return order != null ? order.getPayTime() : "";
    }

    /**
     * 车牌号
     */
    public String getCarNumber(){
        return car != null ? car.getCarNumber() : "";
    }

    /**
     * 车型，如SUV
     */
    public String getCarType(){
        return car != null ? car.getCarType() : "";
    }

    public String getOrdertPrice(){
        return order != null ? order.getPrice() : "";
    }

    public String getStoreTelephone(){
        return store != null ? store.getTelephone() : "";
    }
}

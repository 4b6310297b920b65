/*
 * Result returned after an order is placed. Gson fills it with the order's message text and the
 * member's car, and each is read and written through a plain getter and setter.
 */
package cn.calmevo.littlebee.client.model;

import com.google.gson.annotations.Expose;

/**
 * 下单结果
 * ├── orderMessage: 订单信息
 * └── memberCarInfo   : 车辆信息
 */
public class OrderInfoResult extends Result {
    @Expose
    private Car memberCarInfo;
    @Expose
    private String orderMessage;

    public String getOrderMessage() {
        return orderMessage;
    }

    public void setOrderMessage(String orderMessage) {
        this.orderMessage = orderMessage;
    }

    public Car getMemberCarInfo() {
        return memberCarInfo;
    }

    public void setMemberCarInfo(Car memberCarInfo) {
        this.memberCarInfo = memberCarInfo;
    }

}

/*
 * Wraps a single Order read by Gson from the JSON key "orderDetail", with a plain getter and
 * setter.
 */
package cn.calmevo.littlebee.client.model;

import com.google.gson.annotations.Expose;

/**
 * 订单详情
 */
public class OrderDetailResult extends Result {

    @Expose
    private Order orderDetail;

    public Order getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(Order orderDetail) {
        this.orderDetail = orderDetail;
    }
}

/*
 * Answer to order creation, carrying the new order's id as a string.
 */
package cn.calmevo.littlebee.client.model;

import com.google.gson.annotations.Expose;

public class CreateOrderResult extends Result {

    @Expose
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}

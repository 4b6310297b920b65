/*
 * Result carrying an order price as the string Gson reads from the orderPrice key, with a plain
 * getter and setter.
 */
package cn.calmevo.littlebee.client.model;

import com.google.gson.annotations.Expose;

public class StoreWashCartPrice extends Result{
    @Expose
    String orderPrice;

    public StoreWashCartPrice(){
        super();
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }
}

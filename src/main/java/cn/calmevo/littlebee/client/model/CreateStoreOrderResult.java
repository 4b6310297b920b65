/*
 * Reads the new store order's id from the JSON key "storeOrderId" into orderId and exposes it
 * read-only.
 */
package cn.calmevo.littlebee.client.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateStoreOrderResult extends Result {
    @Expose
    @SerializedName("storeOrderId")
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}

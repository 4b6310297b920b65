/*
 * Answer to a recharge-card request; besides Result's fields, it carries only the added value as
 * text.
 */
package cn.calmevo.littlebee.client.model;

import com.google.gson.annotations.Expose;

public class CardRechargeResult extends Result {

    /**
     * The amount the card added to the balance.
     */
    @Expose
    private String value;

    public String getValue() {
        return value;
    }
}

/*
 * A single balance or score record, read through Gson for the expenditure list. Every field stays
 * the string the server sent, with no parsing or setters.
 */
package cn.calmevo.littlebee.client.model;

import com.google.gson.annotations.Expose;

/**
 * One balance or score change. variable carries its sign, e.g. "+20" or "-35"; orderId is empty
 * when no order is behind the change.
 */
public class Expend {

    @Expose
    private String source;
    @Expose
    private String variable;
    @Expose
    private String createTime;
    @Expose
    private String orderId;

    public String getSource() {
        return source;
    }

    public String getVariable() {
        // Returned as text, sign included; a caller needing a number must parse it.
        return variable;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderId() {
        return orderId;
    }
}

/*
 * One entry of the car brand list, read through Gson. A name containing # would make splitting the
 * packed name#id form ambiguous.
 */
package cn.calmevo.littlebee.client.model;

import com.google.gson.annotations.Expose;

public class CarBrand {

    @Expose
    private String id;
    @Expose
    private String name;
    /**
     * Initial letter the brand list is grouped by.
     */
    @Expose
    private String orderByChar;

    public String getOrderByChar() {
        return orderByChar;
    }

    /**
     * "name#id", the form the brand list keeps and splits again on selection.
     */
    public String getBrandAllInfo() {
        return name + "#" + id;
    }
}

/*
 * One car model from the model list, read through Gson; orderByChar groups the list, and
 * getModelAllInfo gives the packed name#id form.
 */
package cn.calmevo.littlebee.client.model;

import com.google.gson.annotations.Expose;

public class CarModel {

    @Expose
    private String id;
    @Expose
    private String name;
    @Expose
    private String orderByChar;

    public String getOrderByChar() {
        return orderByChar;
    }

    /**
     * "name#id", like CarBrand.getBrandAllInfo.
     */
    public String getModelAllInfo() {
        return name + "#" + id;
    }
}

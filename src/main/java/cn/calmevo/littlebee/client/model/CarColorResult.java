/*
 * Answer for one chosen car model: the colours on offer, plus the type and price that hold for
 * every colour. isExistData overrides Result's check, so the answer counts as data only when at
 * least one colour is listed.
 */
package cn.calmevo.littlebee.client.model;

import com.google.gson.annotations.Expose;
import com.obvaren.appcore.utils.CollectionUtils;

import java.util.ArrayList;

/**
 * Colours of one car model, with the model's car type and wash price.
 */
public class CarColorResult extends Result {

    @Expose
    private ArrayList<String> colorArray;

    @Expose
    private String price;

    @Expose
    private String type;

    @Expose
    private String typeId;

    public ArrayList<String> getColorArray() {
        return colorArray;
    }

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public String getTypeId() {
        return typeId;
    }

    @Override
    public boolean isExistData() {
        return !CollectionUtils.isEmpty(colorArray);
    }
}

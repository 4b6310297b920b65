/*
 * Carries a car-brand list response: Gson fills brandArray from the matching JSON key, and
 * isExistData is true whenever CollectionUtils.isEmpty does not call that list empty.
 */
package cn.calmevo.littlebee.client.model;

import com.google.gson.annotations.Expose;
import com.obvaren.appcore.utils.CollectionUtils;

import java.util.ArrayList;

public class CarBrandListResult extends Result implements ICheckResultState{

    @Expose
    private ArrayList<CarBrand> brandArray;

    public ArrayList<CarBrand> getBrandArray() {
        return brandArray;
    }

    public void setBrandArray(ArrayList<CarBrand> brandArray) {
        this.brandArray = brandArray;
    }

    @Override
    public boolean isExistData() {
        return !CollectionUtils.isEmpty(brandArray);
    }
}

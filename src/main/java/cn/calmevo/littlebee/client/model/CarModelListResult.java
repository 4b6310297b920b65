/*
 * Carries a car-model list response: Gson fills modelArray from the matching JSON key, and
 * isExistData is true whenever CollectionUtils.isEmpty does not call that list empty.
 */
package cn.calmevo.littlebee.client.model;

import com.google.gson.annotations.Expose;
import com.obvaren.appcore.utils.CollectionUtils;

import java.util.ArrayList;

public class CarModelListResult extends Result implements ICheckResultState{

    @Expose
    private ArrayList<CarModel> modelArray;

    public ArrayList<CarModel> getModelArray() {
        return modelArray;
    }

    public void setModelArray(ArrayList<CarModel> modelArray) {
        this.modelArray = modelArray;
    }

    @Override
    public boolean isExistData() {
        return !CollectionUtils.isEmpty(modelArray);
    }
}

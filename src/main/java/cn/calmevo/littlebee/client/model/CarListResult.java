/*
 * Carries the member's car list response: Gson fills memberCar from the matching JSON key, and
 * isExistData is true whenever CollectionUtils.isEmpty does not call it empty.
 */
package cn.calmevo.littlebee.client.model;

import com.google.gson.annotations.Expose;
import com.obvaren.appcore.utils.CollectionUtils;

import java.util.ArrayList;

public class CarListResult extends Result implements ICheckResultState{

    @Expose
    private ArrayList<Car> memberCar;

    public ArrayList<Car> getMemberCar() {
        return memberCar;
    }

    public void setMemberCar(ArrayList<Car> memberCar) {
        this.memberCar = memberCar;
    }

    @Override
    public boolean isExistData() {
        return !CollectionUtils.isEmpty(memberCar);
    }
}

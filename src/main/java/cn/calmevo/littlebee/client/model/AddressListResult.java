/*
 * Carries an address-list response: Gson fills addressArray from the matching JSON key, and
 * isExistData reports data present whenever CollectionUtils.isEmpty does not call that list empty.
 */
package cn.calmevo.littlebee.client.model;

import com.google.gson.annotations.Expose;
import com.obvaren.appcore.utils.CollectionUtils;

import java.util.ArrayList;

/**
 * @ Describe : 获取地址列表返回结果
 */
public class AddressListResult extends Result implements ICheckResultState{

    @Expose
    private ArrayList<Address> addressArray;

    public ArrayList<Address> getAddressArray() {
        return addressArray;
    }

    public void setAddressArray(ArrayList<Address> addressArray) {
        this.addressArray = addressArray;
    }

    @Override
    public boolean isExistData() {
        return !CollectionUtils.isEmpty(addressArray);
    }
}

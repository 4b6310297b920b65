/*
 * Wraps the systemSet object. isExistData also requires that object to be present, on top of the
 * base Result check.
 */
package cn.calmevo.littlebee.client.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpgradeInfoResult extends Result {

    @Expose
    @SerializedName("systemSet")
    UpgradeInfo upgradeInfo;

    public UpgradeInfoResult(){
        super();
    }

    @Override
    public boolean isExistData() {
        return super.isExistData() && upgradeInfo != null;
    }

    public UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }
}

/*
 * Upgrade settings read by Gson from android-prefixed JSON keys: the upgrade mode, the new
 * version's code and name, its message and its download URL. The mode is kept as a raw int and is
 * read only through UpgradeType's codes, which isForceUpgrade and setUpgradeType share. The
 * remaining fields carry no JSON annotation and are reached only through their getters and
 * setters.
 */
package cn.calmevo.littlebee.client.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpgradeInfo {
    /**
     * Raw mode code: 1 is FORCE in UpgradeType, 0 is UNFORCE.
     */
    @Expose
    @SerializedName("androidUpgrade")
    int upgradeType;

    @Expose
    @SerializedName("androidCode")
    int versionCode;

    @Expose
    @SerializedName("androidAppVersion")
    String versionName;

    @Expose
    @SerializedName("androidTxt")
    String upgradeMessage;

    @Expose
    @SerializedName("androidUrl")
    String appUpgradeUrl;

    String recomUserCostScore;

    String orderMessage;
    String recomUserLoginScore;
    String CommentScore;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getOrderMessage() {
        return orderMessage;
    }

    public void setOrderMessage(String orderMessage) {
        this.orderMessage = orderMessage;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getRecomUserLoginScore() {
        return recomUserLoginScore;
    }

    public void setRecomUserLoginScore(String recomUserLoginScore) {
        this.recomUserLoginScore = recomUserLoginScore;
    }

    public String getCommentScore() {
        return CommentScore;
    }

    public void setCommentScore(String commentScore) {
        CommentScore = commentScore;
    }

    public boolean isForceUpgrade(){
        // Only the exact code 1 returns true. 0 and any other code, including an absent key that
        // leaves the int at 0, count as not forced.
        return upgradeType == UpgradeType.FORCE.getType();
    }

    public void setUpgradeType(UpgradeType type){
        // Stores the enum's int code, so the value reads back the same way as one parsed from
        // JSON.
        this.upgradeType = type.getType();
    }

    public String getAppUpgradeUrl() {
        return appUpgradeUrl;
    }

    public void setAppUpgradeUrl(String appUpgradeUrl) {
        this.appUpgradeUrl = appUpgradeUrl;
    }

    public String getUpgradeMessage() {
        return upgradeMessage;
    }

    public void setUpgradeMessage(String upgradeMessage) {
        this.upgradeMessage = upgradeMessage;
    }

    public String getRecomUserCostScore() {
        return recomUserCostScore;
    }

    public void setRecomUserCostScore(String recomUserCostScore) {
        this.recomUserCostScore = recomUserCostScore;
    }
}

/*
 * A user account record that ORMLite stores in the LittleBeeUser table, keyed by userId. Fields
 * marked @Expose are the ones Gson keeps when it is set to require that annotation, so
 * accessToken, memberAddressNum and memberCarNum are left out of that JSON. Login state is worked
 * out from accessToken alone. update pulls the profile fields from another instance but leaves the
 * token untouched. A static table turns the level code into an icon resource.
 */
package cn.calmevo.littlebee.client.model;

import android.text.TextUtils;
import android.util.SparseIntArray;

import cn.calmevo.littlebee.client.R;

import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "LittleBeeUser")
public class User {

    @Expose
    @DatabaseField(id = true)
    private String userId;

    @DatabaseField(defaultValue = "")
    private String accessToken;

    @Expose
    @DatabaseField
    private int status;

    @DatabaseField
    private int memberAddressNum;

    @DatabaseField
    private int memberCarNum;

    @DatabaseField
    @Expose
    private int level;

    @Expose
    @DatabaseField(defaultValue = "")
    private String baiduUserId;

    @Expose
    @DatabaseField(defaultValue = "")
    private String phone;

    @Expose
    @DatabaseField
    private int ifCost;

    @Expose
    @DatabaseField(defaultValue = "")
    private String pushId;

    @Expose
    @DatabaseField
    private int ifLogin;

    @Expose
    @DatabaseField(defaultValue = "")
    private String phoneBrand;

    @Expose
    @DatabaseField(defaultValue = "")
    private String nickName;

    @Expose
    @DatabaseField(defaultValue = "")
    private String phoneModel;

    @Expose
    @DatabaseField
    private double score;

    @Expose
    @DatabaseField
    private double wealth;

    @Expose
    @DatabaseField
    private int orderAll;

    @Expose
    @DatabaseField
    private int backOrderAll;

    @Expose
    @DatabaseField
    private double costAll;

    @Expose
    @DatabaseField
    private int recommend;

    public String getBaiduUserId() {
        return baiduUserId;
    }

    public void setBaiduUserId(String baiduUserId) {
        this.baiduUserId = baiduUserId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIfCost() {
        return ifCost;
    }

    public void setIfCost(int ifCost) {
        this.ifCost = ifCost;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public int getIfLogin() {
        return ifLogin;
    }

    public void setIfLogin(int ifLogin) {
        this.ifLogin = ifLogin;
    }

    public String getPhoneBrand() {
        return phoneBrand;
    }

    public void setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public double getScore() {
        return score;
    }

    /**
     * String.valueOf on a double always shows a decimal part, so a score of 12 reads "12.0".
     * getWealthString behaves the same way.
     */
    public String getScoreString() {
        return String.valueOf(score);
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getWealth() {
        return wealth;
    }

    public String getWealthString() {
        return String.valueOf(wealth);
    }

    public void setWealth(double wealth) {
        this.wealth = wealth;
    }

    public int getOrderAll() {
        return orderAll;
    }

    public void setOrderAll(int orderAll) {
        this.orderAll = orderAll;
    }

    public int getBackOrderAll() {
        return backOrderAll;
    }

    public void setBackOrderAll(int backOrderAll) {
        this.backOrderAll = backOrderAll;
    }

    public double getCostAll() {
        return costAll;
    }

    public void setCostAll(double costAll) {
        this.costAll = costAll;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    /**
     * When nickName is null or empty this returns phone instead, and phone itself may be null.
     */
    public String getNickName() {
        return TextUtils.isEmpty(nickName) ? phone : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getMemberAddressNum() {
        return memberAddressNum;
    }

    public String getMemberAddressNumString() {
        return String.valueOf(memberAddressNum);
    }

    public void setMemberAddressNum(int memberAddressNum) {
        this.memberAddressNum = memberAddressNum;
    }

    public int getMemberCarNum() {
        return memberCarNum;
    }

    public String getMemberCarNumString() {
        return String.valueOf(memberCarNum);
    }

    public void setMemberCarNum(int memberCarNum) {
        this.memberCarNum = memberCarNum;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getLevel() {
        return level;
    }

    /**
     * This is the only setter that returns this, which allows chained calls.
     */
    public User setLevel(int level) {
        this.level = level;
        return this;
    }

    /**
     * SparseIntArray.get returns 0 for a missing key. Any level other than V1 to V4, including the
     * default 0 of a new User, gives 0 rather than a drawable id.
     */
    public int getLevelIcon() {
        return levelIconMap.get(level);
    }

    /**
     * isTokenValid always returns true, so the result depends only on whether accessToken is
     * non-empty.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(accessToken)
                && isTokenValid();
    }

    public boolean isTokenValid() {
        return true;
    }

    /**
     * Copies every persisted field except accessToken, so the current token is kept. A null
     * argument leaves this object unchanged. nickName is read from the field directly, so the
     * phone fallback in getNickName is never copied in as a nickname.
     */
    public void update(User old) {
        if (old != null) {
            this.userId = old.getUserId();
            this.status = old.getStatus();
            this.memberAddressNum = old.getMemberAddressNum();
            this.memberCarNum = old.getMemberCarNum();
            this.baiduUserId = old.getBaiduUserId();
            this.phone = old.getPhone();
            this.ifCost = old.getIfCost();
            this.pushId = old.getPushId();
            this.ifLogin = old.getIfLogin();
            this.phoneBrand = old.getPhoneBrand();
            this.nickName = old.nickName;
            this.phoneModel = old.getPhoneModel();
            this.score = old.getScore();
            this.wealth = old.getWealth();
            this.orderAll = old.getOrderAll();
            this.backOrderAll = old.getBackOrderAll();
            this.costAll = old.getCostAll();
            this.recommend = old.getRecommend();
            this.level = old.getLevel();
        }
    }

    /**
     * Filled once in the static block, with the UserLevel codes as keys and drawable ids as
     * values. getLevelIcon is its only reader.
     */
    private static SparseIntArray levelIconMap = new SparseIntArray(4);

    static {
        levelIconMap.put(UserLevel.V1, R.drawable.ic_my_account_level_v1);
        levelIconMap.put(UserLevel.V2, R.drawable.ic_my_account_level_v2);
        levelIconMap.put(UserLevel.V3, R.drawable.ic_my_account_level_v3);
        levelIconMap.put(UserLevel.V4, R.drawable.ic_my_account_level_v4);
    }
}

/*
 * Holds one invited friend's nickname, phone and two numeric flags from JSON, and turns each flag
 * into a localized status label from string resources.
 */
package cn.calmevo.littlebee.client.model;

import android.content.Context;

import cn.calmevo.littlebee.client.R;

import com.google.gson.annotations.Expose;

public class FriendOpenInfo {
    @Expose
    private String nickName;
    @Expose
    private String phone;
    @Expose
    private int ifLogin;
    @Expose
    private int ifCost;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIfLogin() {
        return ifLogin;
    }

    public void setIfLogin(int ifLogin) {
        this.ifLogin = ifLogin;
    }

    public int getIfCost() {
        return ifCost;
    }

    public void setIfCost(int ifCost) {
        this.ifCost = ifCost;
    }

    public String getRegisteStatus(Context context){
        // Any value above 0 counts as registered; 0 or a negative value picks the not-registered
        // label.
        return ifLogin > 0 ? context.getString(R.string.str_registed) : context.getString(R.string.str_no_registe);
    }

    public String getCostStatus(Context context){
        // Same rule as getRegisteStatus: ifCost above 0 picks the costed label, otherwise the
        // not-costed one.
        return ifCost > 0 ? context.getString(R.string.str_costed) : context.getString(R.string.str_no_cost);
    }
}

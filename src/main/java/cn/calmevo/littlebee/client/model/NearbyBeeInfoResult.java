/*
 * Carries the nearby LittleBee response, filled by Gson from matching JSON keys. It holds two
 * lists of LittleBee entries, all and waiting, each with its own count.
 */
package cn.calmevo.littlebee.client.model;

import com.google.gson.annotations.Expose;
import com.obvaren.appcore.utils.CollectionUtils;

import java.util.ArrayList;

/**
 * 获取小蜂车角色基本信息返回
 */
public class NearbyBeeInfoResult extends Result {
    @Expose
    private ArrayList<LittleBee> beeAllInfo;
    /**
     * 未服务的总共的小蜂车数量 【有效数量】
     */
    @Expose
    private int beeAllNum;
    @Expose
    private ArrayList<LittleBee> beeWaitInfo;
    /**
     * 正在等待服务的小蜂车数量
     */
    @Expose
    private int beeWaitNum;

    public ArrayList<LittleBee> getBeeAllInfo() {
        return beeAllInfo;
    }

    public void setBeeAllInfo(ArrayList<LittleBee> beeAllInfo) {
        this.beeAllInfo = beeAllInfo;
    }

    public int getBeeAllNum() {
        return beeAllNum;
    }

    public void setBeeAllNum(int beeAllNum) {
        this.beeAllNum = beeAllNum;
    }

    public ArrayList<LittleBee> getBeeWaitInfo() {
        return beeWaitInfo;
    }

    public void setBeeWaitInfo(ArrayList<LittleBee> beeWaitInfo) {
        this.beeWaitInfo = beeWaitInfo;
    }

    public int getBeeWaitNum() {
        return beeWaitNum;
    }

    public void setBeeWaitNum(int beeWaitNum) {
        this.beeWaitNum = beeWaitNum;
    }

    /**
     * Judges by the beeAllInfo list, while isExistBee judges by beeAllNum, so the two can disagree
     * when the count and the list do not match.
     */
    @Override
    public boolean isExistData() {
        return !CollectionUtils.isEmpty(beeAllInfo);
    }

    /**
     * True only for a positive beeAllNum; the lists are not consulted.
     */
    public boolean isExistBee(){
        return beeAllNum > 0;
    }

}

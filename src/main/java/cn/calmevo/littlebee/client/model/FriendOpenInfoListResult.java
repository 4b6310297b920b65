/*
 * Carries the invited-friends list response: Gson fills friendArray from the matching JSON key,
 * and isExistData is true whenever CollectionUtils.isEmpty does not call that list empty.
 */
package cn.calmevo.littlebee.client.model;

import com.google.gson.annotations.Expose;
import com.obvaren.appcore.utils.CollectionUtils;

import java.util.ArrayList;

public class FriendOpenInfoListResult extends Result implements ICheckResultState{

    @Expose
    private ArrayList<FriendOpenInfo> friendArray;

    public ArrayList<FriendOpenInfo> getFriendArray() {
        return friendArray;
    }

    public void setFriendArray(ArrayList<FriendOpenInfo> friendArray) {
        this.friendArray = friendArray;
    }

    @Override
    public boolean isExistData() {
        return !CollectionUtils.isEmpty(friendArray);
    }
}

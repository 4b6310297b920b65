/*
 * A paged store list response built on Result. Gson fills the stores from the store key and the
 * page count from totalpage. addWashCarStoreList adds each newly loaded page to the held list and
 * counts the pages loaded in the local page field. isNextPage and getNextPage compare that count
 * against totalPage to drive further requests.
 */
package cn.calmevo.littlebee.client.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obvaren.appcore.utils.CollectionUtils;

import java.util.ArrayList;

public class WashCarStoreList extends Result{

    @Expose
    @SerializedName("store")
    private ArrayList<WashCarStore> mWashCarStoreList;

    @Expose
    @SerializedName("totalpage")
    int totalPage;

    int page;

    public void setWashCarStoreList(ArrayList<WashCarStore> mWashCarStoreList) {
        this.mWashCarStoreList = mWashCarStoreList;
    }

    public ArrayList<WashCarStore> getWashCarStoreList() {
        return mWashCarStoreList;
    }

    /**
     * A null argument changes nothing. The first non-null list is kept by reference and sets page
     * to 1, and later lists are appended to it with page rising by one each time. For example,
     * three non-null calls leave page at 3.
     */
    public void addWashCarStoreList(ArrayList<WashCarStore> mWashCarStoreList) {
        if(mWashCarStoreList != null) {
            if(this.mWashCarStoreList ==null) {
                this.mWashCarStoreList = mWashCarStoreList;
                page = 1;
            } else {
                this.mWashCarStoreList.addAll(mWashCarStoreList);
                page++;
            }
        }
    }

    @Override
    public boolean isExistData() {
        return !CollectionUtils.isEmpty(mWashCarStoreList);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * getNextPage only reads page. setNextPageNumber below increments it and returns the new
     * value.
     */
    public int getNextPage() {
        return page+1;
    }

    public int setNextPageNumber() {
        return ++page;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * With page 1 and totalPage 3, 2 < 3 gives true. With page 2, 3 < 3 gives false.
     */
    public boolean isNextPage() {
        return (page+1)<totalPage;
    }

    /**
     * Returns null when the list is null or empty. Otherwise ArrayList.get throws
     * IndexOutOfBoundsException for a position outside the list.
     */
    public WashCarStore getWashCarStore(int position) {
        return isExistData() ? mWashCarStoreList.get(position) : null;
    }
}

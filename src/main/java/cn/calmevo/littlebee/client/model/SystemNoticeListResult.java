/*
 * Paged list of system notices, read from the systemMemberMessage key. A client-side page counter
 * is checked against the server's totalPage.
 */
package cn.calmevo.littlebee.client.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obvaren.appcore.utils.CollectionUtils;

import java.util.ArrayList;

public class SystemNoticeListResult extends Result {
    @Expose
    @SerializedName("systemMemberMessage")
    private ArrayList<Notice> noticeArrayList;

    @Expose
    int totalPage;

    /**
     * Starts at 0 by default and returns there through resetPageNumberToFirstPage.
     * setNextPageNumber advances it, while getNextPageNumber only reads the next value.
     */
    int page;

    public SystemNoticeListResult(){
        super();
    }

    public ArrayList<Notice> getNoticeArrayList() {
        return noticeArrayList;
    }

    public void setNoticeArrayList(ArrayList<Notice> noticeArrayList) {
        this.noticeArrayList = noticeArrayList;
    }

    public int setPageNumber(int page){
        this.page = page;
        return this.page;
    }

    public int setNextPageNumber(){
        return ++page;
    }

    public int getNextPageNumber(){
        return this.page + 1;
    }

    public int getPageNumber(){
        return this.page;
    }

    public void resetPageNumberToFirstPage(){
        page = 0;
    }

    public boolean isNextPage(){
        // With page 0 and totalPage 2, 1 < 2 gives true; after one advance, 2 < 2 gives false.
        return this.page + 1 < totalPage;
    }

    @Override
    public boolean isExistData() {
        return !CollectionUtils.isEmpty(noticeArrayList);
    }
}

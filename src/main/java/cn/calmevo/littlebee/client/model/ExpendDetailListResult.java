/*
 * Carries one page of expense details plus totalPage from the server, and tracks locally, in page,
 * which page has been reached.
 */
package cn.calmevo.littlebee.client.model;

import com.google.gson.annotations.Expose;
import com.obvaren.appcore.utils.CollectionUtils;

import java.util.ArrayList;

public class ExpendDetailListResult extends Result implements ICheckResultState{

    @Expose
    private ArrayList<Expend> detailArray;
    int page;
    @Expose
    int totalPage;

    public ArrayList<Expend> getDetailArray() {
        return detailArray;
    }

    public void setDetailArray(ArrayList<Expend> detailArray) {
        this.detailArray = detailArray;
    }

    @Override
    public boolean isExistData() {
        return !CollectionUtils.isEmpty(detailArray);
    }

    public int getNextPageNumber(){
        return page + 1;
    }

    public void setNextPageNumber(){
        ++page;
    }

    /**
     * Pages are counted from 0, e.g. with totalPage 3, page 1 gives true and page 2 gives false.
     */
    public boolean isNextPage(){
        return page + 1 < totalPage;
    }
}

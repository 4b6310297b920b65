/*
 * One page of in-store orders plus the server's total page count. It also works as an accumulator:
 * addOrderArray appends each newly loaded batch and advances a local page counter that isNextPage
 * checks against totalPage.
 */
package cn.calmevo.littlebee.client.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obvaren.appcore.utils.CollectionUtils;

import java.util.ArrayList;

public class StoreOrderListResult extends Result {
    @Expose
    @SerializedName("userStoreInfo")
    private ArrayList<StoreOrder> storeOrders;

    @Expose
    @SerializedName("totalpage")
    int totalPage;

    /**
     * Client-side page counter with no JSON annotation. It is moved by addOrderArray, setPage and
     * setNextPageNumber.
     */
    int page;

    public ArrayList<StoreOrder> getStoreOrderList() {
        return storeOrders;
    }

    public void setOrderArray(ArrayList<StoreOrder> storeOrders){
        this.storeOrders = storeOrders;
    }

    public void addOrderArray(ArrayList<StoreOrder> storeOrders){
        // A null batch changes nothing. The first batch is kept by reference and sets page to 1;
        // each later batch is appended to that list and bumps page, so after three batches page is
        // 3.
        if (storeOrders != null){
            if (this.storeOrders == null ){
                this.storeOrders = storeOrders;
                this.page = 1;
            }
            else{
                this.storeOrders.addAll(storeOrders);
                page++;
            }
        }
    }

    @Override
    public boolean isExistData() {
        return !CollectionUtils.isEmpty(storeOrders);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getNextPage(){
        return this.page + 1;
    }

    public int setNextPageNumber(){
        return ++page;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public boolean isNextPage(){
        // With page 1 and totalPage 3, 2 < 3 gives true; with page 2, 3 < 3 gives false.
        return page + 1 < totalPage;
    }
}

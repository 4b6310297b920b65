/*
 * Paged order response; the helpers compare a client-kept counter with the server's page total.
 */
package cn.calmevo.littlebee.client.model;

import com.google.gson.annotations.Expose;
import com.obvaren.appcore.utils.CollectionUtils;

import java.util.ArrayList;

/**
 * One page of visit orders. page is the index of the last page loaded (0 for the first) and is
 * kept on the client only; the server sends totalPage.
 */
public class OrderListResult extends Result {

    @Expose
    private ArrayList<Order> orderArray;

    @Expose
    int totalPage;

    int page;

    public ArrayList<Order> getOrderArray() {
        return orderArray;
    }

    /**
     * An empty or null orderArray means no data even when the status is OK.
     */
    @Override
    public boolean isExistData() {
        return !CollectionUtils.isEmpty(orderArray);
    }

    public int getNextPage() {
        return page + 1;
    }

    /**
     * Advances page and returns the new value, while getNextPage only peeks at it.
     */
    public int setNextPageNumber() {
        return ++page;
    }

    /**
     * With totalPage 3: page 0 and 1 give true, page 2 gives false; totalPage 0 never has a next
     * page.
     */
    public boolean isNextPage() {
        return page + 1 < totalPage;
    }
}

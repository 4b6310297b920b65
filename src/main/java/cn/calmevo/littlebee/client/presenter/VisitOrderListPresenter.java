/*
 * Drives the visit order list. It loads paged orders into an adapter, opens the matching detail
 * screen for a tapped order, and deletes orders. The paging state lives in DataCenterManager's
 * order list: fetchFirstPage replaces it and loadNextPage advances it, while the adapter holds the
 * rows shown. The presenter registers as a push observer when built and unregisters in onDestroy,
 * and onDataChanged reloads the first page. onResume calls refreshOrders, so returning to the
 * screen either reuses the cached orders or fetches them again.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.baidu.push.PushMessageObserver;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.Order;
import cn.calmevo.littlebee.client.model.OrderListResult;
import cn.calmevo.littlebee.client.model.OrderPayStatus;
import cn.calmevo.littlebee.client.model.OrderStatus;
import cn.calmevo.littlebee.client.model.OrderType;
import cn.calmevo.littlebee.client.model.Result;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.ui.BackedOrderDetailActivity;
import cn.calmevo.littlebee.client.ui.OrderAllDeatilActivity;
import cn.calmevo.littlebee.client.ui.OrderBasicDetailActivity;
import cn.calmevo.littlebee.client.ui.OrderPaymentActivityV1;
import cn.calmevo.littlebee.client.ui.adapter.OrderListUltimateViewAdapter;
import cn.calmevo.littlebee.client.view.IOrderListView;

import com.android.volley.VolleyError;

import java.util.ArrayList;

public class VisitOrderListPresenter extends HandleTokenInvalidPresenter implements PushMessageObserver,LifecycleCallbacks {

    IOrderListView orderListView;

    /**
     * Created lazily from cached or fetched orders and null until then, so methods that use it
     * must run after refreshOrders or a first-page fetch has built it.
     */
    OrderListUltimateViewAdapter adapter;

    public boolean hasNextPage(){
        // Assumes an order list is already stored in DataCenterManager.
        return DataCenterManager.getInstance().getOrderList().isNextPage();
    }

    public VisitOrderListPresenter(Context context, IOrderListView orderListView) {
        super(context, orderListView);
        this.orderListView = orderListView;
        DataCenterManager.getInstance().addPushObserver(this);
    }

    /**
     * When logged out, it shows the login prompt. With no cached list, or with the pending-refresh
     * flag set, it fetches page one and clears the flag. Otherwise it shows the cached orders,
     * building an adapter when there is none or the current one is empty.
     */
    public void refreshOrders(){
        if(DataCenterManager.getInstance().isLogin()){
            orderListView.hideRefreshing();
            if(DataCenterManager.getInstance().hasOrderList()){
                if(DataCenterManager.getInstance().isPendingRefresh()){
                    startFetchingOrders();
                    // The flag is cleared as soon as the request starts, so the pending refresh is
                    // used up even if that fetch later fails.
                    DataCenterManager.getInstance().setPendingRefresh(false);
                } else {
                    if(adapter == null || adapter.isEmpty()){
                        adapter = new OrderListUltimateViewAdapter(DataCenterManager.getInstance().getOrderList().getOrderArray());
                    }
                    orderListView.showOrders();
                }
            } else {
                startFetchingOrders();
            }
        } else {
            orderListView.hideRefreshing();
            orderListView.showLoginRequired();
        }
    }

    private void startFetchingOrders(){
        orderListView.showRefreshing();
        fetchFirstPage();
    }

    public void fetchFirstPage(){
        LittleBeeApiServiceHelper.getInstance().getOrderList(context, new LittleBeeResponseListener<OrderListResult>(OrderListResult.class) {

            @Override
            public void onSuccess(OrderListResult response) {
                orderListView.hideRefreshing();
                if(response != null){
                    // Stored before the data check, so even an empty reply resets the paging state
                    // that hasNextPage and loadNextPage read.
                    DataCenterManager.getInstance().setOrderList(response);
                    if(response.isExistData()){
                        if(adapter == null){
                            adapter = new OrderListUltimateViewAdapter(response.getOrderArray());
                        } else {
                            // Refilling keeps the same adapter instance instead of replacing it.
                            adapter.clear();
                            adapter.addAll(response.getOrderArray());
                        }
                        orderListView.finishRefresh();
                    } else {
                        // An empty reply swaps in a new empty adapter, so a reference taken
                        // earlier from getAdapter is no longer the presenter's adapter.
                        adapter = new OrderListUltimateViewAdapter(new ArrayList<Order>());
                    }
                    orderListView.showOrders();
                } else {
                    orderListView.showLoadError(context.getString(R.string.msg_loading_order_list_data_fail));
                }
            }

            @Override
            public void onError(VolleyError error) {
                String defErrorMessage = context.getString(R.string.msg_loading_order_list_data_fail);
                if(error != null){
                    // Any non-null error supplies its own message in place of the default text.
                    defErrorMessage = error.getMessage();
                }
                orderListView.showLoadError(defErrorMessage);
                handleTokenError(error);
            }
        });
    }


    /**
     * Requires a stored order list and an adapter. With no next page it reports that there is no
     * more data. Otherwise it shows the load-more view and requests the next page number.
     */
    public void loadNextPage(){
        OrderListResult pagingResult = DataCenterManager.getInstance().getOrderList();
        if(!pagingResult.isNextPage()){
            orderListView.showNoMoreData(context.getString(R.string.msg_no_more_data));
            return;
        } else{
            adapter.getCustomLoadMoreView().setVisibility(View.VISIBLE);
        }

        int page = DataCenterManager.getInstance().getOrderList().getNextPage();
        LittleBeeApiServiceHelper.getInstance().getOrderListPage(context, page,
                new LittleBeeResponseListener<OrderListResult>(OrderListResult.class) {
                    @Override
                    public void onSuccess(OrderListResult response) {
                        if(response != null) {
                            if (response.isExistData()) {
                                // The page pointer advances only when a page with data arrives, so
                                // a failed or empty request asks for the same page next time.
                                DataCenterManager.getInstance().moveToNextOrderPage();
                                adapter.addAll(response.getOrderArray());
                            } else {
                                orderListView.showNoMoreData(context.getString(R.string.msg_no_more_data));
                            }
                        } else {
                            orderListView.showLoadError(context.getString(R.string.msg_loading_order_list_data_fail));
                        }
                        orderListView.scrollDown();
                    }

                    @Override
                    public void onError(VolleyError error) {
                        orderListView.scrollDown();
                        String defError = getString(R.string.msg_loading_order_list_data_fail);
                        if(error != null){
                            defError =  error.getMessage();
                        }
                        orderListView.showLoadError(defError);
                        handleTokenError(error);
                    }
                });
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {
        //恢复的时候就刷新数据源
        refreshOrders();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in the constructor; without it the data centre would keep
        // notifying this presenter after its screen is gone.
        DataCenterManager.getInstance().removePushObserver(this);
    }


    public Order getOrder(int position){
        return adapter.getItem(position);
    }

    public void openOrderDetail(int position){
        // The incoming position is one higher than the adapter index, so list position 1 opens
        // adapter item 0.
        position -=1;
        Order order = getOrder(position);
        Intent intent = new Intent();
        Class targetActivity = null;
        if(order != null){

            intent.putExtra("order", order);
            intent.putExtra("orderId", order.getId());
            intent.putExtra("price", order.getOrderPrice());

            // The checks run in order. An unpaid order always goes to payment whatever its other
            // states, a backed order goes to the backed detail, and only then does the processing
            // status choose the screen.
            if(order.getPayStatus() == OrderPayStatus.CODE_NOT_PAY){
                //订单未支付
                targetActivity = OrderPaymentActivityV1.class;
                intent.putExtra("order_type", OrderType.VISIT_ORDER); //表示从我的订单列表点进详情页面
            } else if(order.getBackOrderStatus() == OrderStatus.CODE_STATUS_BACKED){
                //退单完成
                targetActivity = BackedOrderDetailActivity.class;
            }
            else {
                //根据已付款订单的处理状态进行页面跳转
                switch (order.getStatus()) {
                    // NO_ALLOC, ALLOC and CONFIRM, like CANCEL, open the basic detail page; START,
                    // FINISH and any other code open the full detail page.
                    case OrderStatus.CODE_STATUS_NO_ALLOC:
                    case OrderStatus.CODE_STATUS_ALLOC:
                    case OrderStatus.CODE_STATUS_CONFIRM:
                        targetActivity = OrderBasicDetailActivity.class;
                        break;
                    case OrderStatus.CODE_STATUS_START:
                    case OrderStatus.CODE_STATUS_FINISH:
                        targetActivity = OrderAllDeatilActivity.class;
                        break;
                    case OrderStatus.CODE_STATUS_CANCEL:
                        targetActivity = OrderBasicDetailActivity.class;
                        break;
                    default:
                        targetActivity = OrderAllDeatilActivity.class;
                }
            }
        }
        // A null order leaves targetActivity null, so nothing is started.
        if(targetActivity != null) {
            intent.setClass(context, targetActivity);
            context.startActivity(intent);
        }
    }

    @Override
    public void onDataChanged() {
        // A push update reloads page one, which also resets the stored paging state.
        fetchFirstPage();
    }

    public OrderListUltimateViewAdapter getAdapter() {
        return adapter;
    }

    /**
     * Refuses orders that canDeleteOrder rejects before sending any request. On success it removes
     * the row at this position from the adapter, then shows the empty state or the no-more-data
     * state.
     */
    public void deleteOrder(final int position) {
        Order order = getOrder(position);
        if(order == null || !canDeleteOrder(order)){
            orderListView.showDeleteError(getString(R.string.msg_no_finish_order_dont_delete));
            return;
        }
        orderListView.showDeleting();
        LittleBeeApiServiceHelper.getInstance().deleteOrder(context, order.getId(), new LittleBeeResponseListener<Result>(Result.class) {
            @Override
            public void onSuccess(Result response) {
                orderListView.hideDeleting();
                if(response != null) {
                    orderListView.showDeleteSuccess(response.getResultMssage());
                    adapter.remove(position);
                    if (adapter.isEmpty()) {
                        orderListView.showEmptyData();
                    } else if(adapter.getItemCount() < 15){
                        //注意:服务端每页请求数据为15条,当小于15条时表示没有下一页了
                        orderListView.showNoMoreData(null);
                    }
                } else {
                    orderListView.showDeleteError(getErrorMessage(null));
                }
            }

            @Override
            public void onError(VolleyError error) {
                orderListView.hideDeleting();
                orderListView.showDeleteError(getErrorMessage(error));
                handleTokenError(error);
            }
        });
    }

    private boolean canDeleteOrder(Order order) {
        // An order can be deleted when it is unpaid, its status code is above CODE_STATUS_START,
        // it has been backed, or its complaint has been processed. For example, a paid order at
        // CODE_STATUS_START with no back or complaint state is refused.
        return order.getPayStatus() == OrderPayStatus.CODE_NOT_PAY  //是否付款
                || order.getStatus() > OrderStatus.CODE_STATUS_START //订单处理状态
                //退单状态
                || order.getBackOrderStatus() == OrderStatus.CODE_STATUS_BACKED
                //投诉状态
                || order.getComplaintStatus() == OrderStatus.CODE_STATUS_COMPLAINT_PROCESSED;
    }

    /**
     * Used for delete failures; a null error, or one with an empty message, falls back to the
     * delete-failed text.
     */
    private String getErrorMessage(VolleyError error){
        String defDeleteOrderFail = getString(R.string.msg_delete_order_item_fail);
        if(error != null && !TextUtils.isEmpty(error.getMessage())){
            return error.getMessage();
        }
        return defDeleteOrderFail;
    }

}

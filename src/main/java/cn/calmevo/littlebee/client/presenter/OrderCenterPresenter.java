/*
 * Drives the order list screen: it decides from DataCenterManager's shared state whether to show
 * cached orders, fetch the first page or ask for login, and it keeps one
 * OrderListUltimateViewAdapter in step with each fetched page. DataCenterManager's stored
 * OrderListResult holds the paging flags and the order array that getOrder, cancelOrder and
 * hasNextPage index, while orderAdapter holds the rows on screen. loadNextPage and hasNextPage
 * read the result stored by an earlier first-page fetch. Opening an order picks a detail screen
 * from its pay, back-order and status codes, and deleting is allowed only for orders that count as
 * closed.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.baidu.push.PushMessageObserver;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.Order;
import cn.calmevo.littlebee.client.model.OrderListResult;
import cn.calmevo.littlebee.client.model.OrderPayStatus;
import cn.calmevo.littlebee.client.model.OrderStatus;
import cn.calmevo.littlebee.client.model.Result;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.ui.BackedOrderDetailActivity;
import cn.calmevo.littlebee.client.ui.OrderAllDeatilActivity;
import cn.calmevo.littlebee.client.ui.OrderBasicDetailActivity;
import cn.calmevo.littlebee.client.ui.OrderPaymentActivity;
import cn.calmevo.littlebee.client.ui.adapter.OrderListUltimateViewAdapter;
import cn.calmevo.littlebee.client.view.IOrderCenterView;

import com.android.volley.VolleyError;

import java.util.ArrayList;

/**
 * Presenter for the order list. It registers itself for push messages on construction, and every
 * push re-fetches the first page, until onDestroy.
 */
public class OrderCenterPresenter extends HandleTokenInvalidPresenter implements PushMessageObserver {

    /**
     * Same view passed to the superclass; every callback in this presenter reports through it.
     */
    IOrderCenterView view;

    /**
     * Built lazily by updateOrderView or requestOrderList, so it is null until one of them has
     * produced rows; getOrderAdapter can return null before that.
     */
    OrderListUltimateViewAdapter orderAdapter;

    public OrderCenterPresenter(Context context, IOrderCenterView view) {
        super(context, view);
        this.view = view;
        DataCenterManager.getInstance().addPushMessageObserver(this);
    }

    /**
     * True when any one of four conditions holds: unpaid, status numerically past
     * CODE_STATUS_START, backed, or complaint processed. For example, an unpaid order with any
     * status qualifies. cancelOrder uses this as the only gate for deletion.
     */
    private boolean isOrderClosed(Order order) {
        return order.getPayStatus() == OrderPayStatus.CODE_NOT_PAY
                || order.getStatus() > OrderStatus.CODE_STATUS_START
                || order.getBackOrderStatus() == OrderStatus.CODE_STATUS_BACKED
                || order.getComplaintStatus() == OrderStatus.CODE_STATUS_COMPLAINT_PROCESSED;
    }

    /**
     * Falls back to a string resource when the error is null or its message is empty; cancelOrder
     * passes null to get that fallback for a null result.
     */
    private String getErrorMessage(VolleyError error) {
        String message = getString(2131099730);
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            message = error.getMessage();
        }
        return message;
    }

    private void loadFirstPage() {
        // The indicator is hidden again in both success and error paths of requestOrderList's
        // listener (showLoadError on error).
        view.showRefreshing();
        requestOrderList();
    }

    /**
     * Decision order is login first, then whether any order data is cached, then the reload flag.
     * The refresh indicator is hidden first, and loadFirstPage shows it again when a fetch is
     * needed.
     */
    public void updateOrderView() {
        if (DataCenterManager.getInstance().isLoggedIn()) {//已登录
            view.hideRefreshing();
            if (DataCenterManager.getInstance().hasOrderData()) {//存在订单数据
                if (DataCenterManager.getInstance().needReloadOrders()) {
                    //需要重新加载数据
                    loadFirstPage();
                    // The flag is cleared as soon as the request is sent, not when it succeeds.
                    DataCenterManager.getInstance().setNeedReloadOrders(false);
                } else {
                    // An existing non-empty adapter is reused as is; otherwise a new one is built
                    // from the cached array.
                    if (orderAdapter == null || orderAdapter.isEmpty()) {
                        orderAdapter = new OrderListUltimateViewAdapter(DataCenterManager.getInstance().getOrderListResult().getOrderArray());
                    }
                    view.showOrders();
                }
            } else {//不存在数据
                loadFirstPage();
            }
        } else {//未登陆
            view.hideRefreshing();
            view.showLoginRequired();
        }
    }

    /**
     * 通过position获取对应的订单
     */
    public Order getOrder(int position) {
        // The position indexes the order array stored in DataCenterManager, not the adapter.
        return (Order) DataCenterManager.getInstance()
                .getOrderListResult().getOrderArray().get(position);
    }


    /**
     * Fetches the first page with no page number and stores the result in DataCenterManager before
     * touching the adapter, so paging and getOrder see the new data. finishRefresh is called only
     * when the page has data, while showOrders runs for both the data and empty cases.
     */
    public void requestOrderList() {
        LittleBeeApiServiceHelper.getInstance().getOrderList(context, new LittleBeeResponseListener<OrderListResult>(OrderListResult.class) {
            @Override
            public void onSuccess(OrderListResult result) {
                view.hideRefreshing();
                if (result != null) {
                    DataCenterManager.getInstance().setOrderListResult(result);
                    if (result.isExistData()) {
                        if (orderAdapter == null) {
                            orderAdapter = new OrderListUltimateViewAdapter(result.getOrderArray());
                        } else {
                            // Clearing and refilling keeps the same adapter instance that callers
                            // may already hold.
                            orderAdapter.clear();
                            orderAdapter.addItems(result.getOrderArray());
                        }
                        view.finishRefresh();
                    } else {
                        // Replaces any previous adapter instead of clearing it, so an adapter
                        // obtained earlier keeps its old rows.
                        orderAdapter = new OrderListUltimateViewAdapter(new ArrayList<Order>());
                    }
                    view.showOrders();
                } else {
                    view.showLoadError(context.getString(2131099768));
                }
            }

            @Override
            public void onError(VolleyError error) {
                String message = context.getString(2131099768);
                // A non-null error's message is used even if it is null or empty, unlike
                // getErrorMessage, which also checks for empty.
                if (error != null) {
                    message = error.getMessage();
                }
                view.showLoadError(message);
                handleRequestError(error);
            }
        });
    }


    /**
     * 加载下一页
     */
    public void loadNextPage() {
        // Paging state comes from the stored first-page result; this method does not replace that
        // result with the new page, only notifies DataCenterManager through onNextOrderPageLoaded
        // when the page has data.
        if (DataCenterManager.getInstance().getOrderListResult().isNextPage()) {
            orderAdapter.getFooterView().setVisibility(View.VISIBLE);
            int nextPage = DataCenterManager.getInstance().getOrderListResult().getNextPage();
            LittleBeeApiServiceHelper.getInstance().getOrderListPage(context, nextPage, new LittleBeeResponseListener<OrderListResult>(OrderListResult.class) {
                @Override
                public void onSuccess(OrderListResult result) {
                    if (result != null) {
                        if (result.isExistData()) {
                            DataCenterManager.getInstance().onNextOrderPageLoaded();
                            orderAdapter.addItems(result.getOrderArray());//添加到列表
                        } else {
                            view.showNoMoreData(context.getString(2131099791));
                        }
                    } else {//加载出错
                        view.showLoadError(context.getString(2131099768));
                    }
                    // Runs on every success path so the view can leave its load-more state; the
                    // error path calls it first.
                    view.onPageLoadFinished();
                }

                @Override
                public void onError(VolleyError error) {
                    view.onPageLoadFinished();
                    String message = getString(2131099768);
                    if (error != null) {
                        message = error.getMessage();
                    }
                    view.showLoadError(message);
                    handleRequestError(error);
                }
            });
        } else {
            // No request is made when the stored result says there is no next page.
            view.showNoMoreData(context.getString(2131099791));
        }
    }


    /**
     * 打开订单详情
     */
    public void openOrderDetail(int position) {
        Order order = getOrder(position);
        Intent it = new Intent();
        Class clz = null;
        if (order != null) {
            // The whole order plus its id and price travel as extras to whichever screen is chosen
            // below.
            it.putExtra("order", order);
            it.putExtra("orderId", order.getId());
            it.putExtra("price", order.getOrderPrice());
            // Precedence: unpaid wins, then backed, then the status switch. Example: a paid, not
            // backed order with CODE_STATUS_CONFIRM opens OrderBasicDetailActivity, while
            // CODE_STATUS_FINISH or any unlisted status opens OrderAllDeatilActivity.
            if (order.getPayStatus() == OrderPayStatus.CODE_NOT_PAY) {

                clz = OrderPaymentActivity.class;
            } else if (order.getBackOrderStatus() == OrderStatus.CODE_STATUS_BACKED) {
                clz = BackedOrderDetailActivity.class;
            } else {
                switch (order.getStatus()) {
                    case OrderStatus.CODE_STATUS_NO_ALLOC:
                        clz = OrderBasicDetailActivity.class;
                        break;
                    case OrderStatus.CODE_STATUS_ALLOC:
                        clz = OrderBasicDetailActivity.class;
                        break;
                    case OrderStatus.CODE_STATUS_CONFIRM:
                        clz = OrderBasicDetailActivity.class;
                        break;
                    case OrderStatus.CODE_STATUS_START:
                        clz = OrderAllDeatilActivity.class;
                        break;
                    case OrderStatus.CODE_STATUS_FINISH:
                        clz = OrderAllDeatilActivity.class;
                        break;
                    case OrderStatus.CODE_STATUS_CANCEL:
                        clz = OrderBasicDetailActivity.class;
                        break;
                    default:
                        clz = OrderAllDeatilActivity.class;
                        break;
                }
            }
        }
        // clz stays null only when the order is null, and then no activity starts.
        if (clz != null) {
            it.setClass(context, clz);
            context.startActivity(it);
        }
    }


    /**
     * Reuses the cached data unless the reload flag is set or nothing is cached.
     */
    public void reload() {
        updateOrderView();
    }

    /**
     * position is final because the listener uses it to remove the same row after the request.
     * Orders that are not closed get a toast and no request.
     */
    public void cancelOrder(final int position) {
        Order order = (Order) DataCenterManager.getInstance()
                .getOrderListResult().getOrderArray().get(position);
        if (order != null && isOrderClosed(order)) {
            view.showProgress();
            LittleBeeApiServiceHelper.getInstance().deleteOrder(context, order.getId(), new LittleBeeResponseListener<Result>(Result.class) {
                @Override
                public void onSuccess(Result result) {
                    view.hideProgress();
                    if (result != null) {
                        view.showResultMessage(result.getResultMssage());
                        orderAdapter.removeItem(position);
                        // Example: with 15 orders loaded, deleting one leaves 14, which is below
                        // 15, so showNoMoreData(null) is called; removing the last row shows the
                        // empty view instead.
                        if (orderAdapter.isEmpty()) {
                            view.showEmptyView();
                        } else if (orderAdapter.getOrderCount() < 15) {
                            view.showNoMoreData(null);
                        }
                    } else {
                        view.showToast(getErrorMessage(null));
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    view.hideProgress();
                    view.showToast(getErrorMessage(error));
                    handleRequestError(error);
                }
            });
        } else {
            view.showToast(getString(2131099789));
        }
    }


    /**
     * Null until updateOrderView or requestOrderList has built an adapter.
     */
    public OrderListUltimateViewAdapter getOrderAdapter() {
        return orderAdapter;
    }

    public boolean hasNextPage() {
        return DataCenterManager.getInstance().getOrderListResult().isNextPage();
    }

    @Override
    public void onPushReceived() {
        requestOrderList();
    }

    public void onDestroy() {
        // Undoes the registration made in the constructor.
        DataCenterManager.getInstance().removePushObserver(this);
    }
}

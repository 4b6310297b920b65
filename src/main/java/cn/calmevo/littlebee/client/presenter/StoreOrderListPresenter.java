/*
 * Lists the user's store orders in a paged adapter and opens the right screen for a tapped order.
 * refresh chooses between asking for login, reusing cached data and reloading. loadOrders fetches
 * the first page and fills or replaces the adapter, while loadNextPage appends the following page
 * using the page number held in the stored reply. Errors show a message and are passed to the
 * inherited token-error handling. The adapter and reply fields are shared by every path and are
 * null until a load returns a non-null reply.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.OrderType;
import cn.calmevo.littlebee.client.model.StoreOrder;
import cn.calmevo.littlebee.client.model.StoreOrderListResult;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.ui.OrderPaymentActivityV1;
import cn.calmevo.littlebee.client.ui.StoreOrderDeatilActivity;
import cn.calmevo.littlebee.client.ui.adapter.StoreOrderListAdapter;
import cn.calmevo.littlebee.client.view.IOrderListView;

import com.android.volley.VolleyError;

import java.util.ArrayList;

public class StoreOrderListPresenter extends HandleTokenInvalidPresenter {
    IOrderListView orderListView;
    /**
     * Loads create or refill this adapter, and getAdapter returns null before the first one.
     */
    StoreOrderListAdapter adapter;
    /**
     * This is the last non-null first-page reply. loadNextPage reads its page number and advances
     * it.
     */
    StoreOrderListResult result;


    public StoreOrderListPresenter(Context context, IOrderListView view) {
        super(context, view);
        orderListView = view;
    }


    public void refresh() {

            // Login is checked first. A logged-out user gets the login prompt and no request is
            // sent.
            if (DataCenterManager.getInstance().isLogin()) {
                orderListView.hideRefreshing();
                if (DataCenterManager.getInstance().isPendingRefresh()) {
                    reloadOrders();
                    // The flag is left for the door-to-door list beside this one, which resumes
                    // 200 ms later, reloads too and clears it.
                } else if ((result != null) && result.isExistData()) {
                    // Cached data is reused without a request. The adapter is rebuilt from it only
                    // when the adapter is missing or empty.
                    if ((adapter == null) || adapter.isEmpty()) {
                        adapter = new StoreOrderListAdapter(result.getStoreOrderList());
                    }
                    orderListView.showOrders();
                } else {
                    // There is no stored reply with data, so the list is fetched.
                    reloadOrders();
                }
            } else {
                orderListView.hideRefreshing();
                orderListView.showLoginRequired();
            }

    }

    private void reloadOrders() {
        // This shows the refresh spinner that the success callback later hides.
        orderListView.showRefreshing();

        loadOrders();
    }

    public void loadOrders() {

      LittleBeeApiServiceHelper.getInstance().getStoreOrderList(context, new LittleBeeResponseListener<StoreOrderListResult>(StoreOrderListResult.class) {
            @Override
            public void onSuccess(StoreOrderListResult orderList) {
                orderListView.hideRefreshing();
                if (orderList != null) {
                    result = orderList;
                    if (orderList.isExistData()) {
                        // The first load creates the adapter; later loads clear and refill the
                        // same instance, so a view already holding it sees the new rows.
                        if (adapter == null) {
                            adapter = new StoreOrderListAdapter(orderList.getStoreOrderList());
                        } else {
                            adapter.clear();
                            adapter.addAll(orderList.getStoreOrderList());
                        }
                        // finishRefresh is called only when the reply had data.
                        orderListView.finishRefresh();
                    } else {
                        // An empty reply installs a new empty adapter instead of clearing the old
                        // one, so the view sees it only by calling getAdapter again.
                        adapter = new StoreOrderListAdapter(new ArrayList<StoreOrder>());
                    }

                    orderListView.showOrders();
                } else {
                    orderListView.showLoadError(context.getString(R.string.msg_loading_order_list_data_fail));
                }
            }

            @Override
            public void onError(VolleyError error) {
                String errorMsg = context.getString(R.string.msg_loading_order_list_data_fail);
                // An error's own message supplies the text; a null error or a null message keeps
                // the fallback.
                if (error != null && error.getMessage() != null) {
                    errorMsg = error.getMessage();
                }

                orderListView.showLoadError(errorMsg);
                handleTokenError(error);
            }
      });
    }

    /**
     * Requires result from an earlier successful load, which also gives the page number.
     */
    public void loadNextPage() {
        // When there is no next page, only the no-more-data message is shown and no request is
        // sent.
        if (!result.isNextPage()) {
            orderListView.showNoMoreData(context.getString(R.string.msg_no_more_data));
        } else {
            // The adapter's load-more footer is made visible before the page request is sent.
            adapter.getCustomLoadMoreView().setVisibility(View.VISIBLE);
            int nextPage = result.getNextPage();

            LittleBeeApiServiceHelper.getInstance().getStoreOrderListPage(context, nextPage, new LittleBeeResponseListener<StoreOrderListResult>(StoreOrderListResult.class) {
                @Override
                public void onSuccess(StoreOrderListResult orderList) {
                    if (orderList != null) {
                        if (orderList.isExistData()) {
                            // The page number advances only when the page had data, so an empty or
                            // null page leaves it unchanged and the same page is asked for again
                            // next time.
                            result.setNextPageNumber();
                            adapter.addAll(orderList.getStoreOrderList());
                        } else {
                            orderListView.showNoMoreData(context.getString(R.string.msg_no_more_data));
                        }
                    } else {
                        orderListView.showLoadError(context.getString(R.string.msg_loading_order_list_data_fail));
                    }
                    // The list scrolls on every success, including the empty-page and null-reply
                    // cases.
                    orderListView.scrollDown();
                }

                @Override
                public void onError(VolleyError error) {
                    // The error path scrolls as well, then shows the error's own message or the
                    // fallback text.
                    orderListView.scrollDown();
                    String errorMsg = getString(R.string.msg_loading_order_list_data_fail);
                    if (error != null && error.getMessage() != null) {
                        errorMsg = error.getMessage();
                    }

                    orderListView.showLoadError(errorMsg);
                    handleTokenError(error);
                }
            });
        }
    }

    public boolean hasNextPage() {
        // This needs a stored reply from an earlier load.
        return result.isNextPage();
    }

    public StoreOrderListAdapter getAdapter() {
        return adapter;
    }

    /**
     * A paid order opens the detail screen. An unpaid order opens the payment screen with the
     * store order type added. A null order opens nothing.
     */
    public void openOrder(int position) {
        StoreOrder order = getOrder(position);
        Intent intent = new Intent();

        Class next = null;

        if (order != null) {
            // The whole order, its id and its price each go in as separate extras.
            intent.putExtra("order", order);
            intent.putExtra("orderId", order.getId());
            intent.putExtra("price", order.getPrice());
            if (order.isPaymented()) {
                next = StoreOrderDeatilActivity.class;
            } else {
                next = OrderPaymentActivityV1.class;
                intent.putExtra("order_type", OrderType.STORE_ORDER);
            }
        }

        if (next != null) {
            intent.setClass(context, next);
            context.startActivity(intent);
        }
    }



    public StoreOrder getOrder(int position) {
        // This reads from the adapter, so an adapter must exist.
        return adapter.getItem(position);
    }

}

/*
 * Lists balance or score history for one ExpenseType in pages and opens the matching order page
 * for a tapped row. loadExpenses stores the type and should run before loadDetails or
 * loadNextPage, which both read it. loadDetails fetches the first page and keeps the result, whose
 * page counter loadNextPage uses and advances only when a page returns data; rows from later pages
 * are appended to the adapter. openOrderDetail picks an activity from the order's pay status,
 * back-order status and order status.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.ExpendDetailListResult;
import cn.calmevo.littlebee.client.model.ExpenseType;
import cn.calmevo.littlebee.client.model.Order;
import cn.calmevo.littlebee.client.model.OrderPayStatus;
import cn.calmevo.littlebee.client.model.OrderStatus;
import cn.calmevo.littlebee.client.model.OrderType;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.ui.BackedOrderDetailActivity;
import cn.calmevo.littlebee.client.ui.OrderAllDeatilActivity;
import cn.calmevo.littlebee.client.ui.OrderBasicDetailActivity;
import cn.calmevo.littlebee.client.ui.OrderPaymentActivityV1;
import cn.calmevo.littlebee.client.ui.adapter.ExpenseDetailListAdapter;
import cn.calmevo.littlebee.client.view.IExpenseDetailPageView;

import com.android.volley.VolleyError;

import java.util.ArrayList;

public class ExpenseDetailPresenter extends HandleTokenInvalidPresenter {

    IExpenseDetailPageView expenseView;
    /**
     * Set by loadExpenses; loadDetails and loadNextPage send its value to the server.
     */
    ExpenseType type;
    /**
     * First-page result; it also holds the next page number and the has-next flag used for paging.
     */
    ExpendDetailListResult detailResult;
    ExpenseDetailListAdapter adapter;

    public ExpenseDetailPresenter(Context context, IExpenseDetailPageView expenseView) {
        super(context, expenseView);
        this.expenseView = expenseView;
    }

    public void loadExpenses(ExpenseType type) {
        this.type = type;
        // loadDetails does not show the list spinner itself, so a direct call to it gets no
        // spinner but still hides it on reply.
        expenseView.showListLoading();
        loadDetails();
    }

    /**
     * Each successful load replaces the adapter, so the view should fetch getAdapter() after
     * showExpenseList. An empty result still gets an empty adapter, never a null one.
     */
    public void loadDetails() {
        LittleBeeApiServiceHelper
                .getInstance()
                .getExpendDetails(context, type.getValue(), new LittleBeeResponseListener<ExpendDetailListResult>(ExpendDetailListResult.class) {
                    @Override
                    public void onSuccess(ExpendDetailListResult result) {
                        expenseView.hideListLoading();
                        if (result != null) {
                            detailResult = result;
                            if (detailResult.isExistData()) {
                                adapter = new ExpenseDetailListAdapter(detailResult.getDetailArray());
                            } else {
                                adapter = new ExpenseDetailListAdapter(new ArrayList<>());
                            }

                            expenseView.showExpenseList();
                            expenseView.updateEmptyView();
                        } else {
                            expenseView.showLoadError(loadErrorMessage(null));
                        }
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        expenseView.hideListLoading();
                        expenseView.showLoadError(loadErrorMessage(error));
                        handleTokenError(error);
                    }
                });
    }

    public void loadNextPage() {
        // Needs a prior successful loadDetails, since the page number comes from its kept result.
        int pageNumber = detailResult.getNextPageNumber();
        LittleBeeApiServiceHelper
                .getInstance()
                .getExpendDetailsPage(context, pageNumber, type.getValue(), new LittleBeeResponseListener<ExpendDetailListResult>(ExpendDetailListResult.class) {
                    @Override
                    public void onSuccess(ExpendDetailListResult result) {
                        if (result != null) {
                            if (result.isExistData()) {
                                // The counter advances only after a page with data arrives, so a
                                // failed or empty page is requested again on the next call.
                                detailResult.setNextPageNumber();
                                adapter.addAll(result.getDetailArray());
                            } else {
                                // An empty page keeps the current rows and only tells the view
                                // there is no more data.
                                expenseView.showNoMoreData(getString(R.string.msg_no_more_data));
                            }
                        } else {
                            expenseView.showLoadError(loadErrorMessage(null));
                        }
                        // hideLoadMoreFooter runs on every path, so the load-more indicator always
                        // stops.
                        expenseView.hideLoadMoreFooter();
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        expenseView.hideLoadMoreFooter();
                        expenseView.showLoadError(loadErrorMessage(error));
                        handleTokenError(error);
                    }
                });
    }

    private String loadErrorMessage(VolleyError error) {
        // Returns the expense load failure string unless the error carries a non-empty message.
        String message = getString(R.string.mg_load_expense_detail_fail);
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            message = error.getMessage();
        }

        return message;
    }

    public ExpenseDetailListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public String getString(@StringRes int resId) {
        return context.getString(resId);
    }

    public String getTypeLabel(ExpenseType expenseType) {
        // BALANCE shows the wealth label; any other type, null included, shows the score label.
        return ExpenseType.BALANCE == expenseType ? DataCenterManager.getInstance().getWealthString() : DataCenterManager.getInstance().getScoreString();
    }

    public boolean hasNextPage() {
        return detailResult.isNextPage();
    }

    public String getOrderIdAt(int location) {
        // Indexes the kept result's detail array; an index outside it throws.
        return detailResult.getDetailArray().get(location).getOrderId();
    }

    public void openOrderDetail(Order order) {
        // Stays null for a null order, so no activity is started.
        Class target = null;
        Intent intent = new Intent();
        if (order != null) {
            intent.putExtra("order", order);
            intent.putExtra("orderId", order.getId());
            intent.putExtra("price", order.getOrderPrice());
            // unpaid orders go to the payment page first
            if (order.getPayStatus() == OrderPayStatus.CODE_NOT_PAY) {
                target = OrderPaymentActivityV1.class;
                // The payment page is told the order is a visit order, whatever the order's own
                // type.
                intent.putExtra("order_type", OrderType.VISIT_ORDER);
            } else if (order.getBackOrderStatus() == OrderStatus.CODE_STATUS_BACKED) {
                target = BackedOrderDetailActivity.class;
            } else {
                // Not-allocated, allocated, confirmed and cancelled orders open the basic page;
                // started, finished and any other status open the full page.
                switch (order.getStatus()) {
                    case OrderStatus.CODE_STATUS_NO_ALLOC:
                    case OrderStatus.CODE_STATUS_ALLOC:
                    case OrderStatus.CODE_STATUS_CONFIRM:
                        target = OrderBasicDetailActivity.class;
                        break;

                    case OrderStatus.CODE_STATUS_START:
                    case OrderStatus.CODE_STATUS_FINISH:
                        target = OrderAllDeatilActivity.class;
                        break;

                    case OrderStatus.CODE_STATUS_CANCEL:
                        target = OrderBasicDetailActivity.class;
                        break;

                    default:
                        target = OrderAllDeatilActivity.class;
                        break;
                }
            }
        }

        if (target != null) {
            intent.setClass(context, target);
            context.startActivity(intent);
        }
    }

    public boolean hasOrderIdAt(int location) {
        return isValidId(getOrderIdAt(location));
    }

    private boolean isValidId(String orderId) {
        // An id counts as valid only if it is non-empty and does not start with the digit 0; for
        // example "0" and "012" fail, "12" passes.
        return !TextUtils.isEmpty(orderId) && !orderId.startsWith("0");
    }
}

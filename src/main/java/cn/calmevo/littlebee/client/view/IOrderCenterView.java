/*
 * Callbacks the order-list presenter uses to drive refresh, paging, errors, login prompts and list
 * display.
 */
package cn.calmevo.littlebee.client.view;

public interface IOrderCenterView extends IDeleteListItemView {
    void showLoadError(String message);

    void finishRefresh();

    void showNoMoreData(String message);

    void showLoginRequired();

    void showRefreshing();

    void hideRefreshing();

    void showOrders();

    void onPageLoadFinished();
}

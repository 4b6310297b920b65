/*
 * Order list callbacks for paging (scrolling and no-more-data), refresh state, and a
 * login-required prompt, plus inherited delete and empty-data callbacks.
 */
package cn.calmevo.littlebee.client.view;

public interface IOrderListView extends IDeleteListItemView {

    void scrollDown();
    void showLoadError(String message);
    void showNoMoreData(String message);
    void showLoginRequired();
    void finishRefresh();
    void showRefreshing();
    void hideRefreshing();
    void showOrders();

}

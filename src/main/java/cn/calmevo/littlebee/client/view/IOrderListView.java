package cn.calmevo.littlebee.client.view;

/**
 * It inherits the delete, empty-data and token-invalid callbacks in addition to the list ones.
 */
public interface IOrderListView extends IDeleteListItemView {

    void showNoOrders();
    void showOrderList(String orderListJson);
    void showOrderError(String error);
    void showLoading();
    void hideLoading();
    void showRefreshing();
    void hideRefreshing();
    void showLoadMore();

}

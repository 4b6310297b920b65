package cn.calmevo.littlebee.client.view;

/**
 * View callbacks the presenter uses to drive the order list.
 */
public interface IOrderCenterView extends IDeleteListItemView {
    void showLoadError(String errorText);

    void finishRefresh();

    void showErrorAndHideFooter(String errorText);

    void showConfirmDialog();

    void showRefreshing();

    void hideRefreshing();

    void showOrders();

    void onItemsAdded();
}

package cn.calmevo.littlebee.client.view;

/**
 * Refund button visibility is toggled by separate show and hide calls.
 */
public interface IExpenseDetailPageView extends IHandleTokenInvalidView {

    void showExpenseTitle(String title);

    void showExpenseAmount(String amount);

    void showLoading();

    void hideLoading();

    void showRefundButton();

    void hideRefundButton();

    void showExpenseStatus();

    void refreshList();

    void finishLoadMore();

}

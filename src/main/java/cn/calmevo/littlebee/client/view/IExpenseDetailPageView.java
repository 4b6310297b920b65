package cn.calmevo.littlebee.client.view;

/**
 * The list's loading view is toggled by separate show and hide calls.
 */
public interface IExpenseDetailPageView extends IHandleTokenInvalidView {

    void showLoadError(String message);

    void showNoMoreData(String message);

    void showLoading();

    void hideLoading();

    void showListLoading();

    void hideListLoading();

    void updateEmptyView();

    void showExpenseList();

    void hideLoadMoreFooter();

}

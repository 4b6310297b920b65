package cn.calmevo.littlebee.client.view;

/**
 * It does not extend IDeleteListItemView, so it declares no delete callbacks.
 */
public interface IMyMessageListPageView extends IHandleTokenInvalidView {

    void showLoadError(String message);

    void showNoMoreData(String message);

    void showLoading();

    void hideLoading();

    void showMessageList();

    void scrollDown();

}

package cn.calmevo.littlebee.client.view;

public interface IStoreOrderDetailView extends IHandleTokenInvalidView {

    void showLoadError(String message);

    /**
     * The visibility of the cancel button and the comment and complaint buttons is driven by a boolean each.
     */
    void showCancelButton(boolean isShow);

    void showCommentButtons(boolean isShow);

    void showLoading();

    void hideLoading();

    void showStoreInfo();

    void showOrderInfo();

}

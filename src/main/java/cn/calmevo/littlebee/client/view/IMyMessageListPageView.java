package cn.calmevo.littlebee.client.view;

/**
 * It does not extend IDeleteListItemView, so it declares its own clearMessages.
 */
public interface IMyMessageListPageView extends IHandleTokenInvalidView {

    void showMessageList(String msgListJson);

    void showMessageError(String msg);

    void showLoading();

    void hideLoading();

    void clearMessages();

    void showResetSuccess();

}

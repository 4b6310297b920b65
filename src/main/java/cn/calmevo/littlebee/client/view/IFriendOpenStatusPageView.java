package cn.calmevo.littlebee.client.view;

/**
 * It extends IHandleTokenInvalidView, so onTokenInvalid must also be implemented.
 */
public interface IFriendOpenStatusPageView extends IHandleTokenInvalidView {

    void showFriendName(String friendName);

    void showLoading();

    void hideLoading();

    void showOpenStatus();

}

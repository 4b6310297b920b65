/*
 * Friend-list page callbacks: load error, loading toggles, and showFriendList, which passes no
 * data.
 */
package cn.calmevo.littlebee.client.view;

public interface IFriendOpenStatusPageView extends IHandleTokenInvalidView {

    void showLoadError(String message);

    void showLoading();

    void hideLoading();

    void showFriendList();

}

package cn.calmevo.littlebee.client.view.home;

/**
 * News list contract with loading, error and refresh states.
 */
public interface INewHomePageView {

    void showNewsList();
    void showNewsError();
    void showNewsLoading();
    void hideNewsLoading();
    void showLoginRequired();
}

package cn.calmevo.littlebee.client.view.home;

/**
 * Home page actions behind a login: open a screen or a coming-soon toast, or prompt for login.
 */
public interface INewHomePageView {

    void openLogin();
    void openCreateOrder();
    void showComingSoon();
    void openMessageList();
    void showLoginRequired();
}

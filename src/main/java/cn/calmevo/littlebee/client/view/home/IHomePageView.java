package cn.calmevo.littlebee.client.view.home;

/**
 * Home page contract: the user icon, the login and create-order screens and the login prompt.
 */
public interface IHomePageView {

    void setUserIconHidden(boolean hidden);
    void openLogin();
    void openCreateOrder();
    void showLoginRequired();
}

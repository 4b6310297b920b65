package cn.calmevo.littlebee.client.view.home;

/**
 * Home page contract for the loading state, the banner, a network error and a refresh.
 */
public interface IHomePageView {

    void setLoading(boolean isLoading);
    void showBanner();
    void showNetworkError();
    void refreshPage();
}

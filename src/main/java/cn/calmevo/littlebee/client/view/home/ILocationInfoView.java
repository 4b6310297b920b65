package cn.calmevo.littlebee.client.view.home;

/**
 * Shows the located address with its coordinates, and the locating progress.
 */
public interface ILocationInfoView {

    void showLocation(String address, double latitude, double longitude);
    void showLocating();
    void hideLocating();
}

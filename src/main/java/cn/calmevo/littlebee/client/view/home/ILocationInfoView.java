package cn.calmevo.littlebee.client.view.home;

/**
 * Shows the located city with its coordinates, or a locating or failed state.
 */
public interface ILocationInfoView {

    void showLocation(String cityName, double latitude, double longitude);
    void showLocating();
    void showLocationError();
}

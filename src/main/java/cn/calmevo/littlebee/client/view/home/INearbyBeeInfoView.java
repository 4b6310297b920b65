package cn.calmevo.littlebee.client.view.home;

/**
 * Shows the nearby bee count with a head image, or an empty state.
 */
public interface INearbyBeeInfoView {

    void showNearbyBee(int headImgId, int count, String headImg);
    void showNoBee();
    void hideNearbyBee();
}

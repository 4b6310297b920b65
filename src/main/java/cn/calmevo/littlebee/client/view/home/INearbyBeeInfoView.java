package cn.calmevo.littlebee.client.view.home;

/**
 * Shows the waiting and total nearby bee counts with a message, and the outcome of a nearby-bee check.
 */
public interface INearbyBeeInfoView {

    void showNearbyBee(int waitingCount, int totalCount, String message);
    void onNearbyBeesFound();
    void showNoBee();
}

/*
 * Places one store marker per call, with coordinates, an icon id, store details and an integer
 * score.
 */
package cn.calmevo.littlebee.client.view;

public interface IStoreListMapView {

    void showStoreMarkers(double lat, double lng, int iconId, String storeId, String storeName, String storeImageUrl, String serviceName, String distance, int score);

}

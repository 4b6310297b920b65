package cn.calmevo.littlebee.client.view;

public interface IStoreListMapView {

    /**
     * Each call receives one store, with latitude passed before longitude.
     */
    void showStoreMarkers(double lat, double lng, int storeId, String storeName, String storeAdd, String storeTime, String storePhone, String storeImageUrl, int iconId);

}

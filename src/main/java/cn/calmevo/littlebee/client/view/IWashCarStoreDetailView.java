package cn.calmevo.littlebee.client.view;

/**
 * Car-selection callbacks come from ISelectCarInfoView, so there is no onTokenInvalid handling
 * here.
 */
public interface IWashCarStoreDetailView extends ISelectCarInfoView {

    void showStoreName(String name);

    /**
     * The distance is an int, while the other store fields are strings.
     */
    void showStoreInfo(String storeName, String storeAddress, int distance, String storePhone, String businessTimes, String storeImageUrl);

    void showFavoriteStatus(boolean isFavorite, String msg);

    void showStoreError(String msg);

    void showResetSuccess();

    void dismissLoadingData();

    void showServicePrice(String servicePrice);

}

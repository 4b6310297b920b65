package cn.calmevo.littlebee.client.view;

/**
 * Car-selection callbacks come from ISelectCarInfoView, so there is no onTokenInvalid handling
 * here.
 */
public interface IWashCarStoreDetailView extends ISelectCarInfoView {

    void showLoadError(String message);

    /**
     * The score is an int, while the other store fields are strings.
     */
    void showStoreInfo(String storeName, String serviceName, int score, String distance, String introduction, String storeImageUrl);

    void setCreateOrderEnabled(boolean enabled, String message);

    void showServiceItemName(String itemName);

    void showLoadingData();

    void dismissLoadingData();

    void showServicePrice(String servicePrice);

}

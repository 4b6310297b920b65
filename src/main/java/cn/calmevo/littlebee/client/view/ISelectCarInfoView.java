package cn.calmevo.littlebee.client.view;

/**
 * This is the base for IWashCarStoreDetailView; the car's plate and its description are passed together.
 */
public interface ISelectCarInfoView {

    void showCarSelection(String carNumber, String carInfo);

    void showCarPrice(String price);

}

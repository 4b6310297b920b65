package cn.calmevo.littlebee.client.view;

/**
 * This is the base for IWashCarStoreDetailView, and brand and model are passed together.
 */
public interface ISelectCarInfoView {

    void showCarSelection(String brand, String model);

    void showCarError(String error);

}

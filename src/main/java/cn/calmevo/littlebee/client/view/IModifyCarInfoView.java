package cn.calmevo.littlebee.client.view;

public interface IModifyCarInfoView extends IHandleTokenInvalidView {

    void showCarInfo(String plate, String model, boolean defalt, String carType);

    /**
     * Plate and model errors are reported through separate callbacks.
     */
    void showPlateError(String error);

    void showModelError(String error);

    void showLoading();

    void hideLoading();

}

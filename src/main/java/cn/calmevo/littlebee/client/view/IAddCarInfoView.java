package cn.calmevo.littlebee.client.view;

/**
 * There is no hideLoading here, but onTokenInvalid is still inherited.
 */
public interface IAddCarInfoView extends IHandleTokenInvalidView {

    void showCarPlate(String carPlate);

    void showCarBrand(String carBrand);

    void showCarModel(String carModel);

    void showLoading();

    void showResetSuccess();

}

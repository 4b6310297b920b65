/*
 * Car-editing callbacks. showCarInfo fills in the model, plate, default flag and price. The rest
 * report modify outcomes and toggle loading.
 */
package cn.calmevo.littlebee.client.view;

public interface IModifyCarInfoView extends IHandleTokenInvalidView {

    void showCarInfo(String carModel, String carPlate, boolean isDefault, String price);

    void showModifySuccess(String message);

    void showModifyError(String message);

    void showLoading();

    void hideLoading();

}

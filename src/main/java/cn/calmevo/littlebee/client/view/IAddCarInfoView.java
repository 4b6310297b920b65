/*
 * Add-car page callbacks for success or error messages, the chosen car model, and loading toggles.
 */
package cn.calmevo.littlebee.client.view;

public interface IAddCarInfoView extends IHandleTokenInvalidView {

    void showAddSuccess(String message);

    void showAddError(String message);

    void showCarModel(String carModel);

    void showLoading();

    void hideLoading();

}

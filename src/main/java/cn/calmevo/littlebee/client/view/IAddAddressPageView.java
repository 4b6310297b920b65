/*
 * Add-address page callbacks: success and address-error messages, a located address with latitude
 * and longitude, and loading toggles.
 */
package cn.calmevo.littlebee.client.view;

public interface IAddAddressPageView extends IHandleTokenInvalidView {

    void showAddSuccess(String message);

    void showLocation(String address, double latitude, double longitude);

    void showAddressError(String msg);

    void showLoading();

    void hideLoading();

}

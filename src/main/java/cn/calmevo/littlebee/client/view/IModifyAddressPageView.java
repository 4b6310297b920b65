/*
 * Address-editing callbacks: shows the current name, address and coordinates, then reports modify
 * outcomes and toggles loading.
 */
package cn.calmevo.littlebee.client.view;

public interface IModifyAddressPageView extends IHandleTokenInvalidView {

    void showAddressLocation(String name, String address, double lat, double lng);

    void showModifySuccess(String message);

    void showModifyError(String message);

    void showLoading();

    void hideLoading();

}

package cn.calmevo.littlebee.client.view;

/**
 * Implementers also receive onTokenInvalid through IHandleTokenInvalidView.
 */
public interface IAddAddressPageView extends IHandleTokenInvalidView {

    void showAddSuccess(String message);

    void showLocation(String locationName, double locationLat, double locationLng);

    void showAddressError(String msg);

    void showLoading();

    void hideLoading();

}

/*
 * Order-cancel callbacks: a success or error message, loading toggles, and inherited token-invalid
 * handling.
 */
package cn.calmevo.littlebee.client.view;

public interface ICancelOrderView extends IHandleTokenInvalidView {

    void showCancelSuccess(String message);

    void showCancelError(String msg);

    void showLoading();

    void hideLoading();

}

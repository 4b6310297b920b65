/*
 * Order-creation page callbacks. showLoading takes an int message resource while hideLoading takes
 * none. The others report load and create outcomes and display the address and order message.
 */
package cn.calmevo.littlebee.client.view;

public interface ICreateOrderView extends IHandleTokenInvalidView{

    void showLoading(int messageRes);

    void showLoadError(String message);

    void showCreateSuccess(String message);

    void showCreateError(String message);

    void showAddress(String address);

    void showOrderMessage(String orderMessage);

    void hideLoading();

}

package cn.calmevo.littlebee.client.view;

public interface IWashCarCardRechargeView extends IHandleTokenInvalidView {

    /**
     * The balance arrives as a String, and onTokenInvalid is also inherited.
     */
    void showCardBalance(String balance);

    void showRechargeError(String error);

    void showLoading();

    void showResetSuccess();
}

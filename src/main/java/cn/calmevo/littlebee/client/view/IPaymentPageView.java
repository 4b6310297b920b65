package cn.calmevo.littlebee.client.view;

public interface IPaymentPageView extends IHandleTokenInvalidView {

    /**
     * The amount is passed as a JSON string, not as a number.
     */
    void showAmount(String amountJson);

    void showPayError(String error);

    void showLoading();

    void hideLoading();

}

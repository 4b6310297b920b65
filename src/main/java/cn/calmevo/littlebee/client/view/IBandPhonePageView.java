package cn.calmevo.littlebee.client.view;

/**
 * showPhoneError takes the phone number, not an error message.
 */
public interface IBandPhonePageView extends IHandleTokenInvalidView {

    void showPhoneNumber(String phoneNumber);

    void showVerifyCode(String verifyCode);

    void showPhoneError(String phoneNumber);

    void showBindSuccess(String msg);

    void showLoading();

    void hideLoading();

}

package cn.calmevo.littlebee.client.view;

/**
 * It stands alone and does not receive onTokenInvalid like most page views.
 */
public interface ILoginAndSignInView {

    void showPhoneError(String error);

    void showPasswordError(String error);

    void showCodeError(String error);

    void showLoginError(String error);

    void showCaptchaSent(String msg);

    void showCaptchaError(String msg);

    void showToast(String msg);

    String getPhoneNumber();

    String getPassword();

    void showLoading();

    void hideLoading();

}

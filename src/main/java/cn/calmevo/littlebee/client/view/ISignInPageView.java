/*
 * Sign-up page callbacks for captcha sending and sign-in outcomes, a general toast message, and
 * loading toggles.
 */
package cn.calmevo.littlebee.client.view;

/**
 * It has no onTokenInvalid.
 */
public interface ISignInPageView {

    void showCaptchaSent(String message);

    void showCaptchaError(String error);

    void showSignInSuccess(String message);

    void showSignInError(String error);

    void showToast(String msg);

    void showLoading();

    void hideLoading();

}

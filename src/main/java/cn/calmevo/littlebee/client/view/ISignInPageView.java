package cn.calmevo.littlebee.client.view;

/**
 * It has hideLoading but no showLoading, and no onTokenInvalid.
 */
public interface ISignInPageView {

    void showPhoneError(String error);

    void showCodeError(String error);

    void showSignInError(String error);

    void showSignInFailure(String error);

    void showToast(String msg);

    void showResetSuccess();

    void hideLoading();

}

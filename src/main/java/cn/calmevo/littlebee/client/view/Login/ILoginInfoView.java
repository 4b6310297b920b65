package cn.calmevo.littlebee.client.view.Login;

/**
 * Login screen contract: supplies the typed account and password, and shows progress, errors and
 * toasts.
 */
public interface ILoginInfoView {

    String getAccount();
    String getPassword();
    void showError(String message);
    void showProgress();
    void hideProgress();
    void clearInputs();
    void showLoginError(String message);
}

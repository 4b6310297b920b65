package cn.calmevo.littlebee.client.view.Login;

/**
 * Login screen contract: supplies the typed account and password, shows the account, progress and
 * errors, and closes the screen.
 */
public interface ILoginInfoView {

    String getAccount();
    String getPassword();
    void showAccount(String account);
    void showProgress();
    void hideProgress();
    void closeScreen();
    void showLoginError(String message);
}

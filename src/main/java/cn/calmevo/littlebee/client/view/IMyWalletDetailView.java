package cn.calmevo.littlebee.client.view;

/**
 * Wallet page: balance (wealth) and score, and the pages behind them.
 */
public interface IMyWalletDetailView extends IHandleTokenInvalidView {

    void showLoading();

    void hideLoading();

    void showLoadError();

    void showLoginRequired();

    void showScore(String score);

    void showWealth(String wealth);

    void openScoreDetail();

    void openWealthDetail();

    void openLevelDetail();
}

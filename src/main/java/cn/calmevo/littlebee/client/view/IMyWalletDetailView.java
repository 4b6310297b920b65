/*
 * Score and wealth arrive as ready strings. showLoading and hideLoading form a pair, and token
 * handling is inherited from IHandleTokenInvalidView.
 */
package cn.calmevo.littlebee.client.view;

/**
 * Wallet page: balance (wealth) and score, the pages behind them and wash-card recharge.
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

    void openWashCarCardRecharge();
}

/*
 * Counts and score arrive as strings, so the implementer only displays them. The level alone comes
 * as an int, paired with a resource id.
 */
package cn.calmevo.littlebee.client.view;

/**
 * The account page: user info, and the screens its menu opens.
 */
public interface IMyAccountPageView {

    void showNickname(String nickname);

    void showAvatar(String avatar);

    void showLevel(int level, int resId);

    void showIntegral(String score);

    void showCarCount(String carCount);

    void showAddressCount(String addressCount);

    void showLoginRequired();

    void openSettingActivity();

    void openWalletDetailActivity();

    void openMessageListActivity();

    void openCarListActivity();

    void openAddressListActivity();

    void openRecommendedPrizeActivity();
}

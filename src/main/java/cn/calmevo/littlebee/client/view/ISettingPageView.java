package cn.calmevo.littlebee.client.view;

/**
 * It extends IHandleTokenInvalidView, so onTokenInvalid is needed alongside logout.
 */
public interface ISettingPageView extends IHandleTokenInvalidView {

    void showCacheSize(String cacheSize);

    void showVersion(String versionName);

    void showResetSuccess();

    void logout();

}

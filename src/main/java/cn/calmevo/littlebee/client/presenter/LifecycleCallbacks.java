/*
 * Four lifecycle hooks; HomePagePresenter forwards onResume and onDestroy to
 * LocationInfoPresenter.
 */
package cn.calmevo.littlebee.client.presenter;

/**
 * 生命周期回调接口
 */
public interface LifecycleCallbacks {
    void onCreate();

    void onStart();

    void onResume();

    void onDestroy();
}

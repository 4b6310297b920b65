/*
 * Smaller home page presenter that only gates order creation on the login state; all four
 * lifecycle callbacks are empty, and the constructor sets only the context and the view.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;

import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.view.home.INewHomePageView;

public class NewHomePresenter extends BasePresenter implements LifecycleCallbacks {

    INewHomePageView view;

    WeatherInfoPresenter weatherPresenter;

    public NewHomePresenter(Context context, INewHomePageView view) {
        super(context);
        this.view = view;
    }

    /**
     * Same branching as NewHomePagePresenter.openCreateOrderIfLoggedIn, reading login state
     * straight from DataCenterManager.
     */
    public void openCreateOrderIfLoggedIn() {
        // The login state is read directly from the shared DataCenterManager each time the action
        // is triggered.
        if (DataCenterManager.getInstance()
                .isLogin()) {
            view.openCreateOrder();
        } else {
            view.showLoginRequired();
        }
    }


    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }
}

/*
 * Extends the home page presenter with a recommendation panel, run by its own
 * RecommendDataPresenter bound to a separate view. On resume it starts loading recommendations
 * before the parent registers the location observer and loads the weather. It also adds a
 * login-gated action that opens the message list.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;

import cn.calmevo.littlebee.client.view.home.INewHomePageView;
import cn.calmevo.littlebee.client.view.home.IRecommendDataView;
import cn.calmevo.littlebee.client.view.home.IWeatherInfoView;

/**
 * V2.0首页Presenter
 */
public class NewHomePageV2Presenter extends NewHomePagePresenter {

    RecommendDataPresenter recommendPresenter;

    public NewHomePageV2Presenter(Context context, INewHomePageView view, IWeatherInfoView
            weatherView, IRecommendDataView recommendView) {
        super(context, view, weatherView);

        recommendPresenter = new
                RecommendDataPresenter(context, recommendView);
    }

    @Override
    public void onResume() {
        // Recommendations are requested before the parent's resume steps run.
        loadRecommendData();

        super.onResume();
    }

    private void loadWeatherInfoV2() {
        weatherPresenter.loadWeather();
    }

    private void loadRecommendData() {
        recommendPresenter.loadRecommendData();
    }

    /**
     * Like openCreateOrderIfLoggedIn, but the logged-in branch opens the message list.
     */
    public void openMessageListIfLoggedIn() {
        if (isLoggedIn()) {
            view.openMessageList();
        } else {
            view.showLoginRequired();
        }
    }

}

/*
 * Runs the home screen through four sub-presenters for weather, location, nearby bees and
 * recommendations, each built with its own view in the constructor. On each resume it registers
 * itself as a location observer and sets the user icon from the login state. It then lets the
 * location presenter show a stored location or request one, and reloads recommendations, weather
 * and nearby bees. When the shared location data changes, weather and nearby bees reload but
 * recommendations do not. onDestroy unregisters this observer and forwards destruction to the
 * location presenter only.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.calmevo.littlebee.client.baidu.map.DBLocationObserver;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.view.home.IHomePageView;
import cn.calmevo.littlebee.client.view.home.ILocationInfoView;
import cn.calmevo.littlebee.client.view.home.INearbyBeeInfoView;
import cn.calmevo.littlebee.client.view.home.IRecommendDataView;
import cn.calmevo.littlebee.client.view.home.IWeatherInfoView;

public class HomePagePresenter extends BasePresenter implements DBLocationObserver, LifecycleCallbacks {

    private IHomePageView homeView;

    private WeatherInfoPresenter weatherPresenter;

    private LocationInfoPresenter locationPresenter;

    private NearbyBeeInfoPresenter nearbyBeePresenter;

    private RecommendDataPresenter recommendPresenter;

    public HomePagePresenter(@NonNull Context context, IHomePageView homePageView, IWeatherInfoView weatherView, ILocationInfoView locationView,
                             INearbyBeeInfoView nearbyBeeView, IRecommendDataView recommendDataView) {
        super(context);
        this.homeView = homePageView;
        weatherPresenter = new WeatherInfoPresenter(context, weatherView);
        locationPresenter = new LocationInfoPresenter(context, locationView);
        nearbyBeePresenter = new NearbyBeeInfoPresenter(context, nearbyBeeView);
        recommendPresenter = new RecommendDataPresenter(context, recommendDataView);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {
        DataCenterManager.getInstance().addDbLocationObserver(this);
        // The icon is hidden when a user is logged in and shown when logged out.
        homeView.setUserIconHidden(DataCenterManager.getInstance().isLogin());
        locationPresenter.onResume();
        loadRecommendData();
        loadWeatherInfo();
        loadNearbyBees();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        DataCenterManager.getInstance().removeDbLocationObserver(this);
        locationPresenter.onDestroy();
    }

    public void refreshLocation() {
        locationPresenter.requestLocation();
    }

    /**
     * When a user is already logged in this call does nothing.
     */
    public void openLoginIfLoggedOut() {
        if (!DataCenterManager.getInstance().isLogin()) {
            homeView.openLogin();
        }
    }

    /**
     * A logged-out user gets a login-required prompt instead of the order screen.
     */
    public void openCreateOrderIfLoggedIn() {
        if (DataCenterManager.getInstance().isLogin()) {
            homeView.openCreateOrder();
        } else {
            homeView.showLoginRequired();
        }
    }

    public void checkNearbyBees() {
        nearbyBeePresenter.checkNearbyBees();
    }

    private void loadRecommendData() {
        recommendPresenter.loadRecommendData();
    }

    private void loadWeatherInfo() {
        weatherPresenter.loadWeather();
    }

    public String getCurrentCity() {
        return weatherPresenter.getCurrentCity();
    }

    private void loadNearbyBees() {
        nearbyBeePresenter.loadNearbyBeeInfo();
    }

    @Override
    public void onDataChanged() {
        // 定位改变监听
        loadWeatherInfo();
        loadNearbyBees();
    }
}

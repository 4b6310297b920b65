/*
 * Drives the home page: it gates actions that need a login, keeps the weather panel current and
 * builds the date label. It owns a WeatherInfoPresenter that loads weather for a separate weather
 * view. On each onResume it registers itself with DataCenterManager as a location observer and
 * reloads the weather. When the location changes, onDataChanged reloads it again. onDestroy
 * unregisters the presenter, so the shared DataCenterManager stops calling back into a page that
 * is gone.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.baidu.map.DBLocationObserver;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.view.home.INewHomePageView;
import cn.calmevo.littlebee.client.view.home.IWeatherInfoView;

import com.obvaren.appcore.utils.DateTimeUtils;

/**
 * 首页Presenter
 */
public class NewHomePagePresenter extends BasePresenter implements DBLocationObserver, LifecycleCallbacks {

    INewHomePageView view;

    WeatherInfoPresenter weatherPresenter;

    public NewHomePagePresenter(Context context, INewHomePageView view, IWeatherInfoView
            weatherView) {
        super(context);
        this.view = view;

        // The weather presenter shares this context but reports to its own view, not to the home
        // page view.
        weatherPresenter = new
                WeatherInfoPresenter(context, weatherView);
    }

    public void openCreateOrderIfLoggedIn() {
        if (isLoggedIn()) {
            view.openCreateOrder();
        } else {
            view.showLoginRequired();
        }
    }


    public void showComingSoonIfLoggedIn() {
        if (isLoggedIn()) {
            view.showComingSoon();
        } else {
            view.showLoginRequired();
        }
    }


    /**
     * Login state is read from DataCenterManager on every call and is never stored here.
     */
    public boolean isLoggedIn() {
        return DataCenterManager.getInstance().isLogin();
    }


    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {
        // Registration happens on every resume, and removal happens only in onDestroy.
        DataCenterManager.getInstance().addDbLocationObserver(this);

        loadWeatherInfo();
    }

    private void loadWeatherInfo() {
        weatherPresenter.loadWeather();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // Without this removal the shared DataCenterManager would keep this presenter and its
        // views alive and keep calling onDataChanged.
        DataCenterManager.getInstance().removeDbLocationObserver(this);
    }

    @Override
    public void onDataChanged() {
        loadWeatherInfo();
    }

    public String getCurrentDateText() {
        // Formats the current time with the date pattern resource, then inserts that text into the
        // update-label resource.
        return getFormattedString(R.string.str_current_date_update,
                DateTimeUtils.formatDate(System.currentTimeMillis(), getString(R.string.format_current_date)));
    }
}

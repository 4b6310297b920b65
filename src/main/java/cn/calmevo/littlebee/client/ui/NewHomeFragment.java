/*
 * Shows the home page with date, weather and service entries, and serves as both the home-page
 * view and the weather view for NewHomePagePresenter. The presenter gets this fragment twice, once
 * for each interface. It calls showWeather with data and openCreateOrder or showLogoutDialog after
 * an order attempt. Clicks from NewHomeFragment$$ViewInjector either go to the presenter, for
 * creating an order, or start an activity directly. onResume asks the presenter to refresh each
 * time.
 */
package cn.calmevo.littlebee.client.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.data.URLConfig;
import cn.calmevo.littlebee.client.presenter.NewHomePagePresenter;
import cn.calmevo.littlebee.client.utils.InnerBrowerUtils;
import cn.calmevo.littlebee.client.view.home.INewHomePageView;
import cn.calmevo.littlebee.client.view.home.IWeatherInfoView;

public class NewHomeFragment extends LittleBeeToolbarFragment implements INewHomePageView, IWeatherInfoView {

    ImageView weatherIconView;
    TextView currentDateView;
    TextView weatherInfoView;
    TextView weatherIndexView;

    NewHomePagePresenter presenter;

    @Override
    public int getToolbarTitle() {
        return R.string.tab_name_home;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_layout;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The fragment is passed twice, as INewHomePageView and as IWeatherInfoView.
        presenter = new NewHomePagePresenter(getActivity(), this, this);
        this.currentDateView.setText(this.presenter.getCurrentDateInfo());
        // TextView.setTextSize with a single float uses scaled pixels, so the toolbar title
        // becomes 18sp.
        titleView.setTextSize(18);
    }

    @Override
    public void showWeather(String temp, String weather, String wind, int weatherIconId) {
        this.weatherIconView.setImageResource(weatherIconId);
        // When wind is null or empty, the index view keeps whatever text it had before.
        if (!TextUtils.isEmpty(wind)) {
            this.weatherIndexView.setText(getString(R.string.home_weather_forcast, wind));
        }
        this.weatherInfoView.setText(weather);
        // The date is reread on every weather update, so it stays current when the page is
        // refreshed later.
        this.currentDateView.setText(this.presenter.getCurrentDateInfo());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This makes a fresh presenter and assigns it over any presenter already held, so later
        // calls go to this instance.
        presenter = new NewHomePagePresenter(getActivity(), this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Triggers a reload on each resume; results come back through showWeather.
        this.presenter.refresh();
    }

    public void openPromotion() {
        Intent intent = InnerBrowerUtils.getBrowserIntent(getActivity(), URLConfig.PROMOTION_URL);
        startActivity(intent);
    }

    public void openServiceIntroduction() {
        Intent intent = InnerBrowerUtils.getBrowserIntent(getActivity(), URLConfig.SERVICE_INTRODUCTION_URL);
        startActivity(intent);
    }

    @Override
    public void openCreateOrder() {
        Intent intent = new Intent(getActivity(), CreateOrderActivity.class);
        startActivity(intent);
    }

    @Override
    public void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.dialog_must_login_hint);
        builder.setPositiveButton(R.string.login, new NewHomeFragment$2(this));
        builder.setNegativeButton(R.string.cancel, new NewHomeFragment$1(this));
        builder.create().show();
    }

    public void attemptCreateOrder() {
        // The presenter decides the outcome and calls back either openCreateOrder or
        // showLogoutDialog.
        this.presenter.attemptCreateOrder();
    }

    public void openStoreLocationMap() {
        Intent intent = new Intent(getActivity(), StoreLocationMapActivity.class);
        startActivity(intent);
    }

    /**
     * Package-private so NewHomeFragment$2 can call it from the dialog's login button.
     */
    final void startLoginActivity() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }
}

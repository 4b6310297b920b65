/*
 * Shows the current city's weather, using the copy cached in DataCenterManager when there is one
 * and otherwise requesting it for the city that DataCenterManager holds. A successful response is
 * stored back in the cache, so later loadWeather calls skip the network. Every failure path (no
 * city, null response, request error) shows the failure text with empty temperature and index and
 * a fixed fallback icon, and every path ends in one view call.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.Weather;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.view.home.IWeatherInfoView;

import com.android.volley.VolleyError;

public class WeatherInfoPresenter extends BasePresenter {
    IWeatherInfoView view;

    public WeatherInfoPresenter(Context context, IWeatherInfoView view) {
        super(context);
        this.view = view;

    }

    public void loadWeather() {
        // Final so the request callbacks can show the same city that was asked for.
        final String city = getCurrentCity();
        // A cached weather takes precedence, so no request is made while one is held.
        if (DataCenterManager.getInstance().hasWeather()) {
            Weather weather = DataCenterManager.getInstance().getWeather();
            showWeather(city, weather.getWeather(), weather.getTemperature(),
                    weather.getWeatherIndex(), weather.getWeatherIcon());
        } else {
            // No request is made without a city; the failure text is shown at once with the city
            // passed through unchanged.
            if (!TextUtils.isEmpty(city)) {
                requestWeather(city);
            } else {
                showWeather(city, getString(R.string.msg_get_weather_info_fail), "", "",
                        R.drawable.ic_weather_qingtian);
            }
        }

    }


    public String getCurrentCity() {
        return DataCenterManager.getInstance().getCity();
    }

    private void requestWeather(final String city) {
        LittleBeeApiServiceHelper.getInstance()
                .getWeather(context, city, new LittleBeeResponseListener<Weather>(Weather.class) {
                    @Override
                    public void onSuccess(Weather w) {
                        if (w != null) {
                            // Caching here is what lets the next loadWeather take the cached
                            // branch.
                            DataCenterManager.getInstance().setWeather(w);
                            showWeather(city, w.getWeather(), w.getTemperature(),
                                    w.getWeatherIndex(), w.getWeatherIcon());
                        } else {
                            showWeather(city, getString(R.string.msg_get_weather_info_fail), "", "",
                                    R.drawable.ic_weather_qingtian);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        showWeather(city, getString(R.string.msg_get_weather_info_fail), "", "",
                                R.drawable.ic_weather_qingtian);
                    }
                });
    }

    private void showWeather(String city, String weather, String temperature, String weatherIndex,
                             int weatherIcon) {
        // Single exit to the view, so all success and failure paths share one display format.
        view.showWeather(city, weather, temperature, weatherIndex, weatherIcon);
    }

}

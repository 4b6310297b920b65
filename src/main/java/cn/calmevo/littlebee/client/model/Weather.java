/*
 * Weather response: three display strings beside the inherited status. isExistData stays Result's
 * check, so an OK code counts as data even when the strings are empty.
 */
package cn.calmevo.littlebee.client.model;

import cn.calmevo.littlebee.client.R;

import com.google.gson.annotations.Expose;

/**
 * Weather of one city.
 */
public class Weather extends Result {

    @Expose
    private String weather;

    @Expose
    private String temperature;

    @Expose
    private String weatherIndex;

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWeatherIndex() {
        return weatherIndex;
    }

    /**
     * The app has one weather drawable, so every weather shows it.
     */
    public int getWeatherIcon() {
        return R.drawable.ic_weather_qingtian;
    }
}

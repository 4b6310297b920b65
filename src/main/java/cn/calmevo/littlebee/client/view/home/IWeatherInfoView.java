package cn.calmevo.littlebee.client.view.home;

public interface IWeatherInfoView {

    /**
     * Shows a city's weather, temperature and weather index text together with an icon resource id.
     */
    void showWeather(String city, String weather, String temperature, String weatherIndex, int weatherIcon);
}

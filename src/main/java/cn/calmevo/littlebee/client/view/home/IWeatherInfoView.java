package cn.calmevo.littlebee.client.view.home;

public interface IWeatherInfoView {

    /**
     * Shows a city's weather, wind and pm text together with an icon resource id.
     */
    void showWeather(String cityName, String weather, String wind, String pm, int weatherImgId);
}

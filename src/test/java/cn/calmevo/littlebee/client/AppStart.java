/*
 * Launches the main screen from a fresh app state with the API server running, then waits until
 * the home tab has loaded its data. It prints the activity name, the tab tag, every visible text
 * and the banner count. The rules clear static state and start the server,
 * MainTabBarActivityTest.launch builds the screen, and Ui supplies the waiting and the text walk.
 */
package cn.calmevo.littlebee.client;

import android.support.v4.view.ViewPager;
import android.widget.TabHost;
import android.widget.TextView;

import cn.calmevo.littlebee.client.ui.MainTabBarActivity;
import cn.calmevo.littlebee.client.ui.MainTabBarActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start (README): with the stub server running, the app starts from its launcher under Robolectric
 * until the main screen shows its home tab, and prints what that screen shows. Run by name only
 * (`-Dtest=AppStart`); it is no test of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Rule
    public FreshAppRule freshApp = new FreshAppRule();

    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void start() {
        MainTabBarActivity main = MainTabBarActivityTest.launch();
        TabHost tabHost = main.findViewById(android.R.id.tabhost);
        tabHost.setCurrentTab(0);
        TextView weather = main.findViewById(R.id.tv_home_weather_weather_info_v2);
        ViewPager banners = main.findViewById(R.id.vp_home_top_slider_gallery);
        // The weather text and the banner adapter are waited for on the main looper, up to
        // Ui.idleUntil's limit. Once this returns, the adapter is non-null, which the count
        // printed at the end relies on.
        Ui.idleUntil("the home tab's weather and banners",
                () -> weather.getText().length() > 0 && banners.getAdapter() != null);

        System.out.println("== " + main.getClass().getSimpleName() + ", tab " + tabHost.getCurrentTabTag() + " ==");
        for (String text : Ui.texts(main.getWindow().getDecorView())) {
            System.out.println(text);
        }
        System.out.println("banners: " + banners.getAdapter().getCount());
    }
}

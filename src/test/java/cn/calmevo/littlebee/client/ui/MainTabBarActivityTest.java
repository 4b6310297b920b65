/*
 * Drives the app under Robolectric from its launcher screen to the main tab screen, with a fresh
 * app state and a stub server set up by the two rules. launch() is public and static so other
 * tests can reach the main screen the same way. The tests check that each tab shows its own
 * visible fragment, and that the launcher's delayed start fires exactly once, or never if the
 * launcher was left during the delay.
 */
package cn.calmevo.littlebee.client.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.widget.TabHost;

import cn.calmevo.littlebee.client.FreshAppRule;
import cn.calmevo.littlebee.client.StubServerRule;
import cn.calmevo.littlebee.client.Ui;
import cn.calmevo.littlebee.client.ui.fragments.MyAccountFragment;
import cn.calmevo.littlebee.client.ui.fragments.MyWalletFragment;
import cn.calmevo.littlebee.client.ui.fragments.NewHomeFragmentV2;
import cn.calmevo.littlebee.client.ui.fragments.OrderCenterFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainTabBarActivityTest {

    @Rule
    public FreshAppRule freshApp = new FreshAppRule();

    @Rule
    public StubServerRule server = new StubServerRule();

    /** Starts the app as its launcher does and returns the main tab screen it opens. */
    public static MainTabBarActivity launch() {
        AppLauncherActivity launcher = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
        // Moving the main looper's clock 1600 ms forward lets the launcher's delayed start run;
        // Ui.next then returns the activity it started.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        return Ui.next(launcher, MainTabBarActivity.class);
    }

    @Test
    public void launcherOpensTheMainScreenWhoseFourTabsEachOpen() {
        MainTabBarActivity main = launch();
        TabHost tabHost = main.findViewById(android.R.id.tabhost);
        String[] titles = {"首页", "订单", "钱包", "我的"};

        Class<?>[] pages = {NewHomeFragmentV2.class, OrderCenterFragment.class, MyWalletFragment.class,
                MyAccountFragment.class};
        for (int i = 0; i < pages.length; i++) {
            // Ui.idle lets the tab change's fragment transaction run before the checks. Each tab's
            // tag is its title, and the fragment manager finds the shown page under that tag, so
            // tab 2 must hold a visible MyWalletFragment.
            tabHost.setCurrentTab(i);
            Ui.idle();
            assertEquals(titles[i], tabHost.getCurrentTabTag());
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag());
            assertTrue(pages[i].isInstance(shown));
            assertTrue(shown.isVisible());
        }
    }

    @Test
    public void launcherLeftDuringItsDelayOpensNothingAndOnePausedOpensTheMainScreenOnce() {
        ActivityController<AppLauncherActivity> left = Robolectric.buildActivity(AppLauncherActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        // The first launcher was backed out of and destroyed before its delay ran out, so
        // advancing the clock must start nothing.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(left.get()).getNextStartedActivity());

        ActivityController<AppLauncherActivity> paused = Robolectric.buildActivity(AppLauncherActivity.class).setup();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // The second launcher is paused and resumed 1000 ms into its wait. getNextStartedActivity
        // removes what it returns, so the second null check proves the main screen was started
        // only once.
        paused.pause().resume();
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        assertEquals(MainTabBarActivity.class.getName(), shadowOf(paused.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(paused.get()).getNextStartedActivity());
    }
}

/*
 * Launch screen that supplies its layout and, through createLaunchIntent, an intent targeting
 * MainTabBarActivity for the base launcher class to use.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.Intent;

import cn.calmevo.littlebee.client.R;

import com.obvaren.appcore.ui.AbsAppLauncherActivity;

public class AppLauncherActivity extends AbsAppLauncherActivity {
    @Override
    protected Intent createLaunchIntent() {
        return new Intent(this,MainTabBarActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_launcher;
    }
}

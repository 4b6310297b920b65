/*
 * Positive-button listener for the upgrade dialog: a tap asks the held activity's upgrade
 * presenter to carry out the upgrade.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.DialogInterface;

class MainTabBarActivity$1 implements DialogInterface.OnClickListener {

    MainTabBarActivity$1(MainTabBarActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        activity.upgradeAppPresenter.upgradeApp();
    }

    final MainTabBarActivity activity;
}

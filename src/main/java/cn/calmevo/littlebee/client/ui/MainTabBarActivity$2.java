/*
 * Negative-button listener for the upgrade dialog: a tap only cancels the dialog and leaves the
 * activity and its presenters untouched.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.DialogInterface;

class MainTabBarActivity$2 implements DialogInterface.OnClickListener {

    MainTabBarActivity$2(MainTabBarActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    final MainTabBarActivity activity;
}

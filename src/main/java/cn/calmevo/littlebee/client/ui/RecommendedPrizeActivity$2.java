/*
 * Handles the login dialog's negative "go to login" button. It cancels the dialog first, then
 * opens the login screen through startLoginActivity.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.DialogInterface;

class RecommendedPrizeActivity$2 implements DialogInterface.OnClickListener {
    final RecommendedPrizeActivity activity;

    RecommendedPrizeActivity$2(RecommendedPrizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.startLoginActivity();
    }
}

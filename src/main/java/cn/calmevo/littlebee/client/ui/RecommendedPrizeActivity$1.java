/*
 * Handles the login dialog's positive "later" button. It only cancels the dialog and leaves the
 * user on this screen.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.DialogInterface;

class RecommendedPrizeActivity$1 implements DialogInterface.OnClickListener {
    final RecommendedPrizeActivity activity;

    RecommendedPrizeActivity$1(RecommendedPrizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

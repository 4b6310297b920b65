/*
 * Negative-button listener for the home page's must-login dialog that only cancels the dialog.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.DialogInterface;

class NewHomeFragment$1 implements DialogInterface.OnClickListener {
    final NewHomeFragment fragment;

    NewHomeFragment$1(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

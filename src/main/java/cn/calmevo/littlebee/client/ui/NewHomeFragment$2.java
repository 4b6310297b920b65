/*
 * Positive-button listener for the home page's must-login dialog: it cancels the dialog and then
 * starts LoginActivity through the fragment.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.DialogInterface;

class NewHomeFragment$2 implements DialogInterface.OnClickListener {
    final NewHomeFragment fragment;

    NewHomeFragment$2(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        fragment.startLoginActivity();
    }
}

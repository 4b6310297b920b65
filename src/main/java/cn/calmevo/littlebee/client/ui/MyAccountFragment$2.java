/*
 * Positive-button listener for the must-login dialog: it cancels the dialog, then starts
 * LoginActivity through the fragment's package-private startLoginActivity.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.DialogInterface;

class MyAccountFragment$2 implements DialogInterface.OnClickListener {
    final MyAccountFragment fragment;

    MyAccountFragment$2(MyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        fragment.startLoginActivity();
    }
}

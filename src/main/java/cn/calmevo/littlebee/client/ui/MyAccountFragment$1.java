/*
 * Negative-button listener for the must-login dialog that only cancels the dialog and makes no
 * call on the fragment.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.DialogInterface;

class MyAccountFragment$1 implements DialogInterface.OnClickListener {
    final MyAccountFragment fragment;

    MyAccountFragment$1(MyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

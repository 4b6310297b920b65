/*
 * Handles a pick in the delete dialog: it asks the presenter to delete the address at the captured
 * position, then cancels the dialog.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.DialogInterface;

class MyAddressListActivity$2 implements DialogInterface.OnClickListener {

    MyAddressListActivity$2(MyAddressListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        activity.addressListPresenter.deleteAddress(position);
        dialog.cancel();
    }

    final MyAddressListActivity activity;
    final int position;
}

/*
 * Routes touches on address rows: a tap opens that row for editing and a long press opens the
 * delete dialog, with the row position passed through unchanged.
 */
package cn.calmevo.littlebee.client.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.marshalchen.ultimaterecyclerview.ItemTouchListenerAdapter;

class MyAddressListActivity$1 implements ItemTouchListenerAdapter.RecyclerViewOnItemClickListener {

    MyAddressListActivity$1(MyAddressListActivity activity) {
        this.activity = activity;
    }

    @Override public void onItemClick(RecyclerView parent, View clickedView, int position) {
        activity.editAddress(position);
    }

    @Override public void onItemLongClick(RecyclerView parent, View clickedView, int position) {
        // Goes through the static helper because showDeleteDialog is private.
        MyAddressListActivity.showDeleteDialogFor(activity, position);
    }

    final MyAddressListActivity activity;
}

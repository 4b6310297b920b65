/*
 * Implemented by whoever owns a list to receive its item taps.
 */
package cn.calmevo.littlebee.client.ui.widget;

import android.view.View;

/**
 * Click on a RecyclerView item, with the item's adapter position.
 */
public interface OnRecyclerViewItemClickListener {
    void onItemClick(View view, int position);
}

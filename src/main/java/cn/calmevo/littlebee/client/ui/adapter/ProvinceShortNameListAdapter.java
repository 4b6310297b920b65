/*
 * Shows a list of short name strings as single-choice checkable rows in a RecyclerView.
 * checkedStates records which positions are checked, and selectedPosition remembers the one
 * checked row. setSelectedPosition moves the check and forces a full rebind. onBindViewHolder then
 * reads each row's check back from checkedStates.
 */
package cn.calmevo.littlebee.client.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import cn.calmevo.littlebee.client.R;

import java.util.ArrayList;

public class ProvinceShortNameListAdapter extends BaseArrayUltimateRecyclerViewAdapter<String> {
    /**
     * Index of the checked row, or -1 when no row is checked; setSelectedPosition keeps it and
     * checkedStates in step.
     */
    private int selectedPosition = -1;
    /**
     * Maps row position to checked state; get returns false for any position never put, so rows
     * that were never selected read as unchecked.
     */
    private SparseBooleanArray checkedStates;

    public ProvinceShortNameListAdapter(ArrayList<String> list) {
        super(list);
        initCheckedStates();
    }

    private void initCheckedStates() {
        checkedStates = new SparseBooleanArray(getItemCount());
        for (int i = 0; i < checkedStates.size(); i++) {
            checkedStates.put(i, false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ProvinceShortNameItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_province_short_name_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item layout's root view is cast directly, so it must be a CheckedTextView.
        CheckedTextView checkedView = ((CheckedTextView) holder.itemView);

        // A null or empty name leaves the row untouched, so a recycled view keeps its previous
        // text and check mark.
        if (!TextUtils.isEmpty(getItem(position))) {
            checkedView.setText(getItem(position));
            checkedView.setChecked(checkedStates.get(position));
        }
    }

    static class ProvinceShortNameItemViewHolder extends RecyclerView.ViewHolder {
        public ProvinceShortNameItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Unchecks the previous row, checks the new one and redraws every row. selectedPosition starts
     * at -1 (no row), so passing the current position changes nothing, and any row may be first.
     */
    public void setSelectedPosition(int position) {

        if (selectedPosition != position) {
            // On the first call this writes false under key -1, which no row reads.
            checkedStates.put(selectedPosition, false);
            checkedStates.put(position, true);
            selectedPosition = position;
            notifyDataSetChanged();
        }

    }
}

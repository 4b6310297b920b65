/*
 * Lists Expend records in an UltimateViewAdapter-based recycler, one inflated row per record, with
 * its getSource, getVariable and getCreateTime values shown in three text views. The base class
 * holds the list and its edits. This class only creates row holders and maps adapter positions
 * back to list indices, stepping over the header position when a custom header view is set.
 */
package cn.calmevo.littlebee.client.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.model.Expend;

import java.util.ArrayList;

public class ExpenseDetailListAdapter extends BaseArrayUltimateRecyclerViewAdapter<Expend> {

    public ExpenseDetailListAdapter(ArrayList<Expend> items) {
        super(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so that the row's layout params resolve against it.
        return new ExpenseItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout
                .item_expense_detail_list_item_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Binds only item positions. With a custom header set, position 0 is skipped and
        // 1..getAdapterItemCount() pass; otherwise 0..getAdapterItemCount()-1 pass. With 3 items
        // and a header set, positions 1, 2 and 3 bind.
        if (position < getItemCount() && (customHeaderView != null ? position <= getAdapterItemCount() : position < getAdapterItemCount())
                && (customHeaderView == null || position > 0)) {
            ExpenseItemViewHolder holder = (ExpenseItemViewHolder) viewHolder;


            // With a header, adapter position 3 maps to list index 2, because position 0 is taken
            // by the header.
            final Expend item = getItem(customHeaderView != null ? position - 1 : position);
            // getItem returns null only when the list itself is null, so an empty list never
            // reaches this line.
            if (item != null) {
                holder.expenseType.setText(item.getSource());
                holder.expenseAmount.setText(item.getVariable());
                holder.expenseTime.setText(item.getCreateTime());
            }
        }
    }


    /**
     * Its three text views are filled from the annotated ids when the constructor runs, so they
     * are ready before onBindViewHolder reads them.
     */
    public static class ExpenseItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_expense_detail_list_item_type)
        TextView expenseType;

        @InjectView(R.id.tv_expense_list_item_amount)
        TextView expenseAmount;

        @InjectView(R.id.tv_expense_list_item_time)
        TextView expenseTime;

        public ExpenseItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

    }
}

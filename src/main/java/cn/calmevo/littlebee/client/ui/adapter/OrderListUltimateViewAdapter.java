/*
 * Lists Order records in an UltimateViewAdapter-based recycler. Each row shows the time and the
 * date in separate views, the status name, and a last view with either the score or a prompt to
 * comment. List storage and edits come from the base class. This class inflates the second order
 * row layout and maps adapter positions past a custom header back to list indices.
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
import cn.calmevo.littlebee.client.model.Order;

import com.obvaren.appcore.utils.DateTimeUtils;

import java.util.ArrayList;

public class OrderListUltimateViewAdapter extends BaseArrayUltimateRecyclerViewAdapter<Order> {


    public OrderListUltimateViewAdapter(ArrayList<Order> items) {
        super(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // This layout must hold the date view as well as the other three, because the holder's
        // inject requires all four ids.
        return new OrderItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_order_list_item_layout2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Binds only item positions. With a header, position 0 is skipped and 1..getAdapterItemCount()
        // pass; otherwise 0..getAdapterItemCount()-1 pass. With 3 items and a header, positions 1 to 3 bind.
        if (position < getItemCount() && (customHeaderView != null ? position <= getAdapterItemCount() : position < getAdapterItemCount())
                && (customHeaderView == null || position > 0)) {
            final OrderItemViewHolder viewHolder = (OrderItemViewHolder) holder;
            // With a header view, adapter positions are shifted by one
            Order order = customHeaderView != null ? getItem(position - 1) : getItem(position);
            if (order != null) {
                // Both texts come from one getCreateTimeWithDate value, formatted once as a time
                // here and once as a date on the next line.
                viewHolder.time.setText(DateTimeUtils.formatTime(order.getCreateTimeWithDate()));
                viewHolder.date.setText(DateTimeUtils.formatDate(order.getCreateTimeWithDate()));
                viewHolder.status.setText(order.getStatusName());
                String commentScore = order.getTotleScore();

                // Only an order that is finished and not complained about swaps its score for the
                // prompt. A finished order with isComplainted true still shows getTotleScore, as
                // does any unfinished order.
                if (order.isFinished() && !order.isComplainted()) {
                    // The string is loaded from the row view's Context, because this adapter keeps
                    // no Context of its own.
                    commentScore = viewHolder.itemView.getContext().getString(R.string.str_go_to_comment);
                }

                viewHolder.commentScore.setText(commentScore);
            }
        }
    }

    /**
     * Its four text views are filled from the annotated ids in the constructor, before any bind
     * reads them.
     */
    public static class OrderItemViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_order_list_item_order_time)
        TextView time;

        @InjectView(R.id.tv_order_list_item_order_date)
        TextView date;

        @InjectView(R.id.tv_order_list_item_status)
        TextView status;

        @InjectView(R.id.tv_order_list_item_comment_score)
        TextView commentScore;

        public OrderItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void setPosition(int position) {

        }
    }

}

/*
 * Lists Order records in a plain RecyclerView, one row each with the creation time, the status
 * name and the score text. Its bind calls the base class first, so row clicks go to the item click
 * listener. The position passed on is the list index, because there is no header.
 */
package cn.calmevo.littlebee.client.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.model.Order;

import java.util.ArrayList;

public class OrderListAdapter extends BaseArrayRecyclerViewAdapter<Order> {
    Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed along but not used, so every row gets the same layout.
        return createOrderItemViewHolder(parent, viewType);
    }


    public OrderListAdapter(Context context, ArrayList<Order> items) {
        super(items);
        this.context = context;
        setHasStableIds(false);
    }


    public OrderItemViewHolder createOrderItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row; the parent only resolves layout
        // params.
        return new OrderItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_order_list_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Calling the base first installs the click handler that forwards taps to the item click
        // listener. Removing this call stops all row clicks.
        super.onBindViewHolder(holder, position);

        OrderItemViewHolder viewHolder = (OrderItemViewHolder) holder;
        // Adapter position equals list index here. The result is null only when the list is null.
        Order order = getItem(position);
        if (order != null) {
            viewHolder.time.setText(order.getCreateTime());
            // The getTotleScore text is shown as it is, without the comment prompt that
            // OrderListUltimateViewAdapter substitutes.
            viewHolder.commentScore.setText(order.getTotleScore());
            viewHolder.status.setText(order.getStatusName());
        }
    }

    public static class OrderItemViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_order_list_item_order_time)
        TextView time;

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

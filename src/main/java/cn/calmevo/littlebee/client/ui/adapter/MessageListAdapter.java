/*
 * Lists Notice records in an UltimateViewAdapter-based recycler, one row each showing the title,
 * the content and the creation time. The base class holds the list and its edits. This class
 * inflates the message row, and at bind time it shifts adapter positions down by one when a custom
 * header view is set, so list indices start at 0.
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
import cn.calmevo.littlebee.client.model.Notice;

import java.util.ArrayList;

public class MessageListAdapter extends BaseArrayUltimateRecyclerViewAdapter<Notice> {
    public MessageListAdapter(ArrayList<Notice> items) {
        super(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent only
        // supplies layout params and the inflater's Context.
        return new MessageItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_message_list_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds only item positions. With customHeaderView set, position 0 is skipped and
        // 1..getAdapterItemCount() pass; otherwise 0..getAdapterItemCount()-1 pass. With 2 items
        // and no header, positions 0 and 1 bind.
        if (position < getItemCount() && (customHeaderView != null ? position <= getAdapterItemCount() : position < getAdapterItemCount())
                && (customHeaderView == null || position > 0)) {
            MessageItemViewHolder viewHolder = (MessageItemViewHolder) holder;
            // Example: with a header, adapter position 1 reads list index 0; without one, position
            // 1 reads index 1.
            Notice message = getItem(customHeaderView != null ? position - 1 : position);
            // Null only when the list is null; in that case the row keeps whatever text it held
            // from its last bind.
            if (message != null) {
                viewHolder.title.setText(message.getTitle());
                viewHolder.content.setText(message.getContent());
                viewHolder.time.setText(message.getCreateTime());
            }
        }
    }

    /**
     * The text views are filled from the annotated ids in the constructor, so a holder is fully
     * wired once it is created.
     */
    public static class MessageItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_message_list_item_title)
        TextView title;

        @InjectView(R.id.tv_message_list_item_contnet)
        TextView content;

        @InjectView(R.id.tv_message_list_item_time)
        TextView time;

        public MessageItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}

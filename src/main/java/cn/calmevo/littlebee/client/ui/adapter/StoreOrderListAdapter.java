/*
 * Lists store orders in a RecyclerView, one row per StoreOrder, showing the store name, service
 * names, status, distance and a store image loaded with Picasso. Every row comes from one layout
 * with views bound by ButterKnife. onBindViewHolder maps the adapter position to an item and
 * allows for an optional header view that occupies row 0.
 */
package cn.calmevo.littlebee.client.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.model.StoreOrder;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class StoreOrderListAdapter extends BaseArrayUltimateRecyclerViewAdapter<StoreOrder> {
    public StoreOrderListAdapter(ArrayList<StoreOrder> data) {
        super(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new StoreOrderListItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_store_order_list_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With a header view set, row 0 is the header and item positions shift by one
        if (position < getItemCount() && (customHeaderView != null ? position <= getAdapterItemCount() : position < getAdapterItemCount())
                && (customHeaderView == null || position > 0)) {
            // With a header and three orders, positions 1, 2 and 3 pass the check and read items
            // 0, 1 and 2, while position 0 (the header) is skipped; without a header, positions 0
            // to 2 read items 0 to 2 and position 3 is skipped.
            StoreOrder data = getItem(customHeaderView != null ? position - 1 : position);

            // A null order leaves the recycled row showing whatever it last held.
            if (data != null) {
                StoreOrderListItemViewHolder viewHolder = ((StoreOrderListItemViewHolder) holder);
                viewHolder.mStoreName.setText(data.getStoreName());
                viewHolder.mOrderServiceName.setText(data.getItemName());
                viewHolder.mOrderStatus.setText(data.getStatusName());
                viewHolder.mServiceName.setText(data.getContent());
                // The distance value is passed as a format argument to the format_distance string
                // resource.
                viewHolder.mStoreDistance.setText(viewHolder.getContext().getString(R.string.format_distance, data.getStoreDistance()));
                // The banner shows while loading and again on failure; Picasso replaces any
                // earlier request for this ImageView, so a recycled row does not get a stale
                // image.
                Picasso.with(viewHolder.getContext()).load(data.getStoreImg())
                        .placeholder(R.drawable.ic_default_banner)
                        .error(R.drawable.ic_default_banner).into(viewHolder.mStoreIcon);
            }

        }

    }

    static class StoreOrderListItemViewHolder extends RecyclerView.ViewHolder {
        public StoreOrderListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        @InjectView(R.id.iv_store_icon)
        ImageView mStoreIcon;

        @InjectView(R.id.tv_store_name)
        TextView mStoreName;

        @InjectView(R.id.tv_store_main_service_name)
        TextView mServiceName;

        @InjectView(R.id.tv_store_order_status)
        TextView mOrderStatus;

        @InjectView(R.id.tv_store_current_order_service_name)
        TextView mOrderServiceName;

        @InjectView(R.id.tv_store_distance)
        TextView mStoreDistance;

        /**
         * Gives binding code a Context for resources and Picasso without storing one in the
         * adapter.
         */
        public Context getContext() {
            return itemView.getContext();
        }
    }
}

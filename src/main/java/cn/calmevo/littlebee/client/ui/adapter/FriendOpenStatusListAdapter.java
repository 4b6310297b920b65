/*
 * Shows FriendOpenInfo entries in a plain RecyclerView, one row per entry with the nickname, the
 * phone and two status texts. The entry builds both status texts itself from the Context stored
 * here. List storage and edits come from BaseArrayRecyclerViewAdapter.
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
import cn.calmevo.littlebee.client.model.FriendOpenInfo;

import java.util.ArrayList;

public class FriendOpenStatusListAdapter extends BaseArrayRecyclerViewAdapter<FriendOpenInfo> {
    /**
     * Read only to pass to getRegisteStatus and getCostStatus when a row is bound.
     */
    Context context;

    public FriendOpenStatusListAdapter(Context context, ArrayList<FriendOpenInfo> items) {
        super(items);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OpenStatusItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_open_status_list_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This method does not call the base onBindViewHolder, so rows get no click handler from
        // it and an item click listener set on this adapter is not called.
        OpenStatusItemViewHolder viewHolder = (OpenStatusItemViewHolder) holder;
        // There is no header, so the adapter position is the list index. The result is null only
        // if the list is null.
        FriendOpenInfo openInfo = getItem(position);
        if (openInfo != null) {
            viewHolder.nickname.setText(openInfo.getNickName());
            viewHolder.phone.setText(openInfo.getPhone());
            viewHolder.registe.setText(openInfo.getRegisteStatus(context));
            viewHolder.status.setText(openInfo.getCostStatus(context));
        }
    }

    /**
     * Its four text views are filled from the annotated ids in the constructor, before any bind
     * reads them.
     */
    public static class OpenStatusItemViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_open_status_item_nickname)
        TextView nickname;

        @InjectView(R.id.tv_open_status_item_phone)
        TextView phone;

        @InjectView(R.id.tv_open_status_item_registe_status)
        TextView registe;

        @InjectView(R.id.tv_open_status_list_item_status)
        TextView status;

        public OpenStatusItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}

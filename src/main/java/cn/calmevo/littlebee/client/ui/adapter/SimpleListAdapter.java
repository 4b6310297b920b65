/*
 * Base for RecyclerView lists whose rows show a single line of text for each item.
 * onCreateViewHolder inflates the shared row layout through createViewHolder. onBindViewHolder
 * fetches the item and hands it to the subclass's bindItem, by which time ButterKnife has already
 * bound the holder's itemText.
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

import java.util.ArrayList;

public abstract class SimpleListAdapter<T> extends BaseArrayUltimateRecyclerViewAdapter<T> {
    public SimpleListAdapter(ArrayList<T> data) {
        // Defaults enabled to true.
        this(data, true);
    }

    public SimpleListAdapter(ArrayList<T> data, boolean enabled) {
        super(data);
        this.enabled = enabled;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    public SimpleListViewHolder createViewHolder(ViewGroup parent) {
        return new SimpleListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_list_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = getItem(position);
        // Null items are skipped, so bindItem never receives null and a recycled row keeps its old
        // text.
        if (item != null) {
            bindItem((SimpleListViewHolder) holder, item, position);
        }
    }

    protected abstract void bindItem(SimpleListViewHolder holder, T item, int position);

    boolean enabled;

    public static class SimpleListViewHolder extends RecyclerView.ViewHolder {
        public SimpleListViewHolder(View itemView) {
            super(itemView);
            // Binding here, once per holder, lets bindItem use itemText directly on every rebind.
            ButterKnife.inject(this, itemView);
        }

        @InjectView(R.id.tv_simple_list_item_text)
        TextView itemText;
    }
}

package cn.calmevo.littlebee.client.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.ArrayList;

/**
 * Holds a caller-owned list; a null list counts as empty.
 */
public abstract class BaseArrayUltimateRecyclerViewAdapter<T> extends UltimateViewAdapter {
    ArrayList<T> items;

    public BaseArrayUltimateRecyclerViewAdapter(ArrayList<T> items) {
        this.items = items;
    }

    /**
     * Item count, which is 0 when there is no list.
     */
    @Override
    public int getAdapterItemCount() {
        return items == null ? 0 : items.size();
    }

    @Nullable
    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    public void add(T object) {
        insert(object, getAdapterItemCount());
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void clear() {
        if (items != null) {
            clear(items);
        }
    }

    public void insert(T object, int index) {
        // index is the list's index; the library's insert counts a header view itself.
        insert(items, object, index);
    }

    public void addAll(ArrayList<T> datas) {
        // Nothing happens when either list is null.
        if (items == null || datas == null) {
            return;
        }

        for (T data : datas) {
            insert(items, data, getAdapterItemCount());
        }
    }

    public void remove(int index) {
        // Does nothing when there is no list.
        if (items != null) {
            // The library's remove takes the adapter position, which counts a header view.
            remove(items, customHeaderView != null ? index + 1 : index);
        }
    }

    /**
     * Wraps the load-more and header views that UltimateViewAdapter adds around the items.
     */
    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new UltimateRecyclerviewViewHolder(view);
    }

    // The lists have no sticky headers.
    @Override
    public long generateHeaderId(int position) {
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}

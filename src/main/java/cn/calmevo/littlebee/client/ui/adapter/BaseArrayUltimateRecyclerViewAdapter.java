package cn.calmevo.littlebee.client.ui.adapter;

import android.support.annotation.Nullable;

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
    public int a() {
        return items == null ? 0 : items.size();
    }

    @Nullable
    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    public void add(T object) {
        insert(object, getItemCount());
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void addAllItems() {
        if (items != null) {
            a(items);
        }
    }

    public void insert(T object, int index) {
        a(items, object, a());
    }

    public void addAll(ArrayList<T> datas) {
        // Nothing happens when either list is null.
        if (items == null || datas == null) {
            return;
        }

        for (T data : datas) {
            a(items, data, a());
        }
    }

    public void remove(int index) {
        // Does nothing when there is no list.
        if (items != null) {
            a(items, index);
        }
    }
}

/*
 * Uses a caller's ArrayList as the RecyclerView's data and wraps each edit so that the matching
 * RecyclerView notification follows it. Subclasses create and bind their own holders. If a
 * subclass calls this class's onBindViewHolder, a click handler is installed that passes the row's
 * position to the optional item click listener. A null list counts as empty: the count is zero,
 * getItem returns null and every edit method does nothing.
 */
package cn.calmevo.littlebee.client.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.calmevo.littlebee.client.ui.widget.OnRecyclerViewItemClickListener;

import java.util.ArrayList;

public class BaseArrayRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is kept by reference, not copied. Edits made here show in the caller's list, and
     * changes made straight on that list need their own notify call.
     */
    ArrayList<T> items;

    OnRecyclerViewItemClickListener itemClickListener;

    public BaseArrayRecyclerViewAdapter(ArrayList<T> items) {
        this.items = items;
        // Items have no ids of their own (getItemId is not overridden), so ids are not stable.
        setHasStableIds(false);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A new listener is set on every bind, replacing the one left from the holder's previous
        // row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive before a listener is set are ignored.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Nullable
    public T getItem(int position) {
        // There is no bounds check, so an index outside 0 to size-1 throws from ArrayList.get.
        return items == null ? null : items.get(position);
    }

    public void add(T object) {
        // Appends by inserting at the current count, so the new row's index equals the old size.
        insert(object, getItemCount());
    }

    public void insert(T object, int index) {
        if (items != null) {
            items.add(index, object);
            notifyItemInserted(index);
        }
    }

    public void remove(int index) {
        if (items != null) {
            items.remove(index);
            // Unlike insert and addAll, removal refreshes the whole list rather than one range, so
            // every visible row rebinds.
            notifyDataSetChanged();
        }
    }


    public void clear() {
        // The size is read before clearing because notifyItemRangeRemoved needs the number of rows
        // that were there. With a null or empty list the count is 0 and nothing happens.
        int oldSize = getItemCount();
        if (oldSize > 0) {
            items.clear();
            notifyItemRangeRemoved(0, oldSize);
        }
    }

    public void addAll(ArrayList<T> datas) {
        if (items != null) {
            int fromPosition = items.size();
            items.addAll(fromPosition, datas);
            // Example: with 4 existing rows and 3 new ones, positions 4 to 6 are reported as
            // inserted.
            notifyItemRangeInserted(fromPosition, datas.size());
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public OnRecyclerViewItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public BaseArrayRecyclerViewAdapter<T> setItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        // Returns this so the call can be chained onto construction.
        return this;
    }

}

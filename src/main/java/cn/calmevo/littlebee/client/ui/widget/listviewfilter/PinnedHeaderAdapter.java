/*
 * Feeds a PinnedHeaderListView with two kinds of rows and tells it, for a given first visible row,
 * whether and where to draw the floating section header. items and sectionPositions are kept by
 * reference and read on every call, so both must describe the same list, and sectionPositions
 * should be in ascending order. Once registered as the list's scroll listener, onScroll passes
 * firstVisibleItem to configureHeaderView. That method then asks getPinnedHeaderState for the
 * header's state and configurePinnedHeader for its letter.
 */
package cn.calmevo.littlebee.client.ui.widget.listviewfilter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.calmevo.littlebee.client.R;

import java.util.ArrayList;

/**
 * Rows of a sectioned list: the items at sectionPositions are section letters (section_row_view),
 * the others "name#id" entries shown by their name (row_view). As the list's scroll listener it
 * keeps the pinned header of a PinnedHeaderListView in step.
 */
public class PinnedHeaderAdapter extends BaseAdapter implements AbsListView.OnScrollListener {

    /**
     * These values are returned by getPinnedHeaderState and compared in
     * PinnedHeaderListView.configureHeaderView.
     */
    static final int PINNED_HEADER_GONE = 0;
    static final int PINNED_HEADER_VISIBLE = 1;
    static final int PINNED_HEADER_PUSHED_UP = 2;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SECTION = 1;

    LayoutInflater inflater;
    ArrayList<String> items;
    ArrayList<Integer> sectionPositions;

    public PinnedHeaderAdapter(Context context, ArrayList<String> items, ArrayList<Integer> sectionPositions) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.sectionPositions = sectionPositions;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types make ListView hand a recycled convertView only to a row of the same type,
        // and getView relies on that when it keeps an already inflated layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return sectionPositions.contains(position) ? TYPE_SECTION : TYPE_ITEM;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    // Section letters are not clickable.
    @Override
    public boolean isEnabled(int position) {
        return !sectionPositions.contains(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view already carries the layout for this row's type, so only a new view is
        // inflated. Both layouts must contain row_title.
        if (convertView == null) {
            int layout = getItemViewType(position) == TYPE_SECTION ? R.layout.section_row_view : R.layout.row_view;
            convertView = inflater.inflate(layout, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.row_title)).setText(getText(position));
        return convertView;
    }

    // "name#id" shows as "name"; a section letter as itself.
    private String getText(int position) {
        String item = items.get(position);
        int idIndex = item.indexOf('#');
        return idIndex < 0 ? item : item.substring(0, idIndex);
    }

    /**
     * The header is pushed up by the next section's row when that row comes next.
     */
    int getPinnedHeaderState(int position) {
        // With sectionPositions [0, 5], position 4 gives PUSHED_UP because row 5 starts the next
        // section, and position 2 gives VISIBLE. An out-of-range position or an empty
        // sectionPositions gives GONE.
        if (position < 0 || position >= getCount() || sectionPositions.isEmpty()) {
            return PINNED_HEADER_GONE;
        }
        return sectionPositions.contains(position + 1) ? PINNED_HEADER_PUSHED_UP : PINNED_HEADER_VISIBLE;
    }

    /**
     * Puts the letter of the section that position lies in on the header.
     */
    void configurePinnedHeader(View header, int position) {
        int section = -1;
        // Keeps the last section position that is not after position. With ascending positions
        // this is the section containing it: [0, 5, 9] and position 7 give 5, so the header shows
        // items[5].
        for (int sectionPosition : sectionPositions) {
            if (sectionPosition <= position) {
                section = sectionPosition;
            }
        }
        ((TextView) header.findViewById(R.id.row_title)).setText(section < 0 ? "" : items.get(section));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a PinnedHeaderListView has a header to move, so scrolls of any other list are
        // ignored.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }
}

/*
 * Binds and clears the itemText view of a SimpleListViewHolder: inject looks it up by id through
 * the finder, which fails with the given field description if the view is absent, and reset sets
 * it to null.
 */
package cn.calmevo.littlebee.client.ui.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class SimpleListAdapter$SimpleListViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, SimpleListAdapter.SimpleListViewHolder target, Object source) {
        target.itemText = (TextView) finder.findRequiredView(source, R.id.tv_simple_list_item_text, "field 'itemText'");
    }

    public static void reset(SimpleListAdapter.SimpleListViewHolder target) {
        target.itemText = null;
    }
}

/*
 * Binds and clears the list field of StoreOrderListFragment. inject finds the view with id
 * ultimate_recycler_view in source, failing if it is absent, and stores it. reset sets the field
 * back to null.
 */
package cn.calmevo.littlebee.client.ui.fragments;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.ui.widget.SuperUltimateRecyclerView;

public class StoreOrderListFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final cn.calmevo.littlebee.client.ui.fragments.StoreOrderListFragment target, Object source) {
        target.mUltimateRecyclerView = (SuperUltimateRecyclerView) finder.findRequiredView(source, R.id.ultimate_recycler_view, "field 'mUltimateRecyclerView'");
    }

    public static void reset(cn.calmevo.littlebee.client.ui.fragments.StoreOrderListFragment target) {
        target.mUltimateRecyclerView = null;
    }
}

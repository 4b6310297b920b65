/*
 * Binds and clears the list field of VisitOrderListFragment. inject finds the view with id
 * ultimate_recycler_view in source, failing if it is absent, and stores it. reset sets the field
 * back to null.
 */
package cn.calmevo.littlebee.client.ui.fragments;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.ui.widget.SuperUltimateRecyclerView;

public class VisitOrderListFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final cn.calmevo.littlebee.client.ui.fragments.VisitOrderListFragment target, Object source) {
        target.mOrderListView = (SuperUltimateRecyclerView) finder.findRequiredView(source, R.id.ultimate_recycler_view, "field 'mOrderListView'");
    }

    public static void reset(cn.calmevo.littlebee.client.ui.fragments.VisitOrderListFragment target) {
        target.mOrderListView = null;
    }
}

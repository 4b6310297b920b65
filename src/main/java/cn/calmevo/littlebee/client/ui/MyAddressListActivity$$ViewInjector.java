/*
 * Binds the address list's recycler wrapper and wires the add-address button to
 * clickAddAddressButton through a debouncing listener. The lookup is required and cast to
 * SuperUltimateRecyclerView, so the layout must hold that widget under this id. Reset clears only
 * the list reference.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.ui.widget.SuperUltimateRecyclerView;

public class MyAddressListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, MyAddressListActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ultimate_recycler_view, "field 'mMyAddressListView'");
        target.mMyAddressListView = (SuperUltimateRecyclerView) view;
        view = finder.findRequiredView(source, R.id.btn_my_address_list_add_address_info, "method 'clickAddAddressButton'");
        view.setOnClickListener(new MyAddressListActivity$$ViewInjector$1(target));
    }

    public static void reset(MyAddressListActivity target) {
        target.mMyAddressListView = null;
    }
}

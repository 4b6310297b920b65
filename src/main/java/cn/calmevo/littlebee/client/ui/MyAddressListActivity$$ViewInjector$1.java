/*
 * Click listener for the add-address button; each debounced click calls clickAddAddressButton on
 * the held address list activity.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MyAddressListActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    MyAddressListActivity$$ViewInjector$1(MyAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickAddAddressButton();
    }

    final MyAddressListActivity activity;
}

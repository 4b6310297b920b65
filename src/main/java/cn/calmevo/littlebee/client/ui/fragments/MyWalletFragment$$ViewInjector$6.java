/*
 * Click listener for the recharge privilege hint text; it holds the wallet fragment and calls
 * onPrivilegeInfoClick on each debounced click.
 */
package cn.calmevo.littlebee.client.ui.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MyWalletFragment$$ViewInjector$6 extends DebouncingOnClickListener {
  MyWalletFragment$$ViewInjector$6(MyWalletFragment fragment) {
    this.fragment = fragment;
  }

  final MyWalletFragment fragment;

  @Override public void doClick(View view) {
    fragment.onPrivilegeInfoClick();
  }
}

/*
 * Click listener for the balance amount text; it keeps the wallet fragment and calls
 * onBalanceClick on each debounced click, dropping the view.
 */
package cn.calmevo.littlebee.client.ui.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MyWalletFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  MyWalletFragment$$ViewInjector$1(MyWalletFragment fragment) {
    this.fragment = fragment;
  }

  final MyWalletFragment fragment;

  @Override public void doClick(View view) {
    fragment.onBalanceClick();
  }
}

/*
 * Listener placed on the member card text; it keeps the wallet fragment reference it was built
 * with and takes no arguments beyond that reference.
 */
package cn.calmevo.littlebee.client.ui.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced tap listener that calls onMemberCardClick.
 */
final class MyWalletFragment$$ViewInjector$3 extends DebouncingOnClickListener {
  MyWalletFragment$$ViewInjector$3(MyWalletFragment fragment) {
    this.fragment = fragment;
  }

  final MyWalletFragment fragment;

  @Override public void doClick(View view) {
    fragment.onMemberCardClick();
  }
}

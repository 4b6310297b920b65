/*
 * Click listener for the address count text; it holds the account fragment and sends each click
 * that passes debouncing to onMenuClick along with the clicked view.
 */
package cn.calmevo.littlebee.client.ui.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MyAccountFragment$$ViewInjector$2 extends DebouncingOnClickListener {
  MyAccountFragment$$ViewInjector$2(MyAccountFragment fragment) {
    this.fragment = fragment;
  }

  final MyAccountFragment fragment;

  @Override public void doClick(View view) {
    fragment.onMenuClick(view);
  }
}

/*
 * Click listener for the "about" entry; it keeps the account fragment and calls openAboutActivity
 * on each debounced click, without passing the view.
 */
package cn.calmevo.littlebee.client.ui.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MyAccountFragment$$ViewInjector$9 extends DebouncingOnClickListener {
  MyAccountFragment$$ViewInjector$9(MyAccountFragment fragment) {
    this.fragment = fragment;
  }

  final MyAccountFragment fragment;

  @Override public void doClick(View view) {
    fragment.openAboutActivity();
  }
}

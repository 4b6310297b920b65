/*
 * Click listener for the "recommend friend" entry; it keeps the account fragment and forwards each
 * debounced click to onRecommendClick, which ignores the view it receives.
 */
package cn.calmevo.littlebee.client.ui.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MyAccountFragment$$ViewInjector$7 extends DebouncingOnClickListener {
  MyAccountFragment$$ViewInjector$7(MyAccountFragment fragment) {
    this.fragment = fragment;
  }

  final MyAccountFragment fragment;

  @Override public void doClick(View view) {
    fragment.onRecommendClick(view);
  }
}

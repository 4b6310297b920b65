/*
 * Debounced click listener that forwards taps on the car-count text view to
 * MyAccountFragment.onCarCountClick, which passes the view id to the presenter.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MyAccountFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  final cn.calmevo.littlebee.client.ui.MyAccountFragment target;

  MyAccountFragment$$ViewInjector$1(cn.calmevo.littlebee.client.ui.MyAccountFragment target) {
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onCarCountClick(view);
  }
}

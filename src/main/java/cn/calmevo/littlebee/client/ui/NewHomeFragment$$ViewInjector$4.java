/*
 * Debounced click listener for the promotion view that calls openPromotion, which opens the
 * promotion URL in the in-app browser.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NewHomeFragment$$ViewInjector$4 extends DebouncingOnClickListener {
  final cn.calmevo.littlebee.client.ui.NewHomeFragment target;

  NewHomeFragment$$ViewInjector$4(cn.calmevo.littlebee.client.ui.NewHomeFragment target) {
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.openPromotion();
  }
}

/*
 * Debounced click listener for the service-introduction view that calls openServiceIntroduction,
 * which opens the introduction URL in the in-app browser.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NewHomeFragment$$ViewInjector$3 extends DebouncingOnClickListener {
  final cn.calmevo.littlebee.client.ui.NewHomeFragment target;

  NewHomeFragment$$ViewInjector$3(cn.calmevo.littlebee.client.ui.NewHomeFragment target) {
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.openServiceIntroduction();
  }
}

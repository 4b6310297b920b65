package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener on the create-order view. It calls attemptCreateOrder, which asks the
 * presenter to attempt an order.
 */
final class NewHomeFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  final cn.calmevo.littlebee.client.ui.NewHomeFragment target;

  NewHomeFragment$$ViewInjector$1(cn.calmevo.littlebee.client.ui.NewHomeFragment target) {
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.attemptCreateOrder();
  }
}

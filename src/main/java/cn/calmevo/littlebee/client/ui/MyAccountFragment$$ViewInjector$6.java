package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener on the wallet text. The presenter receives the text's id, not the
 * container's.
 */
final class MyAccountFragment$$ViewInjector$6 extends DebouncingOnClickListener {
  final cn.calmevo.littlebee.client.ui.MyAccountFragment target;

  MyAccountFragment$$ViewInjector$6(cn.calmevo.littlebee.client.ui.MyAccountFragment target) {
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onWalletClick(view);
  }
}

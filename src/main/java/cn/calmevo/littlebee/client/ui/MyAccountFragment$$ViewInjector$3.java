package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener on the settings row. It forwards the tapped view to onSettingClick for the
 * presenter.
 */
final class MyAccountFragment$$ViewInjector$3 extends DebouncingOnClickListener {
  final cn.calmevo.littlebee.client.ui.MyAccountFragment target;

  MyAccountFragment$$ViewInjector$3(cn.calmevo.littlebee.client.ui.MyAccountFragment target) {
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onSettingClick(view);
  }
}

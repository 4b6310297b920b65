package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener on the recommend row. It shares onRecommendClick with the recommend text
 * view.
 */
final class MyAccountFragment$$ViewInjector$11 extends DebouncingOnClickListener {
  final cn.calmevo.littlebee.client.ui.MyAccountFragment target;

  MyAccountFragment$$ViewInjector$11(cn.calmevo.littlebee.client.ui.MyAccountFragment target) {
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onRecommendClick(view);
  }
}

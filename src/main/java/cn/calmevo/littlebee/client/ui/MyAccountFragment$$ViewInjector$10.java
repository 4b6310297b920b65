package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener on the recommend text view. It shares onRecommendClick with the recommend
 * row.
 */
final class MyAccountFragment$$ViewInjector$10 extends DebouncingOnClickListener {
  final cn.calmevo.littlebee.client.ui.MyAccountFragment target;

  MyAccountFragment$$ViewInjector$10(cn.calmevo.littlebee.client.ui.MyAccountFragment target) {
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onRecommendClick(view);
  }
}

/*
 * Debounced click listener for the store car-wash view that calls openStoreLocationMap, which
 * starts StoreLocationMapActivity.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NewHomeFragment$$ViewInjector$2 extends DebouncingOnClickListener {
  final cn.calmevo.littlebee.client.ui.NewHomeFragment target;

  NewHomeFragment$$ViewInjector$2(cn.calmevo.littlebee.client.ui.NewHomeFragment target) {
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.openStoreLocationMap();
  }
}

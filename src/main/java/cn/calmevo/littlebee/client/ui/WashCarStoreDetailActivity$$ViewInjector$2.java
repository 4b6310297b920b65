/*
 * Debounced click handler that the detail screen injector attaches to the plate number text. Each
 * click it accepts calls openMyCarListActivity, the same as the car info handler.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class WashCarStoreDetailActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final WashCarStoreDetailActivity activity;

  WashCarStoreDetailActivity$$ViewInjector$2(WashCarStoreDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.openMyCarListActivity();
  }
}

/*
 * Debounced click handler that the detail screen injector attaches to the selected service item
 * text. Each click it accepts calls openStoreServiceItemListActivity on the activity it holds.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class WashCarStoreDetailActivity$$ViewInjector$3 extends DebouncingOnClickListener {
  final WashCarStoreDetailActivity activity;

  WashCarStoreDetailActivity$$ViewInjector$3(WashCarStoreDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.openStoreServiceItemListActivity();
  }
}

/*
 * Debounced click handler that the list screen injector attaches to the toolbar's right action
 * text. Each click it accepts calls showStoreListMap on the activity it holds.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class WashCarStoreListActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final WashCarStoreListActivity activity;

  WashCarStoreListActivity$$ViewInjector$1(WashCarStoreListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.showStoreListMap();
  }
}

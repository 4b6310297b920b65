/*
 * Debounced click handler that the injector attaches to the create order button. Each click it
 * accepts calls createWashCarOrder, which checks the screen's selections before submitting.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class WashCarStoreDetailActivity$$ViewInjector$5 extends DebouncingOnClickListener {
  final WashCarStoreDetailActivity activity;

  WashCarStoreDetailActivity$$ViewInjector$5(WashCarStoreDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.createWashCarOrder();
  }
}

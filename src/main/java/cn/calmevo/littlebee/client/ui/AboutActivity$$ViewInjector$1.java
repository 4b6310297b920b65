/*
 * Click listener on the About screen that passes each tap to the customer-service dial action and
 * ignores the clicked view, with repeat clicks debounced by ButterKnife.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AboutActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final cn.calmevo.littlebee.client.ui.AboutActivity activity;

  AboutActivity$$ViewInjector$1(cn.calmevo.littlebee.client.ui.AboutActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.callCustomerServicePhoneNumber();
  }
}

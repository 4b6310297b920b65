/*
 * A second click listener for the same customer-service dial action, which the injector attaches
 * to the phone number's text label instead of to the number itself.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AboutActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final cn.calmevo.littlebee.client.ui.AboutActivity activity;

  AboutActivity$$ViewInjector$2(cn.calmevo.littlebee.client.ui.AboutActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.callCustomerServicePhoneNumber();
  }
}

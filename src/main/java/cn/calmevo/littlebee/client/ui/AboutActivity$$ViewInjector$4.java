/*
 * Click listener that opens the service agreement page on the About screen, with repeat clicks
 * debounced by ButterKnife's base listener.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AboutActivity$$ViewInjector$4 extends DebouncingOnClickListener {
  final cn.calmevo.littlebee.client.ui.AboutActivity activity;

  AboutActivity$$ViewInjector$4(cn.calmevo.littlebee.client.ui.AboutActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.openServiceAgreementActivity();
  }
}

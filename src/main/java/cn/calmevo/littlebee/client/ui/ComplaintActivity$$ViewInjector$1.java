package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on btn_positive, routed to clickSubmitComplaintButton, which validates and submits.
 */
final class ComplaintActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final ComplaintActivity activity;

  ComplaintActivity$$ViewInjector$1(ComplaintActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickSubmitComplaintButton();
  }
}

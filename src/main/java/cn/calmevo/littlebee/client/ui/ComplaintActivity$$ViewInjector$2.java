/*
 * Keeps the activity from construction and, for each click the debouncing base lets through,
 * clears the complaint text box via clickResetComplaintButton.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on btn_negative, routed to clickResetComplaintButton.
 */
final class ComplaintActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final ComplaintActivity activity;

  ComplaintActivity$$ViewInjector$2(ComplaintActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickResetComplaintButton();
  }
}

/*
 * Forwards check-state changes from the integral radio button, which inject attaches it to,
 * straight to OrderPaymentActivity.clickPaymentMethodRadioGroup with the same button and checked
 * flag.
 */
package cn.calmevo.littlebee.client.ui;

import android.widget.CompoundButton;

final class OrderPaymentActivity$$ViewInjector$2 implements CompoundButton.OnCheckedChangeListener {
  final OrderPaymentActivity activity;

  OrderPaymentActivity$$ViewInjector$2(OrderPaymentActivity activity) {
    this.activity = activity;
  }

  @Override public void onCheckedChanged(CompoundButton button, boolean checked) {
   activity.clickPaymentMethodRadioGroup(button, checked);
  }
}

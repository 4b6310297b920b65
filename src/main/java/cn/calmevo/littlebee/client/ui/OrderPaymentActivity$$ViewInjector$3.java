/*
 * Forwards check-state changes from the Alipay radio button, which inject attaches it to, straight
 * to OrderPaymentActivity.clickPaymentMethodRadioGroup with the same button and checked flag.
 */
package cn.calmevo.littlebee.client.ui;

import android.widget.CompoundButton;

final class OrderPaymentActivity$$ViewInjector$3 implements CompoundButton.OnCheckedChangeListener {
  final OrderPaymentActivity activity;

  OrderPaymentActivity$$ViewInjector$3(OrderPaymentActivity activity) {
    this.activity = activity;
  }

  @Override public void onCheckedChanged(CompoundButton button, boolean checked) {
   activity.clickPaymentMethodRadioGroup(button, checked);
  }
}

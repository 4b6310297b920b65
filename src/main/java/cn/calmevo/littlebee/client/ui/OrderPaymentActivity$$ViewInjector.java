/*
 * Connects OrderPaymentActivity to its layout. inject uses ButterKnife's Finder to look up each
 * required view by id in source and stores the three payment radio buttons and the amount text
 * view in the activity's fields. It then attaches listener objects that call back into the
 * activity: each radio button goes to clickPaymentMethodRadioGroup, btn_positive to clickOkButton
 * and btn_negative to clickCancelButton. reset undoes only the field assignments, so the two
 * action buttons are never held in fields.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class OrderPaymentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderPaymentActivity target, Object source) {
    View view;
    // The description string names the field and method bound to this id, and findRequiredView
    // uses it in the error it reports when the id is not found in source.
    view = finder.findRequiredView(source, R.id.rbtn_order_payment_balance_payment, "field 'mBalancePaymentButton' and method 'clickPaymentMethodRadioGroup'");
    target.mBalancePaymentButton = (RadioButton) view;
    ((CompoundButton) view).setOnCheckedChangeListener(new OrderPaymentActivity$$ViewInjector$1(target));
    view = finder.findRequiredView(source, R.id.rbtn_order_payment_integral_payment, "field 'mIntegralPaymentButton' and method 'clickPaymentMethodRadioGroup'");
    target.mIntegralPaymentButton = (RadioButton) view;
    ((CompoundButton) view).setOnCheckedChangeListener(new OrderPaymentActivity$$ViewInjector$2(target));
    view = finder.findRequiredView(source, R.id.rbtn_order_payment_alipay_payment, "field 'mAliPayPaymentButton' and method 'clickPaymentMethodRadioGroup'");
    target.mAliPayPaymentButton = (RadioButton) view;
    ((CompoundButton) view).setOnCheckedChangeListener(new OrderPaymentActivity$$ViewInjector$3(target));
    target.mPaymentAmountInfoView = (TextView) finder.findRequiredView(source, R.id.tv_order_payment_amount_hint_text, "field 'mPaymentAmountInfoView'");
    view = finder.findRequiredView(source, R.id.btn_positive, "method 'clickOkButton'");
    view.setOnClickListener(new OrderPaymentActivity$$ViewInjector$4(target));
    view = finder.findRequiredView(source, R.id.btn_negative, "method 'clickCancelButton'");
    view.setOnClickListener(new OrderPaymentActivity$$ViewInjector$5(target));
  }

  /**
   * Only the four view fields are nulled. The listeners attached in inject stay on the views
   * themselves.
   */
  public static void reset(OrderPaymentActivity target) {
    target.mBalancePaymentButton = null;
    target.mIntegralPaymentButton = null;
    target.mAliPayPaymentButton = null;
    target.mPaymentAmountInfoView = null;
  }
}

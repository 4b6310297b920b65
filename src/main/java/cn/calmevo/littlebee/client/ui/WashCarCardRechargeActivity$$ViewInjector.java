/*
 * Binds the card number and password fields of a WashCarCardRechargeActivity and routes the
 * recharge button to onRechargeClick; reset clears both fields but leaves the button's listener in
 * place. Every lookup is required, so a layout missing any of the three ids throws during inject,
 * and the debouncing listener drops a fast second tap.
 */
package cn.calmevo.littlebee.client.ui;

import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calmevo.littlebee.client.R;

public class WashCarCardRechargeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.calmevo.littlebee.client.ui.WashCarCardRechargeActivity target, Object source) {
    target.cardPasswordEditText = (EditText) finder.findRequiredView(source, R.id.ed_warsh_car_card_recharge_card_password, "field 'cardPasswordEditText'");
    target.cardNumberEditText = (EditText) finder.findRequiredView(source, R.id.ed_warsh_car_card_recharge_card_number, "field 'cardNumberEditText'");
    finder.findRequiredView(source, R.id.btn_wash_car_card_recharge, "method 'onRechargeClick'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onRechargeClick();
        }
      });
  }

  public static void reset(cn.calmevo.littlebee.client.ui.WashCarCardRechargeActivity target) {
    target.cardPasswordEditText = null;
    target.cardNumberEditText = null;
  }
}

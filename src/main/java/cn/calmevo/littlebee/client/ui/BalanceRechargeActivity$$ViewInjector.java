/*
 * Binds the amount field of BalanceRechargeActivity and wires the recharge button to
 * onRechargeClick.
 */
package cn.calmevo.littlebee.client.ui;

import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calmevo.littlebee.client.R;

public class BalanceRechargeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BalanceRechargeActivity target, Object source) {
    // Throws if the layout lacks the id.
    target.amountEditText = (EditText) finder.findRequiredView(source, R.id.ed_balance_recharge_amount, "field 'amountEditText'");
    // The button is found and given a debouncing listener but not stored, so reset clears only
    // amountEditText.
    finder.findRequiredView(source, R.id.btn_balance_recharge, "method 'onRechargeClick'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onRechargeClick();
        }
      });
  }

  public static void reset(BalanceRechargeActivity target) {
    target.amountEditText = null;
  }
}

/*
 * Binds MyBalanceActivity's views for ButterKnife. inject first runs the base expense-detail
 * binding, then gives the balance action text and the balance text click listeners that both call
 * openRechargeActivity on the target. reset only delegates to the base reset, because this class
 * binds no fields of its own.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calmevo.littlebee.client.R;

public class MyBalanceActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyBalanceActivity target, Object source) {
    BaseExpenseDetailActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the quoted method if the layout lacks this id.
    // The debouncing listener drops extra taps that arrive in quick succession.
    view = finder.findRequiredView(source, R.id.tv_my_expense_detail_balance_action_text, "method 'openRechargeActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openRechargeActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_my_expense_detail_balance_text, "method 'openRechargeActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openRechargeActivity();
        }
      });
  }

  public static void reset(MyBalanceActivity target) {
    BaseExpenseDetailActivity$$ViewInjector.reset(target);

  }
}

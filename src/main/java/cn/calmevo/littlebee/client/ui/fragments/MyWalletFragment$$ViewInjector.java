/*
 * Binds the two wallet amount views onto MyWalletFragment and attaches six debounced listeners.
 * Each amount view and its label share one handler, so either tap does the same thing.
 */
package cn.calmevo.littlebee.client.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class MyWalletFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyWalletFragment target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with this description. The balance view serves as
    // both the field and a click target, so one lookup does both jobs.
    view = finder.findRequiredView(source, R.id.tv_my_wallet_balance, "field 'mMyWalletBalanceView' and method 'onBalanceClick'");
    target.mMyWalletBalanceView = (TextView) view;
    view.setOnClickListener(new MyWalletFragment$$ViewInjector$1(target));
    view = finder.findRequiredView(source, R.id.tv_my_wallet_integral, "field 'mMyWalletIntegralView' and method 'onIntegralClick'");
    target.mMyWalletIntegralView = (TextView) view;
    view.setOnClickListener(new MyWalletFragment$$ViewInjector$2(target));
    // The member card view gets a listener here but no field. The fragment looks it up again
    // itself in initViews to set its text.
    finder.findRequiredView(source, R.id.tv_my_wallet_member_card, "method 'onMemberCardClick'").setOnClickListener(
      new MyWalletFragment$$ViewInjector$3(target));
    finder.findRequiredView(source, R.id.tv_my_wallet_balance_text, "method 'onBalanceClick'").setOnClickListener(
      new MyWalletFragment$$ViewInjector$4(target));
    finder.findRequiredView(source, R.id.tv_my_wallet_integral_text, "method 'onIntegralClick'").setOnClickListener(
      new MyWalletFragment$$ViewInjector$5(target));
    finder.findRequiredView(source, R.id.tv_my_wallet_recharge_privilege_hint_text, "method 'onPrivilegeInfoClick'").setOnClickListener(
      new MyWalletFragment$$ViewInjector$6(target));
  }

  /**
   * Nulls just the two amount fields and leaves every listener attached to its view.
   */
  public static void reset(MyWalletFragment target) {
    target.mMyWalletBalanceView = null;
    target.mMyWalletIntegralView = null;
  }
}

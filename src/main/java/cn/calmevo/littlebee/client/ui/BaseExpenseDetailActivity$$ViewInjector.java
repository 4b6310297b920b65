/*
 * Binds the expense detail screen's five view fields to the views found in source by id, and
 * clears them again. Each lookup goes through findRequiredView, whose description string names the
 * field, and each cast matches the field's declared type.
 */
package cn.calmevo.littlebee.client.ui;

import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.ui.widget.SuperUltimateRecyclerView;

public class BaseExpenseDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BaseExpenseDetailActivity target, Object source) {
    target.mBalanceLabelView = (TextView) finder.findRequiredView(source, R.id.tv_my_expense_detail_balance_label, "field 'mBalanceLabelView'");
    target.mBalanceView = (TextView) finder.findRequiredView(source, R.id.tv_my_expense_detail_balance_text, "field 'mBalanceView'");
    target.mBalanceActionView = (TextView) finder.findRequiredView(source, R.id.tv_my_expense_detail_balance_action_text, "field 'mBalanceActionView'");
    target.mExpenseTitleView = (TextView) finder.findRequiredView(source, R.id.tv_my_expense_detail_title, "field 'mExpenseTitleView'");
    target.mExpenseListView = (SuperUltimateRecyclerView) finder.findRequiredView(source, R.id.ultimate_recycler_view, "field 'mExpenseListView'");
  }

  /**
   * Sets every bound field back to null, so the target no longer holds the views after reset.
   */
  public static void reset(BaseExpenseDetailActivity target) {
    target.mBalanceLabelView = null;
    target.mBalanceView = null;
    target.mBalanceActionView = null;
    target.mExpenseTitleView = null;
    target.mExpenseListView = null;
  }
}

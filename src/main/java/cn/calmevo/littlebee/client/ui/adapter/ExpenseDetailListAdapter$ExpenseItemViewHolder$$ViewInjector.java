/*
 * Fills the three text fields of an expense row holder with views looked up by id in the given
 * source, and nulls them again in reset. inject must run before the holder's fields are read.
 * findRequiredView fails when an id is absent, and the quoted field name appears in its message.
 */
package cn.calmevo.littlebee.client.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class ExpenseDetailListAdapter$ExpenseItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.calmevo.littlebee.client.ui.adapter.ExpenseDetailListAdapter.ExpenseItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_expense_detail_list_item_type, "field 'expenseType'");
    // The cast assumes that the view with this id is a TextView; a view of any other type throws
    // ClassCastException.
    target.expenseType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_expense_list_item_amount, "field 'expenseAmount'");
    target.expenseAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_expense_list_item_time, "field 'expenseTime'");
    target.expenseTime = (TextView) view;
  }

  public static void reset(cn.calmevo.littlebee.client.ui.adapter.ExpenseDetailListAdapter.ExpenseItemViewHolder target) {
    target.expenseType = null;
    target.expenseAmount = null;
    target.expenseTime = null;
  }
}

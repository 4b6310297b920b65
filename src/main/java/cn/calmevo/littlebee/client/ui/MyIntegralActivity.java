/*
 * Shows the points balance and its expense history on the shared expense-detail screen, supplying
 * points labels and a plain string format to the base class. initViews shows the SCORE balance and
 * asks the presenter for SCORE expenses once. Nothing here reloads them on resume.
 */
package cn.calmevo.littlebee.client.ui;

import android.os.Bundle;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.model.ExpenseType;

/**
 * 积分明细
 */
public class MyIntegralActivity extends BaseExpenseDetailActivity {

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_my_integral;
    }

    @Override
    protected int getBalanceLabelRes() {
        return R.string.str_integral_balance;
    }

    @Override
    protected int getTitleRes() {
        return R.string.str_integral_expense_detail;
    }

    @Override
    protected int getBalanceActionTextRes() {
        return R.string.str_integral_rewards_and_use;
    }

    @Override
    protected String getBalanceFormat() {
        // Uses format_string rather than the yuan format used for the account balance.
        return getString(R.string.format_string);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showBalance(ExpenseType.SCORE);
        presenter.loadExpenses(ExpenseType.SCORE);
    }

}

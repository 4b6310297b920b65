/*
 * Shows the account balance and its expense history on the shared expense-detail screen, and
 * reloads them after a visit to the recharge page. initViews loads once. openRechargeActivity sets
 * reloadOnResume, and the next onResume clears it and loads again, so the balance shown reflects a
 * recharge.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.model.ExpenseType;

/**
 * 我的余额
 */
public class MyBalanceActivity extends BaseExpenseDetailActivity {
    /**
     * True only between a tap on a recharge view and the next onResume. It starts false, so an
     * onResume with no prior recharge tap does not reload.
     */
    private boolean reloadOnResume;

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_my_balance;
    }

    @Override
    protected int getBalanceLabelRes() {
        return R.string.str_account_balance;
    }

    @Override
    protected int getTitleRes() {
        return R.string.str_balance_expense_detail;
    }

    @Override
    protected int getBalanceActionTextRes() {
        return R.string.str_recharge;
    }

    @Override
    protected String getBalanceFormat() {
        return getString(R.string.format_yuan);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadBalance();
    }

    /**
     * Shows the stored BALANCE figure and asks the presenter for the BALANCE expense list. Used
     * both at start-up and after returning from recharge.
     */
    private void loadBalance() {
        showBalance(ExpenseType.BALANCE);
        presenter.loadExpenses(ExpenseType.BALANCE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reloadOnResume) {
            // Cleared before loading, so later resumes such as one after screen-off do not reload
            // again.
            reloadOnResume = false;
            loadBalance();
        }
    }

    @OnClick({R.id.tv_my_expense_detail_balance_action_text, R.id.tv_my_expense_detail_balance_text})
    protected void openRechargeActivity() {
        reloadOnResume = true;
        startActivity(new Intent(this, BalanceRechargeActivity.class));
    }

}

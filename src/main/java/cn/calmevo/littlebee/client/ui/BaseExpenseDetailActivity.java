/*
 * Shared screen for a balance and its expense history. Subclasses supply the label, title, action
 * text and balance format, and this class writes them into the views once, in initViews.
 * ExpenseDetailPresenter owns the data and the list adapter, and it calls back through
 * IExpenseDetailPageView: showExpenseList after a load, updateEmptyView, and the loading, error
 * and end-of-data callbacks. Paging runs from the list's load-more callback to
 * presenter.loadNextPage, with a footer shown during the request and hidden by hideLoadMoreFooter.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.model.ExpenseType;
import cn.calmevo.littlebee.client.presenter.ExpenseDetailPresenter;
import cn.calmevo.littlebee.client.ui.adapter.ExpenseDetailListAdapter;
import cn.calmevo.littlebee.client.ui.widget.SuperUltimateRecyclerView;
import cn.calmevo.littlebee.client.view.IExpenseDetailPageView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

/**
 * Balance (or score) on top, its paged expense records below. Subclasses pick the texts and load
 * their ExpenseType through presenter.loadExpenses.
 */
public abstract class BaseExpenseDetailActivity extends LittleBeeActionToolbarActivity
        implements IExpenseDetailPageView, UltimateRecyclerView.OnLoadMoreListener {

    /**
     * Set in initViews before any view text is set, so subclasses may use it once super.initViews
     * has returned.
     */
    protected ExpenseDetailPresenter presenter;

    @InjectView(R.id.tv_my_expense_detail_balance_label)
    TextView mBalanceLabelView;

    @InjectView(R.id.tv_my_expense_detail_balance_text)
    TextView mBalanceView;

    @InjectView(R.id.tv_my_expense_detail_balance_action_text)
    TextView mBalanceActionView;

    @InjectView(R.id.tv_my_expense_detail_title)
    TextView mExpenseTitleView;

    @InjectView(R.id.ultimate_recycler_view)
    SuperUltimateRecyclerView mExpenseListView;

    /**
     * Stays null until a page reports a next page, which is why loadMore and hideLoadMoreFooter
     * check it for null.
     */
    private View loadMoreFooter;                    // 加载更多的底部视图

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_expense_detail;
    }

    protected abstract int getBalanceLabelRes();

    protected abstract int getTitleRes();

    protected abstract int getBalanceActionTextRes();

    /**
     * Format string the balance value is put into, e.g. "%s元".
     */
    protected abstract String getBalanceFormat();

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        presenter = new ExpenseDetailPresenter(this, this);
        // The abstract getters are called here, during view setup, so they must return their
        // values without state the subclass sets later.
        mBalanceLabelView.setText(getBalanceLabelRes());
        mBalanceActionView.setText(getBalanceActionTextRes());
        mExpenseTitleView.setText(getTitleRes());
        // Fixed size is off, so the list's own size may change as pages change its content.
        mExpenseListView.setHasFixedSize(false);
        mExpenseListView.setLayoutManager(new LinearLayoutManager(this));
        mExpenseListView.setOnLoadMoreListener(this);
    }

    protected void showBalance(ExpenseType type) {
        // Example: with the format "%s元" and "12.50" from presenter.getTypeLabel, the balance
        // reads "12.50元".
        mBalanceView.setText(String.format(getBalanceFormat(), presenter.getTypeLabel(type)));
    }

    @Override
    public void showExpenseList() {
        ExpenseDetailListAdapter adapter = presenter.getAdapter();
        // Each load brings a new adapter, so it is set every time.
        mExpenseListView.setAdapter(adapter);
        // The footer and load more are set only while the presenter reports another page; on the
        // last page the list shows without them.
        if (presenter.hasNextPage()) {
            // Inflated against the list to get its layout parameters but not attached, since the
            // adapter places it as the load-more view.
            loadMoreFooter = LayoutInflater.from(this)
                    .inflate(R.layout.view_list_load_more_progress, mExpenseListView, false);
            adapter.setCustomLoadMoreView(loadMoreFooter);
            mExpenseListView.enableLoadMore();
        }
    }

    @Override
    public void loadMore(int itemsCount, int maxLastVisiblePosition) {
        // Null when no page has set a footer yet; the request goes out either way.
        if (loadMoreFooter != null) {
            loadMoreFooter.setVisibility(View.VISIBLE);
        }
        presenter.loadNextPage();
    }

    @Override
    public void hideLoadMoreFooter() {
        if (loadMoreFooter != null) {
            loadMoreFooter.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the empty view when there are no records, the list otherwise.
     */
    @Override
    public void updateEmptyView() {
        if (presenter.getAdapter().getAdapterItemCount() == 0) {
            mExpenseListView.showEmpty();
        } else {
            mExpenseListView.hideEmptyView();
        }
    }

    /**
     * A load failed: the message is shown.
     */
    @Override
    public void showLoadError(String message) {
        showShortToast(message);
    }

    /**
     * The last page was reached: the message is shown and loading more stops.
     */
    @Override
    public void showNoMoreData(String message) {
        showShortToast(message);
        // Turning load more off stops further loadMore callbacks from the list.
        mExpenseListView.disableLoadmore();
    }

    /**
     * The first load starts.
     */
    @Override
    public void showListLoading() {
        mExpenseListView.showLoading();
    }

    /**
     * The first load answered.
     */
    @Override
    public void hideListLoading() {
        mExpenseListView.showContent();
    }

    @Override
    public void showLoading() {
        showLoadingProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void onTokenInvalid() {
        // Opens the login screen without finishing this one.
        startActivity(new Intent(this, LoginAndSignInActivity.class));
    }
}

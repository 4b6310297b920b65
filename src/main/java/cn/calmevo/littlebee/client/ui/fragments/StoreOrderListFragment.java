/*
 * Pages through store orders in a pull-to-refresh recycler list. User actions go to a
 * StoreOrderListPresenter: resume refreshes, a pull loads orders, reaching the end loads the next
 * page, and a tap opens an order. The presenter drives the list back through callbacks such as
 * showOrders, finishRefresh and showEmptyData. It owns the adapter and the paging state, while the
 * fragment only attaches the adapter and turns load-more on or off.
 */
package cn.calmevo.littlebee.client.ui.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.InjectView;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.StoreOrderListPresenter;
import cn.calmevo.littlebee.client.ui.adapter.StoreOrderListAdapter;
import cn.calmevo.littlebee.client.ui.widget.SuperUltimateRecyclerView;

import com.marshalchen.ultimaterecyclerview.ItemTouchListenerAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class StoreOrderListFragment extends BaseOrderListFragment
        implements SwipeRefreshLayout.OnRefreshListener, UltimateRecyclerView.OnLoadMoreListener
{

    StoreOrderListPresenter presenter;

    /**
     * Filled by the view injector from ultimate_recycler_view and nulled again by its reset.
     */
    @InjectView (R.id.ultimate_recycler_view)
    SuperUltimateRecyclerView mUltimateRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        presenter = new StoreOrderListPresenter(getActivity(), this);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_store_order_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState)
    {
        super.initViews(savedInstanceState);
        setupRecyclerView();
    }

    private void setupRecyclerView()
    {
        mUltimateRecyclerView.setHasFixedSize(true);
        // layoutManager and loadMoreView are not declared here; they come from
        // BaseOrderListFragment and are shared with its other users.
        mUltimateRecyclerView.setLayoutManager(layoutManager);
        mUltimateRecyclerView.setOnLoadMoreListener(this);
        mUltimateRecyclerView.setOnRefreshListener(this);
        setupItemClickListener();
    }

    private void setupItemClickListener()
    {
        // Taps are caught on the inner RecyclerView. The position goes to the presenter unchanged,
        // since this list adds no header row.
        ItemTouchListenerAdapter touchListenerAdapter = new ItemTouchListenerAdapter(mUltimateRecyclerView.mRecyclerView, new ItemTouchListenerAdapter.RecyclerViewOnItemClickListener()
        {
            @Override
            public void onItemClick(RecyclerView parent, View clickedView, int position)
            {
                presenter.openOrder(position);
            }

            @Override
            public void onItemLongClick(RecyclerView parent, View clickedView, int position)
            {
                // not supported
            }
        });
        mUltimateRecyclerView.mRecyclerView.addOnItemTouchListener(touchListenerAdapter);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Every resume asks the presenter to refresh, while a pull calls loadOrders instead.
        presenter.refresh();
    }

    @Override
    public void onRefresh()
    {
        presenter.loadOrders();
    }

    @Override
    public void finishRefresh()
    {
        // Stops the pull spinner and jumps back to the top, where the reloaded first page begins.
        mUltimateRecyclerView.setRefreshing(false);
        layoutManager.scrollToPosition(0);
    }

    @Override
    public void showRefreshing()
    {
        mUltimateRecyclerView.showLoadingView();
    }

    @Override
    public void hideRefreshing()
    {
        mUltimateRecyclerView.hideLoadingView();
    }

    @Override
    public void showOrders()
    {
        final StoreOrderListAdapter adapter = presenter.getAdapter();
        // The adapter is attached only on the first call; later calls notify the presenter's
        // adapter that its data changed.
        if(mUltimateRecyclerView.mRecyclerView.getAdapter() == null)
        {
            mUltimateRecyclerView.setAdapter(adapter);
        }
        else
        {
            adapter.notifyDataSetChanged();
        }

        if(presenter.hasNextPage())
        {
            // The progress view is inflated once and reused. The adapter takes it the first time,
            // and afterwards it is only made visible again.
            if(loadMoreView == null)
            {
                loadMoreView = LayoutInflater.from(getActivity()).inflate(R.layout.view_list_load_more_progress, mUltimateRecyclerView, false);
            }

            if(adapter.getCustomLoadMoreView() == null)
            {
                adapter.setCustomLoadMoreView(loadMoreView);
            }
            else
            {
                loadMoreView.setVisibility(View.VISIBLE);
            }
            // Load-more is enabled only while the presenter reports another page; this also puts
            // the progress view back after a disable.
            mUltimateRecyclerView.reenableLoadmore(loadMoreView);
        }
        else if(loadMoreView != null)
        {
            // The last page is shown: load-more stops and its progress view goes.
            mUltimateRecyclerView.disableLoadmore();
        }
    }

    @Override
    public void showLoadError(String message)
    {
        super.showLoadError(message);
        // Also stops the pull spinner so a failed load does not leave it spinning.
        mUltimateRecyclerView.setRefreshing(false);
    }

    @Override
    public void showEmptyData()
    {
        mUltimateRecyclerView.showEmptyView();
    }

    @Override
    public void loadMore(int itemsCount, int maxLastVisiblePosition)
    {
        // The counts from the list are unused; the presenter decides which page comes next.
        presenter.loadNextPage();
    }
}

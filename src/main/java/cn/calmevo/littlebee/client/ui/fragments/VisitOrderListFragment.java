/*
 * Lists visit orders in a paged, pull-to-refresh recycler view with a parallax header, where a
 * long press offers deleting an order. User actions go to a VisitOrderListPresenter: a pull
 * fetches the first page, the list end loads the next, a tap opens detail and the dialog deletes.
 * The presenter reports back through the IOrderListView callbacks for orders, empty data, refresh
 * state and deletion progress. It owns the adapter and paging state, and it is told about resume
 * and destroy.
 */
package cn.calmevo.littlebee.client.ui.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.InjectView;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.VisitOrderListPresenter;
import cn.calmevo.littlebee.client.ui.adapter.OrderListUltimateViewAdapter;
import cn.calmevo.littlebee.client.ui.widget.SuperUltimateRecyclerView;
import cn.calmevo.littlebee.client.view.IOrderListView;

import com.marshalchen.ultimaterecyclerview.ItemTouchListenerAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class VisitOrderListFragment extends BaseOrderListFragment
    implements SwipeRefreshLayout.OnRefreshListener, 
    IOrderListView, UltimateRecyclerView.OnLoadMoreListener
{
    /**
     * Created in onCreate and told to end its work through onDestroy.
     */
    VisitOrderListPresenter presenter;

    @InjectView (R.id.ultimate_recycler_view)
    SuperUltimateRecyclerView mOrderListView;

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_visit_order_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        presenter = new VisitOrderListPresenter(getActivity(), this);
    }

    @Override
    public void initViews(Bundle savedInstanceState)
    {
        super.initViews(savedInstanceState);
        setupRecyclerView();
        setupItemClickListener();
    }

    private void setupRecyclerView()
    {
        mOrderListView.setHasFixedSize(true);
        mOrderListView.setLayoutManager(layoutManager);
        // This fragment is both the load-more and the pull-to-refresh listener, so loadMore and
        // onRefresh below are called by the list itself.
        mOrderListView.setOnLoadMoreListener(this);
        mOrderListView.setOnRefreshListener(this);
    }

    private void setupItemClickListener()
    {
        ItemTouchListenerAdapter touchListenerAdapter = new ItemTouchListenerAdapter(mOrderListView.mRecyclerView, new ItemTouchListenerAdapter.RecyclerViewOnItemClickListener()
        {
            @Override
            public void onItemClick(RecyclerView parent, View clickedView, int position)
            {
                // The tap position is passed as the list reports it, with no header adjustment.
                presenter.openOrderDetail(position);
            }

            @Override
            public void onItemLongClick(RecyclerView parent, View clickedView, int position)
            {
                showDeleteDialog(position);
            }
        });
        mOrderListView.mRecyclerView.addOnItemTouchListener(touchListenerAdapter);
    }

    /**
     * Offers a single "delete" item. Choosing it deletes the order and closes the dialog, while
     * dismissing the dialog leaves the order alone.
     */
    final void showDeleteDialog(final int position)
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.title_delete_order);

        builder.setItems(new String[]{getString(R.string.str_delete)}, new DialogInterface.OnClickListener()
        {
            // Example: a long press on list position 3 deletes the order at presenter index 2.
            public void onClick(DialogInterface dialog, int which)
            {
                // offset for the parallax header
                presenter.deleteOrder(position - 1);
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // presenter.onResume runs 200 ms later from the list view's message queue, not inside this
        // callback.
        mOrderListView.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                presenter.onResume();
            }
        }, 200);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The base teardown runs first; then the presenter gets the matching call to its onResume
        // above.
        presenter.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    // 下拉刷新接口
    @Override
    public void onRefresh()
    {
        // A pull always restarts from the first page, whereas loadMore continues from the
        // presenter's current page.
        presenter.fetchFirstPage();
    }

    @Override
    public void finishRefresh()
    {
        // Stops the pull spinner and jumps to the top, where the first page begins.
        mOrderListView.setRefreshing(false);
        layoutManager.scrollToPosition(0);
    }

    @Override
    public void showRefreshing()
    {
        mOrderListView.showLoadingView();
    }

    @Override
    public void hideRefreshing()
    {
        mOrderListView.hideLoadingView();
    }

    @Override
    public void showOrders()
    {
        final OrderListUltimateViewAdapter adapter = presenter.getAdapter();
        // The adapter and the parallax header are set up only on the first call. The header is the
        // row that shifts positions by one for deletion, and later calls only notify the adapter.
        if(mOrderListView.mRecyclerView.getAdapter() == null)
        {
            mOrderListView.setAdapter(adapter);
            mOrderListView.setParallaxHeader(LayoutInflater.from(getActivity()).inflate(R.layout.layout_order_list_header, mOrderListView, false));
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
                loadMoreView = LayoutInflater.from(getActivity()).inflate(R.layout.view_list_load_more_progress, mOrderListView, false);
            }

            if(adapter.getCustomLoadMoreView() == null)
            {
                adapter.setCustomLoadMoreView(loadMoreView);
            }
            else
            {
                loadMoreView.setVisibility(View.VISIBLE);
            }
            // Load-more is enabled only while another page exists; this also puts the progress
            // view back after a disable.
            mOrderListView.reenableLoadmore(loadMoreView);
        }
        else if(loadMoreView != null)
        {
            // The last page is shown: load-more stops and its progress view goes.
            mOrderListView.disableLoadmore();
        }
    }

    @Override
    public void showEmptyData()
    {
        mOrderListView.showEmptyView();
    }

    @Override
    public void scrollDown()
    {
        // The presenter's scrollDown maps to the base class's two-row scroll.
        scrollTwoRowsDown();
    }

    @Override
    public void loadMore(int itemsCount,
                               int maxLastVisiblePosition)
    {
        // The counts from the list are unused; the presenter decides which page comes next.
        presenter.loadNextPage();
    }

    @Override
    public void showDeleting()
    {
        // Shows the deleting progress message; hideDeleting dismisses it.
        showProgressRes(R.string.msg_deleting_order_item);
    }

    @Override
    public void hideDeleting()
    {
        dismissProgress();
    }

    /**
     * Deletion errors and successes both show the presenter's text as a short toast.
     */
    @Override
    public void showDeleteError(String msg)
    {
        showShortToast(msg);
    }

    @Override
    public void showDeleteSuccess(String deleteSuccess)
    {
        showShortToast(deleteSuccess);
    }

}

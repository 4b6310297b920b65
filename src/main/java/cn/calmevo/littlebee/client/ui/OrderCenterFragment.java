/*
 * Shows the user's orders in a paged, pull-to-refresh list and acts as the passive view for
 * OrderCenterPresenter. The presenter is built in onCreate with this fragment as its view.
 * Refresh, load-more, item clicks and long clicks go to the presenter, which calls back through
 * the IOrderCenterView methods to update the widgets. The presenter owns the adapter: showOrders
 * attaches it once and afterwards only notifies it. A lazily inflated footer is shared by
 * showOrders and showNoMoreData, and every resume asks the presenter to reload after a short
 * delay.
 */
package cn.calmevo.littlebee.client.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.InjectView;
import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.OrderCenterPresenter;
import cn.calmevo.littlebee.client.ui.adapter.OrderListUltimateViewAdapter;
import cn.calmevo.littlebee.client.ui.widget.SuperUltimateRecyclerView;
import cn.calmevo.littlebee.client.view.IOrderCenterView;

import com.marshalchen.ultimaterecyclerview.ItemTouchListenerAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class OrderCenterFragment extends LittleBeeToolbarFragment implements SwipeRefreshLayout.OnRefreshListener, IOrderCenterView, UltimateRecyclerView.OnLoadMoreListener {

    @InjectView(R.id.cake_order_list_view)
    SuperUltimateRecyclerView recyclerView;
    /**
     * Created in initViews, so finishRefresh and scrollDown must not run before the views are
     * initialised.
     */
    LinearLayoutManager layoutManager;

    /**
     * Created in onCreate, before initViews registers listeners that call it.
     */
    OrderCenterPresenter presenter;

    /**
     * Null until showOrders first sees a next page; it is then reused as the adapter's load-more
     * view and only toggled between visible and gone.
     */
    private View footerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new OrderCenterPresenter(getActivity(), this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cake_order_list;
    }

    @Override
    public int getToolbarTitle() {
        return R.string.cake_order_center_title;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onRefresh() {
        presenter.requestOrderList();
    }

    @Override
    public void loadMore(int itemsCount, int maxLastVisiblePosition) {
        presenter.loadNextPage();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        recyclerView.setHasFixedSize(false);

        //specify a LinearLayoutManager
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The fragment is both the load-more and the refresh listener, so a pull-down calls
        // onRefresh and reaching the list end calls loadMore.
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setOnRefreshListener(this);
        // click opens the order, long click offers to delete it
        ItemTouchListenerAdapter listenerAdapter = new ItemTouchListenerAdapter(recyclerView.mRecyclerView,
                new ItemTouchListenerAdapter.RecyclerViewOnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View view, int position) {
                        presenter.openOrderDetail(position);
                    }

                    @Override
                    public void onItemLongClick(RecyclerView parent, View view, int position) {
                        showDeleteDialog(position);
                    }
                });
        // The listener goes on the inner RecyclerView, so positions are that view's adapter
        // positions as passed to the presenter.
        recyclerView.mRecyclerView.addOnItemTouchListener(listenerAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // postDelayed runs the reload on the view's UI thread 200 ms later rather than immediately
        // inside onResume.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.reload();
            }
        }, 200);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * position is captured when the long click happens, so the dialog acts on that row even if it
     * stays open for a while.
     */
    private void showDeleteDialog(final int position) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.cake_order_action_delete_order);
        final String[] items = new String[1];
        items[0] = getString(R.string.cake_order_action_delete_order_item);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Choosing the single item calls cancelOrder for the captured row, then the dialog
                // is dismissed.
                presenter.cancelOrder(position);
                dialog.cancel();
            }
        });
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void showLoadError(String message) {
        // The loading view is hidden first so it does not stay up behind the error text.
        hideRefreshing();
        displayText(message);
    }

    @Override
    public void showToast(String message) {
        displayText(message);
    }

    @Override
    public void goToLogin() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    @Override
    public void showMessage(String message) {
        displayText(message);
    }

    @Override
    public void finishRefresh() {
        recyclerView.setRefreshing(false);
        // After a refresh the list jumps back to the first item.
        layoutManager.scrollToPosition(0);
    }

    @Override
    public void showNoMoreData(String message) {
        displayText(message);
        // isShown is false when the footer is already hidden or not attached, so it is only set to
        // GONE while it is actually on screen.
        if (footerView != null && footerView.isShown()) {
            footerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoginRequired() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.cake_order_start_navigate);
        builder.setPositiveButton(R.string.start_navigate_action_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                goToLogin();
            }
        });
        builder.setNegativeButton(R.string.start_navigate_no_action_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    @Override
    public void showRefreshing() {
        recyclerView.showLoadingView();
    }

    @Override
    public void hideRefreshing() {
        recyclerView.hideLoadingView();
    }

    @Override
    public void showDefaultError() {
        displayTextRes(R.string.load_error_text);
    }

    @Override
    public void reloadData() {
        reloadContent();
    }

    @Override
    public void stopLoadMore() {
        recyclerView.disableLoadmore();
    }

    @Override
    public void showOrders() {
        OrderListUltimateViewAdapter adapter = presenter.getOrderAdapter();

        // A null adapter means this is the first result, so it is attached; later calls reuse the
        // same presenter-owned adapter and only notify it.
        if (recyclerView.mRecyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Without a next page neither the footer nor load-more is touched, so stopLoadMore and
        // showNoMoreData handle the last page.
        if (presenter.hasNextPage()) {
            if (footerView == null) {
                // Inflated with the list as parent but not attached, so it gets the list's layout
                // params without being added as a child.
                footerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_footer_view, recyclerView, false);
            }
            // The footer is handed to the adapter only once; on later pages it is just made
            // visible again after showNoMoreData may have hidden it.
            if (adapter.getCustomLoadMoreView() == null) {
                adapter.setCustomLoadMoreView(footerView);
            } else {
                footerView.setVisibility(View.VISIBLE);
            }
            recyclerView.enableLoadMore();
        }
    }

    @Override
    public void onPageLoadFinished() {
        scrollDown();
    }

    private void scrollDown() {
        // Moves two rows past the first visible one, e.g. first visible 5 gives target 7; with no
        // visible rows the finder returns -1, so the target is 1.
        layoutManager.scrollToPosition(layoutManager.findFirstVisibleItemPosition() + 2);
    }
}

/*
 * Store list screen backed by a paged presenter. initViews wires a linear layout manager,
 * pull-to-refresh and load-more to this activity, then asks the presenter for the first page. The
 * presenter answers through the view callbacks, and showStoreList either installs the presenter's
 * adapter or notifies it of changes. Tapping an item opens the detail screen for the store at that
 * position, and the toolbar action opens a map with the whole list.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.WashCarStoreListPresenter;
import cn.calmevo.littlebee.client.ui.adapter.WashCarStoreListAdapter;
import cn.calmevo.littlebee.client.ui.widget.SuperUltimateRecyclerView;
import cn.calmevo.littlebee.client.view.IWashCarStoreListView;

import com.marshalchen.ultimaterecyclerview.ItemTouchListenerAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

/**
 * 洗车店列表页面
 */
public class WashCarStoreListActivity
        extends LittleBeeRightActionToolbarActivity
        implements SwipeRefreshLayout.OnRefreshListener,
        IWashCarStoreListView, UltimateRecyclerView.OnLoadMoreListener {
    private WashCarStoreListPresenter presenter;

    @InjectView(R.id.rv_super_recyclerview_washcar_store_list)
    SuperUltimateRecyclerView mWashcarStoreListView;

    private View loadMoreFooter;                    // 加载更多的底部视图
    /**
     * This is the list's own layout manager, and scrollTwoRowsDown and finishRefresh both scroll
     * through it.
     */
    private LinearLayoutManager layoutManager;      // 列表布局管理

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_wash_car_store_list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wash_car_store_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        presenter = new WashCarStoreListPresenter(this, this);
        mWashcarStoreListView.setHasFixedSize(false);
        layoutManager = new LinearLayoutManager(this);
        mWashcarStoreListView.setLayoutManager(layoutManager);
        // Both listeners are this activity. Load-more calls loadMore, and a pull calls onRefresh,
        // which uses presenter.fetchStores, whereas the first load uses refreshStores.
        mWashcarStoreListView.setOnLoadMoreListener(this);
        mWashcarStoreListView.setOnRefreshListener(this);
        setupItemClickListener();
        presenter.refreshStores();
    }

    /**
     * A tap reported through onItemClick opens the detail for that position, and onItemLongClick
     * does nothing.
     */
    private void setupItemClickListener() {
        ItemTouchListenerAdapter touchListenerAdapter = new ItemTouchListenerAdapter(
                mWashcarStoreListView.mRecyclerView, new ItemTouchListenerAdapter.RecyclerViewOnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View clickedView, int position) {
                openStoreDetail(position);
            }

            @Override
            public void onItemLongClick(RecyclerView parent, View clickedView, int position) {
                // do nothing
            }
        });
        mWashcarStoreListView.mRecyclerView.addOnItemTouchListener(touchListenerAdapter);
    }

    @Override
    protected int getRightActionTextRes() {
        return R.string.str_map;
    }

    @OnClick(R.id.tv_toolbar_right_action)
    public void showStoreListMap() {
        // The map screen receives the presenter's whole store list, as parcelables, under
        // washcar_store_list.
        startActivity(new Intent(this, WashCarStoreListMapActivity.class)
                .putParcelableArrayListExtra("washcar_store_list",
                        presenter.getStoreList()));
    }

    private void openStoreDetail(int position) {
        Intent intent = new Intent(this, WashCarStoreDetailActivity.class);
        // The position comes straight from the tap. The detail screen passes its launching intent
        // to its presenter's loadStore.
        intent.putExtra("washcar_store", presenter.getStoreAt(position));
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        mWashcarStoreListView.showLoading();
    }

    @Override
    public void hideLoading() {
        mWashcarStoreListView.showContent();
    }

    @Override
    public void showStoreList() {
        WashCarStoreListAdapter adapter = presenter.getAdapter();
        // The adapter is set only when the recycler has none. Later pages and refreshes only
        // notify it, so they rely on presenter.getAdapter returning the same instance each time.
        if (mWashcarStoreListView.mRecyclerView.getAdapter() == null) {
            mWashcarStoreListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        if (presenter.hasNextPage()) {
            // The load-more footer is inflated once and reused. When the adapter has no load-more
            // view it is handed to setCustomLoadMoreView, otherwise it is only made visible again.
            if (loadMoreFooter == null) {
                loadMoreFooter = LayoutInflater.from(this)
                        .inflate(R.layout.view_list_load_more_progress, mWashcarStoreListView, false);
            }
            if (adapter.getCustomLoadMoreView() == null) {
                adapter.setCustomLoadMoreView(loadMoreFooter);
            } else {
                loadMoreFooter.setVisibility(View.VISIBLE);
            }
            mWashcarStoreListView.enableLoadMore();
        }
    }

    @Override
    public void showLoadError(String message) {
        // On error, the loading view is swapped for the content, the message is shown as a toast,
        // and the list moves two rows down.
        hideLoading();
        showShortToast(message);
        scrollTwoRowsDown();
    }

    @Override
    public void loadMore(int itemsCount, int maxSize) {
        // The counts the widget passes in are ignored, and paging is left to
        // presenter.loadNextPage.
        presenter.loadNextPage();
    }

    @Override
    public void showNoMoreData(String message) {
        showShortToast(message);
        // The footer is hidden only if it exists and is currently shown. With no footer, this
        // method only shows the toast.
        if (loadMoreFooter != null && loadMoreFooter.isShown()) {
            loadMoreFooter.setVisibility(View.GONE);
        }
    }

    @Override
    public void scrollDown() {
        scrollTwoRowsDown();
    }

    private void scrollTwoRowsDown() {
        // Scrolls so that the item two below the first visible one comes into view. For example,
        // with item 5 at the top, it asks for position 7.
        layoutManager.scrollToPosition(layoutManager.findFirstVisibleItemPosition() + 2);
    }

    @Override
    public void onRefresh() {
        presenter.fetchStores();
    }

    @Override
    public void finishRefresh() {
        // Stops the refresh spinner and returns to the top, where the refreshed first page begins.
        mWashcarStoreListView.setRefreshing(false);
        layoutManager.scrollToPosition(0);
    }

    @Override
    public void showEmptyData() {
        mWashcarStoreListView.showEmpty();
    }

    /**
     * Left empty, so an invalid token changes nothing on this screen.
     */
    @Override
    public void onTokenInvalid() {

    }
}

/*
 * Shows the user's messages in a pull-to-refresh list with paging, acting as the view for
 * MyMessageListPersenter, which holds the adapter, the notices and the paging state. initViews
 * wires refresh, load-more and item taps, then starts the first refresh. Pulling to refresh and
 * scrolling to the end call into the presenter, which answers through showMessageList,
 * showNoMoreData or the error and loading methods. A tap opens the notice in
 * MessageDetailActivity.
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

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.MyMessageListPersenter;
import cn.calmevo.littlebee.client.ui.adapter.MessageListAdapter;
import cn.calmevo.littlebee.client.ui.widget.SuperUltimateRecyclerView;
import cn.calmevo.littlebee.client.view.IMyMessageListPageView;

import com.marshalchen.ultimaterecyclerview.ItemTouchListenerAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class MyMessageListActivity extends LittleBeeActionToolbarActivity implements SwipeRefreshLayout.OnRefreshListener, IMyMessageListPageView, UltimateRecyclerView.OnLoadMoreListener {
    @InjectView(R.id.ultimate_recycler_view)
    SuperUltimateRecyclerView mMyMessageListView;
    MyMessageListPersenter presenter;
    LinearLayoutManager layoutManager;

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_my_message;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_message_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate so it already exists if the base class calls initViews
        // during onCreate, where presenter.refresh is used.
        presenter = new MyMessageListPersenter(this, this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        layoutManager = new LinearLayoutManager(this);
        mMyMessageListView.setLayoutManager(layoutManager);
        mMyMessageListView.setOnLoadMoreListener(this);
        mMyMessageListView.setOnRefreshListener(this);
        final ItemTouchListenerAdapter touchListenerAdapter = new ItemTouchListenerAdapter(
                mMyMessageListView.mRecyclerView, new ItemTouchListenerAdapter.RecyclerViewOnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View clickedView, int position) {
                openMessageDetail(position);
            }

            // Long presses are ignored.
            @Override
            public void onItemLongClick(RecyclerView parent, View clickedView, int position) {
            }
        });
        mMyMessageListView.mRecyclerView.addOnItemTouchListener(touchListenerAdapter);
        // Starts the first load only after all listeners are attached.
        presenter.refresh();
    }

    /**
     * A footer view with a progress indicator, inflated once and reused across loads. It stays
     * null until a load reports a next page.
     */
    private View loadMoreView;

    @Override
    public void loadMore(int itemsCount, int lastVisiblePosition) {
        // The item count and last visible position are ignored; the presenter tracks which page
        // comes next.
        presenter.loadMoreMessages();
    }

    @Override
    public void onRefresh() {
        presenter.loadMessageList();
    }

    @Override
    public void showLoading() {
        mMyMessageListView.showLoading();
    }

    @Override
    public void hideLoading() {
        mMyMessageListView.showContent();
    }

    @Override
    public void showMessageList() {
        MessageListAdapter adapter = presenter.getAdapter();
        mMyMessageListView.setAdapter(adapter);
        // Without a next page, the footer is left as it is and load-more is not enabled again.
        if (presenter.hasNextPage()) {
            if (loadMoreView == null) {
                // Inflated against the list for its layout params but not attached; the adapter
                // places it.
                loadMoreView = LayoutInflater.from(this).inflate(R.layout.view_list_load_more_progress, mMyMessageListView, false);
            }
            // If the adapter already holds the footer, it is only made visible again after
            // showNoMoreData hid it.
            if (adapter.getCustomLoadMoreView() == null) {
                adapter.setCustomLoadMoreView(loadMoreView);
            } else {
                loadMoreView.setVisibility(View.VISIBLE);
            }
            mMyMessageListView.enableLoadMore();
        }
    }

    @Override
    public void showLoadError(String msg) {
        showShortToast(msg);
    }

    @Override
    public void showNoMoreData(String msg) {
        showShortToast(msg);
        // Only hides a footer that is currently on screen. showMessageList makes it visible again
        // when a later load has more data.
        if (loadMoreView != null && loadMoreView.isShown()) {
            loadMoreView.setVisibility(View.GONE);
        }
    }

    @Override
    public void scrollDown() {
        // Moves the list two rows past the first visible one, for example from row 5 to row 7.
        layoutManager.scrollToPosition(layoutManager.findFirstVisibleItemPosition() + 2);
    }

    @Override
    public void onTokenInvalid() {
        startActivity(new Intent(this, LoginAndSignInActivity.class));
    }

    private void openMessageDetail(int position) {
        // The tapped notice is passed to the detail page under "notice".
        startActivity(new Intent(this, MessageDetailActivity.class).putExtra("notice", presenter.getNotice(position)));
    }

}

/*
 * Extends UltimateRecyclerView with three display states: loading, empty and content. It switches
 * between them by toggling the visibility of the inner recycler and two extra child views. Only
 * the attribute-taking constructors inflate the loading and empty views, from styleable attributes
 * or default layouts, and every state method uses them. After inflation the loading view is the
 * visible one, and setAdapter later picks content or empty.
 */
package cn.calmevo.littlebee.client.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import cn.calmevo.littlebee.client.R;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

public class SuperUltimateRecyclerView extends UltimateRecyclerView {

    /**
     * Left visible after construction until setAdapter, showContent or showEmpty hides it.
     */
    View loadingView;
    View emptyView;

    public SuperUltimateRecyclerView(Context context) {
        super(context);
    }

    public SuperUltimateRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperUltimateRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // If the TypedArray is null, no extra views are created and the recycler keeps its
        // visibility.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SuperUltimateRecycleView);
        if (ta == null) {
            return;
        }

        // rv visibility.
        mRecyclerView.setVisibility(View.GONE);

        // init empty view.
        int emptyViewId = ta.getResourceId(R.styleable.SuperUltimateRecycleView_noDataLayout, R.layout.view_empty_list_data);
        // Inflated with this view as parent but not attached, so its layout params fit this
        // container; addView then adds it once.
        emptyView = LayoutInflater.from(context).inflate(emptyViewId, this, false);
        addView(emptyView);
        emptyView.setVisibility(View.GONE);

        // init loading view.
        int loadingViewId = ta.getResourceId(R.styleable.SuperUltimateRecycleView_loadingLayout, R.layout.view_load_data_progressbar);
        loadingView = LayoutInflater.from(context).inflate(loadingViewId, this, false);
        addView(loadingView);

        // Recycled only after both resource ids have been read.
        ta.recycle();
    }

    /**
     * we override this method to remove loading view.
     * @param ultimateAdapter adapter
     */
    @Override
    public void setAdapter(UltimateViewAdapter ultimateAdapter) {
        // Super runs first so the adapter is installed before the state switch. The recycler is
        // made visible in both branches. Example: an adapter with 0 items hides the loading view,
        // shows the recycler, and also shows the empty view.
        super.setAdapter(ultimateAdapter);
        loadingView.setVisibility(GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        if (ultimateAdapter == null || ultimateAdapter.getAdapterItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the other two views so only the loading view remains.
     */
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Leaves the empty view as it is, so an empty view shown earlier stays visible.
     */
    public void showContent() {
        loadingView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides both other views, unlike setAdapter's empty case, which leaves the recycler visible.
     */
    public void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Same as showLoading.
     */
    public void showLoadingView() {
        showLoading();
    }

    /**
     * Same as showContent.
     */
    public void hideLoadingView() {
        showContent();
    }

    /**
     * Forwards to the library's enableLoadmore.
     */
    public void enableLoadMore() {
        enableLoadmore();
    }

    /**
     * Forwards to the library's setDefaultOnRefreshListener.
     */
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        setDefaultOnRefreshListener(listener);
    }

}

/*
 * Loads nearby wash-car stores for the location held by DataCenterManager and feeds them to a list
 * adapter that the view displays. The latest first-page response is kept in storeList, which
 * drives the next-page number and hasNextPage, while the adapter accumulates the stores actually
 * shown. refreshStores reuses held data when present and otherwise shows a loading state and
 * fetches; fetchStores replaces the adapter's contents on later calls, and loadNextPage appends
 * one more page. loadNextPage, hasNextPage and getStoreList expect a fetch to have stored a list
 * first.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.view.View;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.WashCarStore;
import cn.calmevo.littlebee.client.model.WashCarStoreList;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.ui.adapter.WashCarStoreListAdapter;
import cn.calmevo.littlebee.client.view.IWashCarStoreListView;

import com.android.volley.VolleyError;

import java.util.ArrayList;

public class WashCarStoreListPresenter extends BasePresenter {
    IWashCarStoreListView view;

    WashCarStoreList storeList;
    WashCarStoreListAdapter adapter;

    public WashCarStoreListPresenter(Context context, IWashCarStoreListView view) {
        super(context);
        this.view = view;
    }

    public void refreshStores() {
        if (hasStoreData()) {
            // An adapter that was never built, or is empty, is rebuilt from the held list; an
            // existing non-empty adapter is kept so stores appended by paging stay visible.
            if (adapter == null || adapter.isEmpty()) {
                adapter = new WashCarStoreListAdapter(storeList.getWashCarStoreList());
            }
            view.showStoreList();
        } else {
            loadInitialStores();
        }
    }

    private boolean hasStoreData() {
        // Needs both a response and stores in it; a held response with no stores makes
        // refreshStores fetch again.
        return storeList != null && storeList.isExistData();
    }

    private void loadInitialStores() {
        view.showLoading();
        // fetchStores shows no loading state itself, so this initial path adds one, while a
        // pull-to-refresh call to fetchStores ends with finishRefresh instead.
        fetchStores();
    }

    public void fetchStores() {
        String latitude = DataCenterManager.getInstance().getLatitudeString();
        String longitude = DataCenterManager.getInstance().getLongitudeString();
        LittleBeeApiServiceHelper.getInstance()
                .getWashCarStores(context, latitude, longitude,
                        new LittleBeeResponseListener<WashCarStoreList>(
                                WashCarStoreList.class) {
                            @Override
                            public void onSuccess(WashCarStoreList storeList) {
                                view.hideLoading();
                                if (storeList != null) {
                                    // The new response replaces the held one even when it has no
                                    // stores, so paging restarts from it.
                                    WashCarStoreListPresenter.this.storeList = storeList;

                                    if (storeList.isExistData()) {
                                        // The first load creates the adapter. A later fetch calls
                                        // clear and then appends the new stores to the
                                        // existing adapter.
                                        if (adapter == null) {
                                            adapter = new WashCarStoreListAdapter(
                                                    storeList.getWashCarStoreList());
                                        } else {
                                            adapter.clear();
                                            adapter.addAll(storeList.getWashCarStoreList());
                                            // finishRefresh is reached only when an adapter
                                            // already existed, that is, on a refetch rather than
                                            // the first load.
                                            view.finishRefresh();
                                        }
                                    } else {
                                        // An empty response replaces any earlier adapter with one
                                        // built from null, so stores shown before are no longer in
                                        // the presenter's adapter.
                                        adapter = new WashCarStoreListAdapter(null);
                                    }
                                    view.showStoreList();
                                } else {
                                    view.showLoadError(context.getString(R.string.msg_loading_order_list_data_fail));
                                }
                            }

                            @Override
                            public void onError(VolleyError error) {
                                String defaultMsg = context.getString(R.string.msg_loading_order_list_data_fail);
                                String msg = error != null ? error.getMessage() : defaultMsg;
                                view.showLoadError(msg);
                            }
                        });


    }

    public void loadNextPage() {
        // Reads paging state from the list held since the last fetchStores, so a successful fetch
        // must come first.
        if (!storeList.isNextPage()) {
            view.showNoMoreData(context.getString(R.string.msg_no_more_data));
        } else {
            // Makes the adapter's load-more footer visible while the page request runs.
            adapter.getCustomLoadMoreView().setVisibility(View.VISIBLE);
            int nextPageNumber = storeList.getNextPage();
            String latitude = DataCenterManager.getInstance().getLatitudeString();
            String longitude = DataCenterManager.getInstance().getLongitudeString();
            LittleBeeApiServiceHelper.getInstance()
                    .getWashCarStoresPage(context, nextPageNumber, latitude, longitude,
                            new LittleBeeResponseListener<WashCarStoreList>(
                                    WashCarStoreList.class) {
                                @Override
                                public void onSuccess(WashCarStoreList storeList) {
                                    if (storeList != null) {
                                        if (storeList.isExistData()) {
                                            // Advances the page counter on the held list, not on
                                            // this page's response, so the next call asks for the
                                            // following page; a page with no stores leaves the
                                            // counter alone and reports no more data.
                                            WashCarStoreListPresenter.this.storeList.setNextPageNumber();
                                            adapter.addAll(storeList.getWashCarStoreList());
                                        } else {
                                            view.showNoMoreData(context.getString(R.string.msg_no_more_data));
                                        }
                                    } else {
                                        view.showLoadError(context.getString(R.string.msg_loading_order_list_data_fail));
                                    }

                                    // scrollDown runs after every success branch and also in
                                    // onError, so it runs once per page request whatever the
                                    // outcome.
                                    view.scrollDown();
                                }

                                @Override
                                public void onError(VolleyError error) {
                                    // Called before the error message so the list settles whether
                                    // the page request succeeds or fails.
                                    view.scrollDown();
                                    String defaultMsg = getString(R.string.msg_loading_order_list_data_fail);
                                    String msg = error != null ? error.getMessage() : defaultMsg;
                                    view.showLoadError(msg);
                                }
                            });
        }
    }

    public boolean hasNextPage() {
        // Depends on the held first-page response, updated by setNextPageNumber as pages are
        // appended.
        return storeList.isNextPage();
    }

    /**
     * Reads from the adapter's list, which holds every page shown, also after a refresh.
     */
    public WashCarStore getStoreAt(int index) {
        return adapter.getItem(index);
    }

    public WashCarStoreListAdapter getAdapter() {
        return adapter;
    }

    public ArrayList<WashCarStore> getStoreList(){
        // Holds only the stores from the latest fetchStores response; pages added by loadNextPage
        // exist only in the adapter.
        return storeList.getWashCarStoreList();
    }
}

/*
 * Lists a store's service items and returns the one the user taps to the calling screen as a
 * result. Items are loaded from the launching intent on each resume, and the presenter then calls
 * refreshItems, which installs a new adapter. A touch listener on the inner RecyclerView maps a
 * tap position back to an item name.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.StoreServiceItemListPresenter;
import cn.calmevo.littlebee.client.ui.widget.SuperUltimateRecyclerView;
import cn.calmevo.littlebee.client.view.IStoreServiceItemListView;

import com.marshalchen.ultimaterecyclerview.ItemTouchListenerAdapter;

public class StoreServiceItemListActivity extends LittleBeeActionToolbarActivity implements IStoreServiceItemListView {

    StoreServiceItemListPresenter presenter;

    @InjectView(R.id.rv_store_service_item_list)
    SuperUltimateRecyclerView mServiceItemListView;

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_store_service_item_list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_service_item_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        presenter = new StoreServiceItemListPresenter(this, this);

        mServiceItemListView.setHasFixedSize(true);
        mServiceItemListView.setLayoutManager(new LinearLayoutManager(this));
        // Clicks are detected on the inner mRecyclerView, so positions refer to the adapter
        // installed by refreshItems; long clicks are ignored.
        ItemTouchListenerAdapter listenerAdapter = new ItemTouchListenerAdapter(
                mServiceItemListView.mRecyclerView,
                new ItemTouchListenerAdapter.RecyclerViewOnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View clickedView, int position) {
                        returnServiceItem(position);
                    }

                    @Override
                    public void onItemLongClick(RecyclerView parent, View clickedView, int position) {

                    }
                });
        mServiceItemListView.mRecyclerView.addOnItemTouchListener(listenerAdapter);
    }

    private void returnServiceItem(int position) {
        // The caller reads the name under service_item_name with RESULT_OK; position must index
        // the presenter's current items, e.g. a tap on the third row passes 2.
        Intent intent = new Intent();
        intent.putExtra("service_item_name", presenter.getItemName(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only once, so the items are read from the same launching
        // intent each time the screen comes back.
        presenter.loadItemsFromIntent(getIntent());
    }

    @Override
    public void refreshItems() {
        mServiceItemListView.setAdapter(presenter.createAdapter());
    }
}

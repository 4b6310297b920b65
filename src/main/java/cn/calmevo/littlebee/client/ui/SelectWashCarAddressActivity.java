/*
 * Lets the user pick a car-wash address and hands it back to the caller as a RESULT_OK result
 * under ADDRESS_EXTRA. onCreate builds the presenter, sets its edit mode and starts the list load;
 * the presenter then drives the screen through the IAddressListPageView callbacks, such as
 * showLoading, showAddressList and hideLoading. Tapping a list row or the current-location text
 * finishes with the chosen address. Adding an address goes through AddAddressActivity and comes
 * back to onActivityResult, which has the presenter reload. onResume refreshes the current-address
 * text every time the screen returns.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.LoadAddressListPresenter;
import cn.calmevo.littlebee.client.ui.widget.SuperUltimateRecyclerView;
import cn.calmevo.littlebee.client.view.IAddressListPageView;

import com.marshalchen.ultimaterecyclerview.ItemTouchListenerAdapter;

public class SelectWashCarAddressActivity extends LittleBeeActionToolbarActivity implements IAddressListPageView {

    /**
     * Key under which the chosen address travels in the result intent.
     */
    public static final String ADDRESS_EXTRA = "address";

    /**
     * Only a result with this request code and RESULT_OK triggers a reload in onActivityResult.
     */
    private static final int ADD_ADDRESS_REQUEST_CODE = 1000;

    @InjectView(R.id.ultimate_recycler_view) SuperUltimateRecyclerView mAddressListView;
    @InjectView(R.id.tv_select_wash_car_current_address_info) TextView mCurrentLocationView;

    /**
     * Created in onCreate; the click handlers, onResume and the list callbacks all read it.
     */
    LoadAddressListPresenter presenter;

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_select_wash_car_address;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_wash_car_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new LoadAddressListPresenter(this, this);
        // A missing extra defaults to false.
        boolean isShowArrow = getIntent().getBooleanExtra("isShowArrow", false);
        presenter.setEditMode(isShowArrow);
        // Edit mode is set before the load starts.
        presenter.loadAddressList();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mAddressListView.setLayoutManager(layoutManager);
        // Row taps are caught on the inner RecyclerView, and the tapped position is used as the
        // index into the presenter's address list.
        ItemTouchListenerAdapter itemTouchListenerAdapter = new ItemTouchListenerAdapter(mAddressListView.mRecyclerView, new ItemTouchListenerAdapter.RecyclerViewOnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                selectAddressAt(position);
            }

            // Long presses are ignored.
            @Override
            public void onItemLongClick(RecyclerView recyclerView, View view, int position) {
            }
        });
        mAddressListView.mRecyclerView.addOnItemTouchListener(itemTouchListenerAdapter);
    }

    @OnClick(R.id.tv_select_wash_car_current_address_info)
    public void clickCurrentAddressView() {
        // Returns the presenter's current location instead of a saved list entry.
        finishWithResult(createOrderIntent().putExtra(ADDRESS_EXTRA, presenter.getCurrentLocation()));
    }

    @OnClick(R.id.tv_select_wash_car_address_modify)
    public void openModifyLocationActivity() {
        Intent modifyLocationIntent = new Intent(this, ModifyLocationActivity.class);
        // With FORWARD_RESULT, any result ModifyLocationActivity sets goes to whoever started this
        // activity, not to this one. That is why startActivity is used here rather than
        // startActivityForResult.
        modifyLocationIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(modifyLocationIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or any other request code is ignored.
        if(requestCode == ADD_ADDRESS_REQUEST_CODE && resultCode == RESULT_OK){
            presenter.reloadAfterResult(data, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the text is updated after returning from the other
        // screens.
        mCurrentLocationView.setText(presenter.getCurrentAddress());
    }

    @OnClick(R.id.btn_select_wash_caraddress_add_car_info)
    public void openAddAddressActivity() {
        startActivityForResult(new Intent(this, AddAddressActivity.class),ADD_ADDRESS_REQUEST_CODE);
    }

    @Override
    public void showLoading() {
        mAddressListView.showLoading();
    }

    @Override
    public void hideLoading() {
        // Ending the load means switching the list widget to its content state.
        mAddressListView.showContent();
    }

    @Override
    public void showAddressList() {
        // The presenter owns the adapter and its data; the view only attaches it.
        mAddressListView.setAdapter(presenter.getAdapter());
    }

    @Override
    public void showLoadError(String msg) {
        showShortToast(msg);
    }

    /**
     * These delete and empty-state callbacks are left empty, so this screen shows nothing for
     * them.
     */
    @Override
    public void showDeleting() {
        //no implements
    }

    @Override
    public void showDeleteSuccess(String msg) {
        //no implements
    }

    @Override
    public void hideDeleting() {
        //no implements
    }

    @Override
    public void onTokenInvalid() {
        // Opens login on top of this screen without finishing it.
        startActivity(new Intent(this, LoginAndSignInActivity.class));
    }

    @Override
    public void showDeleteError(String msg) {
        //no implements
    }

    @Override
    public void showEmptyData() {
        //no implements
    }

    private void selectAddressAt(int position){
        // position comes from the touch adapter's row index.
        finishWithResult(createOrderIntent().putExtra(ADDRESS_EXTRA, presenter.getAddress(position)));
    }

    private Intent createOrderIntent(){
        // Targets CreateOrderActivity but is never started; it only carries the result data back.
        return new Intent(this, CreateOrderActivity.class);
    }

    private void finishWithResult(Intent data){
        // The result must be set before finish so the caller receives it.
        setResult(RESULT_OK, data);
        finish();
    }
}

/*
 * Shows the user's saved addresses in an editable list with loading, empty and error states. On
 * creation a presenter in edit mode loads the list and later supplies the adapter. Row taps open
 * the add-address screen for editing, long presses offer deletion, and the add button opens the
 * same screen for a new entry. Both launches share one request code, and a successful result goes
 * back to the presenter together with the last edited position.
 */
package cn.calmevo.littlebee.client.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.LoadAddressListPresenter;
import cn.calmevo.littlebee.client.ui.widget.SuperUltimateRecyclerView;
import cn.calmevo.littlebee.client.view.IAddressListPageView;

import com.marshalchen.ultimaterecyclerview.ItemTouchListenerAdapter;

public class MyAddressListActivity extends LittleBeeActionToolbarActivity implements IAddressListPageView {

    // Lets the item touch listener open the private delete dialog.
    static void showDeleteDialogFor(MyAddressListActivity activity, int position) {
        activity.showDeleteDialog(position);
    }

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_my_address_list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_address_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addressListPresenter = new LoadAddressListPresenter(this, this);
        // Edit mode is set before loading starts.
        addressListPresenter.setEditMode(true);
        addressListPresenter.loadAddressList();

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        layoutManager = new LinearLayoutManager(this);
        mMyAddressListView.setLayoutManager(layoutManager);
        // The touch listener is attached to the wrapper's inner RecyclerView rather than to the
        // wrapper itself.
        ItemTouchListenerAdapter itemTouchListenerAdapter = new ItemTouchListenerAdapter(mMyAddressListView.mRecyclerView, new MyAddressListActivity$1(this));
        mMyAddressListView.mRecyclerView.addOnItemTouchListener(itemTouchListenerAdapter);
    }

    private void showDeleteDialog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_delete_address);
        // The list has one entry, so any pick means delete; the listener ignores which item was
        // chosen.
        builder.setItems(new String[]{getString(R.string.str_delete)},
                new MyAddressListActivity$2(this, position));
        builder.create().show();
    }

    @OnClick(R.id.btn_my_address_list_add_address_info)
    public void clickAddAddressButton() {
        // selectedPosition is not changed here, so after an add, reloadAfterResult receives the
        // last edited row's position, or 0 if no row was edited.
        startActivityForResult(new Intent(MyAddressListActivity.this, AddAddressActivity.class), REQUEST_CODE_ADDRESS);
    }

    @Override
    public void showLoading() {
        mMyAddressListView.showLoading();
    }

    @Override
    public void hideLoading() {
        // Hiding the loader means switching the wrapper to its content state.
        mMyAddressListView.showContent();
    }

    @Override
    public void showAddressList() {
        mMyAddressListView.setAdapter(addressListPresenter.getAdapter());
    }

    @Override
    public void showEmptyData() {
        mMyAddressListView.showEmpty();
    }

    @Override
    public void showLoadError(String message) {
        showShortToast(message);
    }

    @Override
    public void onTokenInvalid() {
        startActivity(new Intent(this, LoginAndSignInActivity.class));
    }


    final void editAddress(int position) {
        // Remembered so onActivityResult can tell the presenter which row the result belongs to.
        selectedPosition = position;
        // Sends isModify as true and the presenter's address at this position; the receiving
        // screen reads these two extra keys.
        startActivityForResult(new Intent(this, AddAddressActivity.class).putExtra("isModify", true).putExtra("address",
                addressListPresenter.getAddress(position)), REQUEST_CODE_ADDRESS);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only successful results for REQUEST_CODE_ADDRESS trigger a reload; cancelled results
        // leave the list unchanged.
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == Activity.RESULT_OK) {
            addressListPresenter.reloadAfterResult(intent, selectedPosition);
        }
    }

    //=== delete ===
    @Override
    public void showDeleting() {
        showProgressRes(R.string.msg_deleting_address_item);
    }

    @Override
    public void hideDeleting() {
        dismissProgress();
    }

    @Override
    public void showDeleteError(String errorMessage) {
        showShortToast(errorMessage);
    }

    @Override
    public void showDeleteSuccess(String successMessage) {
        showToast(successMessage);
    }

    @InjectView(R.id.ultimate_recycler_view)
    SuperUltimateRecyclerView mMyAddressListView;

    LoadAddressListPresenter addressListPresenter;
    LinearLayoutManager layoutManager;
    int selectedPosition;
    /**
     * Shared by the add and edit launches, so onActivityResult cannot tell them apart by request
     * code.
     */
    private static final int REQUEST_CODE_ADDRESS = 10001;
}

/*
 * Lists the user's cars and lets them add, open or delete one, acting as the view for
 * MyCarListPresenter, which owns the adapter, the car data and the edit-mode flag. The presenter
 * is built in onCreate, the list is reloaded on every onResume, and the presenter reports back
 * through the show and hide callbacks. A tap either opens the car for editing or returns it to the
 * caller, depending on a mode read from the launch intent. A long press offers deletion.
 */
package cn.calmevo.littlebee.client.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.MyCarListPresenter;
import cn.calmevo.littlebee.client.ui.widget.SuperUltimateRecyclerView;
import cn.calmevo.littlebee.client.view.IMyCarListView;

import com.marshalchen.ultimaterecyclerview.ItemTouchListenerAdapter;

public class MyCarListActivity extends LittleBeeActionToolbarActivity implements IMyCarListView {
    @InjectView(R.id.ultimate_recycler_view)
    SuperUltimateRecyclerView mMyCarListView;

    /**
     * Created in onCreate after super.onCreate. The touch callbacks and onResume depend on it
     * being set.
     */
    MyCarListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new MyCarListPresenter(this, this);
        // The "isShowArrow" extra decides edit mode and defaults to false when absent, so a caller
        // that sends nothing gets the pick-a-car behaviour.
        presenter.setEditMode(getIntent().getBooleanExtra("isShowArrow", false));
    }

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_my_car_list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_car_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mMyCarListView.setLayoutManager(new LinearLayoutManager(this));
        // Item touches are caught on the inner RecyclerView, and the position reported is passed
        // straight to the presenter to pick the car.
        final ItemTouchListenerAdapter touchListenerAdapter = new ItemTouchListenerAdapter(
                mMyCarListView.mRecyclerView,
                new ItemTouchListenerAdapter.RecyclerViewOnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View clickedView, int position) {
                        onCarSelected(position);
                    }

                    @Override
                    public void onItemLongClick(RecyclerView parent, View clickedView, int position) {
                        showDeleteDialog(position);
                    }
                });
        mMyCarListView.mRecyclerView.addOnItemTouchListener(touchListenerAdapter);
    }

    /**
     * The dialog shows a single delete item. Choosing it asks the presenter to delete the car at
     * the captured position; dismissing the dialog any other way does nothing.
     */
    private void showDeleteDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_delete_car_info);
        builder.setItems(new String[]{getString(R.string.str_delete)}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.deleteCar(position);
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.btn_my_car_list_add_car_info)
    public void addCarInfo() {
        // No result is awaited. The new car appears because onResume reloads the list on return.
        startActivity(new Intent(this, AddCarInfoActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return, for example from AddCarInfoActivity, so
        // additions and edits show up.
        presenter.loadCarList();
    }

    @Override
    public void showLoading() {
        mMyCarListView.showLoading();
    }

    @Override
    public void hideLoading() {
        mMyCarListView.showContent();
    }

    @Override
    public void showCarList() {
        // The adapter is set again on each successful load rather than only notified.
        mMyCarListView.setAdapter(presenter.getAdapter());
    }

    @Override
    public void showLoadError(String msg) {
        showShortToast(msg);
    }

    @Override
    public void showEmptyData() {
        mMyCarListView.showEmpty();
    }

    @Override
    public void onTokenInvalid() {
        // Opens the login page; this activity stays in the back stack.
        startActivity(new Intent(this, LoginAndSignInActivity.class));
    }

    // 编辑模式下打开车辆信息页，否则把选中的车辆返回给下单页
    final void onCarSelected(int position) {
        // The car is put in the intent before the mode is checked, so both branches carry it under
        // "car".
        Intent intent = new Intent().putExtra("car", presenter.getCar(position));
        if (presenter.isEditMode()) {
            intent.setClass(this, AddCarInfoActivity.class);
            startActivity(intent);
        } else {
            intent.setClass(this, CreateOrderActivity.class);
            // In pick mode the intent only serves as result data for the caller that started this
            // list, and finish then returns to that caller.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void showDeleting() {
        // Shows the deleting progress while the presenter removes the car; hideDeleting dismisses
        // it.
        showProgressRes(R.string.msg_deleting_car_info_item);
    }

    @Override
    public void hideDeleting() {
        dismissProgress();
    }

    @Override
    public void showDeleteError(String msg) {
        showShortToast(msg);
    }

    @Override
    public void showDeleteSuccess(String msg) {
        showShortToast(msg);
    }
}

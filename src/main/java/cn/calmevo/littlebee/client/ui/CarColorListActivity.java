/*
 * Lists the colors for one car model. initViews builds CarColorListPagePresenter and loads colors
 * for the intent's modelId extra, and the presenter calls showColorList to attach its adapter.
 * Tapping a color sends the extras gathered so far, plus the color's, to AddCarInfoActivity.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.CarColorListPagePresenter;
import cn.calmevo.littlebee.client.view.ICarColorListPageView;

/**
 * 车辆颜色列表
 */
public class CarColorListActivity extends LittleBeeActionToolbarActivity
        implements AdapterView.OnItemClickListener, ICarColorListPageView {

    @InjectView(R.id.lv_car_color_listview) ListView mCarColorListView;

    CarColorListPagePresenter presenter;

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_car_color_list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_color_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Unlike on the brand and model screens, the presenter is built here in initViews, right
        // after super.initViews, and not in onCreate.
        presenter = new CarColorListPagePresenter(this, this);
        presenter.loadColors(getIntent().getStringExtra("modelId"));
    }

    @Override
    public void showLoading() {
        showProgressRes(R.string.msg_loading_car_color_list);
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showColorList() {
        setupListView();
    }

    private void setupListView() {
        mCarColorListView.setAdapter(presenter.getAdapter());
        mCarColorListView.setOnItemClickListener(CarColorListActivity.this);
    }

    @Override
    public void showLoadError(String message) {
        showShortToast(message);
    }

    @Override
    public void onTokenInvalid() {
        startActivity(new Intent(this, LoginAndSignInActivity.class));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A fresh intent copies this screen's extras, so the incoming intent itself is left
        // unchanged.
        Intent intent = new Intent().putExtras(getIntent().getExtras());
        intent.setClass(this, AddCarInfoActivity.class);
        // If AddCarInfoActivity is already in the task, the activities above it are closed and it
        // receives this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(presenter.putColorExtras(intent, position));
    }
}

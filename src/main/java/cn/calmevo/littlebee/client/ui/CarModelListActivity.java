/*
 * Lists the car models of one brand in a pinned-header list with an index bar and a preview view.
 * After the base onCreate, CarModelListPagePresenter loads models for the intent's brandId extra
 * and calls showModelList. That method builds the list from the presenter's adapter, names and
 * indexes. Tapping a model forwards the current intent, with that model's extras added, to
 * CarColorListActivity.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.InjectView;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.CarModelListPagePresenter;
import cn.calmevo.littlebee.client.ui.widget.listviewfilter.IndexBarView;
import cn.calmevo.littlebee.client.ui.widget.listviewfilter.PinnedHeaderAdapter;
import cn.calmevo.littlebee.client.ui.widget.listviewfilter.PinnedHeaderListView;
import cn.calmevo.littlebee.client.view.ICarModelListPageView;

/**
 * 车系列表
 */
public class CarModelListActivity
        extends LittleBeeActionToolbarActivity
        implements AdapterView.OnItemClickListener, ICarModelListPageView {

    @InjectView(R.id.lv_pinned_header_listview) PinnedHeaderListView mListView;

    CarModelListPagePresenter presenter;

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_car_series_list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_model_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CarModelListPagePresenter(CarModelListActivity.this,
                CarModelListActivity.this);
        // A missing brandId extra reaches loadModels as null.
        presenter.loadModels(getIntent().getStringExtra("brandId"));
    }

    private void setupListView() {
        PinnedHeaderAdapter adapter = presenter.getAdapter();
        mListView.setAdapter(adapter);

        // 设置分组栏样式
        LayoutInflater inflater = (LayoutInflater) getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // The list is the parent but attachToRoot is false, so the view takes the list's layout
        // params without being added to it.
        View pinnedHeaderlayoutView = inflater.inflate(R.layout.section_row_view, mListView,
                false);
        mListView.setPinnedHeaderView(pinnedHeaderlayoutView);
        IndexBarView indexBarView = (IndexBarView) inflater.inflate(R.layout.index_bar_view,
                mListView, false);
        indexBarView.setData(mListView, presenter.getModelNames(), presenter.getModelIndexes());
        mListView.setIndexBarView(indexBarView);
        View previewView = inflater.inflate(R.layout.preview_view, mListView, false);
        mListView.setPreviewView(previewView);
        // The adapter is also the scroll listener, so it is told of every scroll of the list.
        mListView.setOnScrollListener(adapter);
        mListView.setOnItemClickListener(CarModelListActivity.this);
    }

    @Override
    public void showLoading() {
        showProgressRes(R.string.msg_loading_car_model_list);
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showModelList() {
        setupListView();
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
        // This activity's own intent is changed in place, so the extras it arrived with travel on
        // to the color list.
        Intent intent = getIntent();
        intent.setClass(this, CarColorListActivity.class);
        // The return value of putModelExtras is ignored, so only what it puts into this intent
        // reaches the color screen, which reads a modelId extra.
        presenter.putModelExtras(intent, position);
        startActivity(intent);
    }
}

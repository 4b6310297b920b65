/*
 * Lists car brands in a pinned-header list with an index bar and a preview view.
 * CarBrandListPagePresenter loads the brands after the base onCreate and then calls showBrandList.
 * That method builds the list from the presenter's adapter, names and indexes. Tapping a brand
 * forwards the current intent, with that brand's extras added, to CarModelListActivity.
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
import cn.calmevo.littlebee.client.presenter.CarBrandListPagePresenter;
import cn.calmevo.littlebee.client.ui.widget.listviewfilter.IndexBarView;
import cn.calmevo.littlebee.client.ui.widget.listviewfilter.PinnedHeaderAdapter;
import cn.calmevo.littlebee.client.ui.widget.listviewfilter.PinnedHeaderListView;
import cn.calmevo.littlebee.client.view.ICarBrandListPageView;

public class CarBrandListActivity
        extends LittleBeeActionToolbarActivity
        implements AdapterView.OnItemClickListener, ICarBrandListPageView {

    @InjectView(R.id.lv_pinned_header_listview) PinnedHeaderListView mListView;

    CarBrandListPagePresenter presenter;

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_car_type_list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_brand_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CarBrandListPagePresenter(CarBrandListActivity.this,
                CarBrandListActivity.this);
        // The list is configured only in showBrandList, so nothing is set on it until the
        // presenter calls back.
        presenter.loadBrands();
    }

    private void setupListView() {
        PinnedHeaderAdapter adapter = presenter.getAdapter();
        mListView.setAdapter(adapter);

        // 设置分组栏样式
        LayoutInflater inflater = (LayoutInflater) getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // The list is the parent but attachToRoot is false, so the view takes the list's layout
        // params without being added as its child.
        View pinnedHeaderlayoutView = inflater.inflate(R.layout.section_row_view, mListView,
                false);
        mListView.setPinnedHeaderView(pinnedHeaderlayoutView);
        IndexBarView indexBarView = (IndexBarView) inflater.inflate(R.layout.index_bar_view,
                mListView, false);
        indexBarView.setData(mListView, presenter.getBrandNames(), presenter.getBrandIndexes());
        mListView.setIndexBarView(indexBarView);
        View previewView = inflater.inflate(R.layout.preview_view, mListView, false);
        mListView.setPreviewView(previewView);
        // The adapter also acts as the scroll listener, so it is told of every scroll of the list.
        mListView.setOnScrollListener(adapter);
        mListView.setOnItemClickListener(CarBrandListActivity.this);
    }

    @Override
    public void showLoading() {
        showProgressRes(R.string.msg_loading_car_brand_list);
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showBrandList() {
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
        // Reuses this activity's own intent object, so its extras carry into the next screen, and
        // setClass changes it in place.
        Intent intent = getIntent();
        intent.setClass(CarBrandListActivity.this, CarModelListActivity.class);
        // putBrandExtras is given the intent and the tapped position, and its returned intent is
        // the one started; the next screen reads a brandId extra.
        startActivity(presenter.putBrandExtras(intent, position));
    }
}

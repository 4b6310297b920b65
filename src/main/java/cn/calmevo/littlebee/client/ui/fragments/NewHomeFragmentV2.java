/*
 * Drives the second home screen: a recolored toolbar, a weather card, an auto-scrolling banner of
 * recommendation images, and buttons for ordering, messages and the store list. The initViews
 * method builds a NewHomePageV2Presenter with this fragment as its home, recommendation and
 * weather view. The presenter reports back through showWeather, showRecommend, showRecommendError,
 * showNoRecommend and the login callbacks. A tap on a banner image comes back through onImageClick
 * with that image's action string, which opens in the in-app browser. The banner scrolls from each
 * showRecommend until onDetach.
 */
package cn.calmevo.littlebee.client.ui.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.NewHomePageV2Presenter;
import cn.calmevo.littlebee.client.ui.CreateOrderActivity;
import cn.calmevo.littlebee.client.ui.LittleBeeToolbarFragment;
import cn.calmevo.littlebee.client.ui.LoginAndSignInActivity;
import cn.calmevo.littlebee.client.ui.MyMessageListActivity;
import cn.calmevo.littlebee.client.ui.WashCarStoreListActivity;
import cn.calmevo.littlebee.client.ui.adapter.RecommendImageAdapter;
import cn.calmevo.littlebee.client.ui.widget.AutoScrollViewPager;
import cn.calmevo.littlebee.client.utils.InnerBrowerUtils;
import cn.calmevo.littlebee.client.view.home.INewHomePageView;
import cn.calmevo.littlebee.client.view.home.IRecommendDataView;
import cn.calmevo.littlebee.client.view.home.IWeatherInfoView;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class NewHomeFragmentV2 extends LittleBeeToolbarFragment implements RecommendImageAdapter.RecommendImageOnClickListener,
        INewHomePageView,IRecommendDataView,IWeatherInfoView {

    /**
     * Assigned only in initViews. The click handlers, onResume and showWeather all depend on
     * initViews having run first.
     */
    NewHomePageV2Presenter presenter;
    @InjectView(R.id.iv_home_weather_icon_v2)
    ImageView mWeatherIconView;

    @InjectView(R.id.tv_home_weather_air_info_v2)
    TextView mUpdateDateView;

    @InjectView(R.id.tv_home_weather_temperature_v2)
    TextView mWeatherTemperatureView;

    @InjectView(R.id.tv_home_weather_weather_info_v2)
    TextView mWeatherInfoView;

    @InjectView(R.id.tv_home_weather_index_info_v2)
    TextView mWeatherIndexView;

    @InjectView(R.id.vp_home_top_slider_gallery)
    AutoScrollViewPager mSliderGralleryPage;

    @InjectView(R.id.cpi_home_recommend_page_indicator)
    CirclePageIndicator mCirclePageIndicator;

    @InjectView(R.id.tv_home_recommend_load_text)
    TextView mRecommendLoadText;


    @Override
    public int getToolbarTitle() {
        return R.string.app_name;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_new_v2;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // This fragment is passed three times, once for each view interface the presenter reports
        // to.
        presenter = new NewHomePageV2Presenter(getActivity(),this,this,this);
        // The toolbar container comes from rootView, which the base class supplies; the injector
        // does not bind it.
        View toolbarView = ButterKnife.findById(rootView,R.id.toolbar_container);
        // The toolbar colour and the white title change the base toolbar's look for this screen
        // only.
        toolbarView.setBackgroundColor(getResources().getColor(R.color.color_home_toolbar_bg));
        mUpdateDateView.setText(presenter.getCurrentDateText());
        titleView.setTextSize(18);
        titleView.setTextColor(getResources().getColor(R.color.color_white));

        // Only the interval is set here. Scrolling starts later, in showRecommend.
        mSliderGralleryPage.setInterval(3000);
    }

    @OnClick(R.id.tv_home_visit_wash_car)
    public void attemptCreateOrder(){
        presenter.openCreateOrderIfLoggedIn();
    }

    @OnClick(R.id.iv_home_user_message_icon)
    public void openMyMessage(){
        // The fragment does not check login here; the presenter makes that decision.
        presenter.openMessageListIfLoggedIn();
    }

    @OnClick(R.id.tv_home_store_wash_car)
    public void attemptStoreWashCar(){
        // Unlike ordering and messages, the store list opens directly, without the presenter.
        startActivity(new Intent(getActivity(),WashCarStoreListActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    final void openLoginActivity(){
        startActivity(new Intent(getActivity(),LoginAndSignInActivity.class));
    }

    @Override
    public void openLogin() {
        openLoginActivity();
    }

    @Override
    public void openCreateOrder() {
        startActivity(new Intent(getActivity(),CreateOrderActivity.class));
    }

    @Override
    public void showComingSoon() {
        showToastRes(R.string.msg_building);
    }

    @Override
    public void openMessageList() {
        startActivity(new Intent(getActivity(),MyMessageListActivity.class));
    }

    @Override
    public void showLoginRequired() {
        // Uses the activity as the dialog context, so this needs an attached fragment.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.msg_no_login);
        // The positive button only dismisses the dialog. The negative button closes it and then
        // opens login.
        builder.setPositiveButton(R.string.str_later_on_login, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.setNegativeButton(R.string.str_go_to_login, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openLoginActivity();
            }
        });
        builder.create().show();
    }



    @Override
    public void showWeather(String infoTitle, String infoDesc, String infoExtra, String indexDesc, int infoIcon) {
        // Nothing is drawn while the fragment has no activity, because getString needs one.
        if(getActivity()!=null) {
            mWeatherIconView.setImageResource(infoIcon);

            // Each text has a fallback: an empty index shows the no-data text, an empty infoDesc
            // shows the fetch-failure message, and an empty infoExtra shows no-data. No view keeps
            // text from an earlier update.
            if (!TextUtils.isEmpty(indexDesc)) {
                mWeatherIndexView.setText(getString(R.string.format_weather_index, indexDesc));
            } else {
                mWeatherIndexView.setText(getString(R.string.str_no_data));
            }

            String weatherInfo = TextUtils.isEmpty(infoDesc) ?
                    getString(R.string.msg_get_weather_info_fail) : infoDesc;
            mWeatherInfoView.setText(weatherInfo);
            // Here infoExtra fills its own temperature view, for example "25°C". The first home
            // screen instead appends it to the description.
            String temperature = TextUtils.isEmpty(infoExtra) ? getString(R.string.str_no_data) : infoExtra;
            mWeatherTemperatureView.setText(temperature);

            // The update-date text is read again on each weather update, not only in initViews.
            mUpdateDateView.setText(presenter.getCurrentDateText());
        }
    }

    @Override
    public void showRecommendError() {
        // On failure the load text stays visible and gets the default banner image as its
        // background.
        mRecommendLoadText.setText(R.string.msg_loading_recommend_data_fail);
        mRecommendLoadText.setBackgroundResource(R.drawable.ic_default_banner);
    }

    @Override
    public void showRecommend(ArrayList<String> imageUrls, ArrayList<String> recommendTags) {
        // Hides the placeholder text before the slider shows images.
        mRecommendLoadText.setVisibility(View.GONE);
        // The adapter is set only on the first call. A later showRecommend with different URLs
        // keeps the first image list and just restarts scrolling.
        if(mSliderGralleryPage.getAdapter()==null) {
            mSliderGralleryPage.setAdapter(new RecommendImageAdapter(imageUrls, recommendTags)
                    .setClickListener(this));
            // The indicator is attached only after the adapter is set. CirclePageIndicator reads
            // the page count from the pager's adapter and rejects a pager that has none.
            mCirclePageIndicator.setViewPager(mSliderGralleryPage);
        }
        // Runs on every showRecommend, so each result starts scrolling again.
        mSliderGralleryPage.startAutoScroll();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops banner scrolling when the fragment leaves its activity, after the base detach has
        // run.
        mSliderGralleryPage.stopAutoScroll();
    }

    @Override
    public void showNoRecommend() {
        // The load text stays visible and shows the no-data message.
        mRecommendLoadText.setText(R.string.str_no_data);
    }

    @Override
    public void onImageClick(String action) {
        // The action string is used directly as the browser address.
        startActivity(InnerBrowerUtils.getBrowserIntent(getActivity(), action));
    }
}

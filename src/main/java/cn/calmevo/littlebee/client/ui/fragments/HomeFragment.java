/*
 * Home screen fragment that shows a rotating image banner, the weather, the current address and a
 * nearby-bee summary, and starts other activities. One HomePagePresenter is created in
 * onActivityCreated, receives this fragment five times as its view arguments, and talks back
 * through the show, hide and open callbacks. Taps on the user icon, create-order button, bee count
 * and map text are forwarded to the presenter. Only the address taps start an activity directly.
 * The banner adapter is installed on the first showRecommend, which also starts auto-scrolling,
 * and onDetach stops it.
 */
package cn.calmevo.littlebee.client.ui.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.HomePagePresenter;
import cn.calmevo.littlebee.client.ui.BeeMapActivity;
import cn.calmevo.littlebee.client.ui.CreateOrderActivity;
import cn.calmevo.littlebee.client.ui.LoginAndSignInActivity;
import cn.calmevo.littlebee.client.ui.ModifyLocationActivity;
import cn.calmevo.littlebee.client.ui.adapter.RecommendImageAdapter;
import cn.calmevo.littlebee.client.ui.widget.AutoScrollViewPager;
import cn.calmevo.littlebee.client.utils.InnerBrowerUtils;
import cn.calmevo.littlebee.client.view.home.IHomePageView;
import cn.calmevo.littlebee.client.view.home.ILocationInfoView;
import cn.calmevo.littlebee.client.view.home.INearbyBeeInfoView;
import cn.calmevo.littlebee.client.view.home.IRecommendDataView;
import cn.calmevo.littlebee.client.view.home.IWeatherInfoView;

import com.obvaren.appcore.ui.AbsToolbarFragment;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

/**
 * @description: 建立 HomeTabPage Fragment, 继承 Toolbar Fragment
 * @see AutoScrollViewPager
 */
public class HomeFragment extends AbsToolbarFragment implements RecommendImageAdapter.RecommendImageOnClickListener,
        IHomePageView, ILocationInfoView, INearbyBeeInfoView,
        IRecommendDataView, IWeatherInfoView {

    /**
     * Null until onActivityCreated; onResume and the click handlers expect it to be set by then.
     */
    HomePagePresenter presenter;

    /**
     * Injected fields are package-private because HomeFragment$$ViewInjector, in the same package,
     * assigns them directly.
     */
    @InjectView(R.id.iv_home_user_icon)
    ImageView mUserIconView;

    @InjectView(R.id.vp_home_top_slider_gallery)
    AutoScrollViewPager mSliderGralleryPage;

    @InjectView(R.id.cpi_home_recommend_page_indicator)
    CirclePageIndicator mCirclePageIndicator;

    @InjectView(R.id.iv_home_weather_icon)
    ImageView mWeatherIconView;

    @InjectView(R.id.tv_home_city_info)
    TextView mCityInfoView;

    @InjectView(R.id.tv_home_weather_info)
    TextView mWeatherInfoView;

    @InjectView(R.id.tv_home_weather_index_info)
    TextView mWeatherIndexView;

    @InjectView(R.id.tv_home_current_location_detail_info)
    TextView mCurrentLocationInfoView;

    @InjectView(R.id.tv_home_littlebee_count_info)
    TextView mLittleBeeCountInfoView;


    @InjectView(R.id.btn_home_immediately_add_order)
    Button mAddOrderButton;


    @Override
    public int getToolbarTitle() {
        return R.string.title_home;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initViews(Bundle state) {
        super.initViews(state);
        // Only the banner interval is set here; scrolling itself starts in showRecommend.
        mSliderGralleryPage.setInterval(3000L);
    }

    @OnClick(R.id.ibtn_home_refresh_current_location)
    public void refreshLocation(){
        presenter.refreshLocation();
    }


    @OnClick({R.id.tv_home_current_location_detail_info, R.id.tv_home_amend_location})
    public void openModifyLocationActivity() {
        // 进入地址更改页面
        startActivity(new Intent(getActivity(),ModifyLocationActivity.class));
    }


    @OnClick({R.id.tv_home_littlebee_count_info, R.id.tv_home_map_text})
    public void openBeeAtMapActivity() {
        // The map is not opened here; it starts from onNearbyBeesFound, and an empty result
        // arrives as showNoBee.
        presenter.checkNearbyBees();
    }

    @OnClick(R.id.iv_home_user_icon)
    public void onClickUserIcon() {
        presenter.openLoginIfLoggedOut();
    }

    @OnClick(R.id.btn_home_immediately_add_order)
    public void attemptCreateOrder() {
       // The create-order screen opens only through the openCreateOrder callback, not from this
       // handler.
       presenter.openCreateOrderIfLoggedIn();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPresenter();
    }

    private void initPresenter(){
        // The null check keeps one presenter when onActivityCreated runs again for a fragment
        // instance that survived, for example when its view is rebuilt from the back stack.
        if (presenter == null) {
            presenter = new HomePagePresenter(getActivity(), this, this, this, this, this);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Once the presenter exists, the null check in initPresenter makes this call do nothing.
        ensurePresenter();
        presenter.onResume();
    }

    private void ensurePresenter() {
        initPresenter();
    }

    @Override
    public void showRecommendError() {

    }

    @Override
    public void showRecommend(ArrayList<String> images, ArrayList<String> descriptions) {
        // The adapter is built only from the first images and descriptions; later calls leave it
        // unchanged and only restart auto-scrolling.
        if(mSliderGralleryPage.getAdapter() == null){
            mSliderGralleryPage.setAdapter( new RecommendImageAdapter(images,descriptions).setClickListener(this));
            // The indicator is attached after the adapter is set because setViewPager needs the
            // pager to already have an adapter.
            mCirclePageIndicator.setViewPager(mSliderGralleryPage);
        }
        mSliderGralleryPage.startAutoScroll();
    }



    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the banner timer when the fragment leaves its activity; the next showRecommend
        // starts it again.
        mSliderGralleryPage.stopAutoScroll();
    }

    @Override
    public void showNoRecommend() {

    }

    @Override
    public void showLocation(String detailAddress, double latitude, double longitude) {
        // Example: a null or "" address shows the cannot-load message instead of a blank line.
        String topHintText = TextUtils.isEmpty(detailAddress)
                ? getString(R.string.msg_cannot_load_location_info) : detailAddress;
        mCurrentLocationInfoView.setText(topHintText);
        // The city comes from the presenter only while the city view is still empty, so a city
        // already set by showWeather is not overwritten here.
        boolean hasCityInfo = !TextUtils.isEmpty(mCityInfoView.getText());
        // The city information
        if (!hasCityInfo && !TextUtils.isEmpty(presenter.getCurrentCity())) {
            mCityInfoView.setText(presenter.getCurrentCity());
        }

    }


    @Override
    public void showLocating() {
        // The progress stays up until hideLocating dismisses it.
        showProgressRes(R.string.msg_requesting_location);
    }

    @Override
    public void hideLocating() {
        dismissProgress();
    }

    /**
     * Shared by openLogin and the login button of the dialog in showLoginRequired.
     */
    final void openLoginActivity() {
        startActivity(new Intent(getActivity(), LoginAndSignInActivity.class));
    }

    @Override
    public void openLogin() {
        openLoginActivity();
    }

    @Override
    public void openCreateOrder() {
        startActivity(new Intent(getActivity(), CreateOrderActivity.class));
    }

    @Override
    public void showLoginRequired() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Add the buttons
        builder.setMessage(R.string.msg_no_login);
        // The positive button only closes the dialog; the login action is on the negative button.
        builder.setPositiveButton(R.string.str_later_on_login, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.setNegativeButton(R.string.str_go_to_login, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // The dialog is cancelled first, so it is gone before the login activity starts.
                openLoginActivity();
            }
        });
        builder.create().show();
    }

    @Override
    public void setUserIconHidden(boolean hidden) {
        // INVISIBLE rather than GONE keeps the icon's space, so the toolbar layout does not shift.
        mUserIconView.setVisibility(hidden?View.INVISIBLE:View.VISIBLE);
    }

    @Override
    public void showWeather(String city, String climate, String temperature, String pollution, int icon) {
        // An empty city or pollution value leaves the previous text in place.
        if (!TextUtils.isEmpty(city)) {
            mCityInfoView.setText(city);
        }
        mWeatherIconView.setImageResource(icon);
        if (!TextUtils.isEmpty(pollution)) {
            mWeatherIndexView.setText(getString(R.string.format_weather_index, pollution));
        }
        // Always written: for example, a climate of "Sunny" and a temperature of "25" give "Sunny
        // 25".
        mWeatherInfoView.setText(climate + " " + temperature);
    }


    @Override
    public void showNearbyBee(int waitingCount, int totalCount, String message) {
        // The error text appears only when both values are negative; a single negative value is
        // still formatted. The message parameter is not used.
        if(waitingCount < 0 && totalCount < 0){
            mLittleBeeCountInfoView.setText(R.string.msg_cannot_load_nearby_bee_info);
        }else {
            // The total count fills the format's distance slot, the waiting count its bee count.
            mLittleBeeCountInfoView.setText(String.format(getString(R.string.str_nearby_bee_info),totalCount,waitingCount));
        }
    }

    @Override
    public void onNearbyBeesFound() {
        startActivity(new Intent(getActivity(),BeeMapActivity.class));
    }

    @Override
    public void showNoBee() {
        showToastRes(R.string.msg_no_nearby_bee_info);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the fragment's own teardown and relies on the presenter created in
        // onActivityCreated.
        presenter.onDestroy();
    }

    @Override
    public void onImageClick(String tag) {
        // Opens the clicked slide's tag, its link, in the in-app browser.
        startActivity(InnerBrowerUtils.createBrowserIntent(getActivity(),tag));
    }
}

/*
 * Drives the first home screen: a toolbar page whose weather and date card is filled by a
 * NewHomePagePresenter, and whose buttons open the order, store map, login and in-app browser
 * screens. The presenter receives this fragment as both its home page view and its weather view,
 * and calls back through openLogin, openCreateOrder, showLoginRequired, showComingSoon and
 * showWeather. The presenter field is assigned in both initViews and onActivityCreated. The click
 * handlers, onResume and showWeather all use whichever instance was assigned last.
 */
package cn.calmevo.littlebee.client.ui.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.data.URLConfig;
import cn.calmevo.littlebee.client.presenter.NewHomePagePresenter;
import cn.calmevo.littlebee.client.ui.CreateOrderActivity;
import cn.calmevo.littlebee.client.ui.LittleBeeToolbarFragment;
import cn.calmevo.littlebee.client.ui.LoginAndSignInActivity;
import cn.calmevo.littlebee.client.ui.StoreLocationMapActivity;
import cn.calmevo.littlebee.client.utils.InnerBrowerUtils;
import cn.calmevo.littlebee.client.view.home.INewHomePageView;
import cn.calmevo.littlebee.client.view.home.IWeatherInfoView;

public class NewHomeFragment extends LittleBeeToolbarFragment implements INewHomePageView,IWeatherInfoView {
    /**
     * Each assignment replaces the earlier presenter. The click handlers, onResume and showWeather
     * all read this field, so it must be set before any of them runs.
     */
    NewHomePagePresenter presenter;
    @InjectView(R.id.iv_home_weather_icon)
    ImageView mWeatherIconView;
    @InjectView(R.id.tv_home_current_date_info)
    TextView mCurrentDateInfoView;
    @InjectView(R.id.tv_home_weather_info)
    TextView mWeatherInfoView;
    @InjectView(R.id.tv_home_weather_index_info)
    TextView mWeatherIndexView;

    @Override
    public int getToolbarTitle() {
        return R.string.app_name;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // This fragment is passed twice, once for each view interface it implements.
        presenter = new NewHomePagePresenter(getActivity(),this,this);
        // The date is filled at once. The showWeather method sets it again when weather arrives.
        mCurrentDateInfoView.setText(presenter.getCurrentDateText());
        // TextView.setTextSize with a plain number uses scaled pixels.
        titleView.setTextSize(18);
    }

    @OnClick(R.id.tv_home_visit_wash_car)
    public void attemptCreateOrder(){
        // The fragment does not check login here; it leaves that decision to the presenter.
        presenter.openCreateOrderIfLoggedIn();
    }

    @OnClick(R.id.tv_home_store_wash_car)
    public void openStoreLocationMap(){
        startActivity(new Intent(getActivity(),StoreLocationMapActivity.class));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Builds a new presenter for the same activity and discards any instance assigned before.
        presenter = new NewHomePagePresenter(getActivity(),this,this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards every resume to the presenter.
        presenter.onResume();
    }

    /**
     * Both openLogin and the dialog's go-to-login button start the same screen through this
     * method.
     */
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
    }

    @Override
    public void showLoginRequired() {
        // The dialog needs the activity as its context, so getActivity must be non-null when the
        // presenter calls this method.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.msg_no_login);
        // The positive button only dismisses the dialog; going to login sits on the negative
        // button.
        builder.setPositiveButton(R.string.str_later_on_login, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.setNegativeButton(R.string.str_go_to_login, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes the dialog first, then opens the login screen.
                dialog.cancel();
                openLoginActivity();
            }
        });
        builder.create().show();
    }

    @Override
    public void showWeather(String infoTitle, String infoDesc, String infoExtra, String indexDesc,int infoIcon) {
        // Weather can arrive after the fragment has left its activity; getString would throw then.
        if(getActivity()==null){
            return;
        }
        // The infoIcon value is a drawable resource id supplied by the caller.
        mWeatherIconView.setImageResource(infoIcon);

        // A null or empty index description leaves the index view's previous text as it was.
        if(!TextUtils.isEmpty(indexDesc)){
            mWeatherIndexView.setText(getString(R.string.format_weather_index,indexDesc));
        }

        // The description and extra text are joined with one space; for example, "Sunny" and
        // "25°C" give "Sunny 25°C". Java concatenation turns a null part into the word null.
        mWeatherInfoView.setText(infoDesc+" "+infoExtra);

        // Refreshes the date text on every weather update.
        mCurrentDateInfoView.setText(presenter.getCurrentDateText());


    }

    @OnClick(R.id.tv_home_service_introduction)
    public void openServiceIntroduction(){
        // Builds an Intent for the app's browser screen with the service page URL, then starts it.
        startActivity(InnerBrowerUtils.getBrowserIntent(getActivity(), URLConfig.SERVICE_INFO_PAGE_URL));
    }

    @OnClick(R.id.tv_home_promotion_activity)
    public void openPromotion(){
        // Takes the same path as openServiceIntroduction, but with the promotion URL constant.
        startActivity(InnerBrowerUtils.getBrowserIntent(getActivity(), URLConfig.ACTIVITY_PAGE_URL_ALT));
    }
}

/*
 * Home screen fragment showing the user icon, a slider of recommended images, weather, current
 * location, nearby bee count and an order button. It implements five view interfaces and passes
 * itself for all of them to one HomePagePresenter, which calls back into the show and open
 * methods. Clicks bound by HomeFragment$$ViewInjector either start activities directly or forward
 * to the presenter. The presenter is created on first need in onActivityCreated or onResume,
 * resumed on every onResume and destroyed in onDestroy.
 */
package cn.calmevo.littlebee.client.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calmevo.littlebee.client.presenter.HomePagePresenter;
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

public class HomeFragment extends AbsToolbarFragment
		implements RecommendImageAdapter.RecommendImageOnClickListener, IHomePageView, ILocationInfoView,
		INearbyBeeInfoView, IRecommendDataView, IWeatherInfoView {

    ImageView userIconView;
    AutoScrollViewPager sliderPager;
    CirclePageIndicator pageIndicator;
    ImageView weatherIconView;
    TextView cityInfoView;
    TextView weatherInfoView;
    TextView weatherIndexView;
    TextView currentLocationView;
    TextView littleBeeCountView;
    Button addOrderButton;
    /**
     * Click handlers and showLocation dereference this without a null check, so they rely on it
     * having been created.
     */
    HomePagePresenter presenter;

    /**
     * Both onActivityCreated and onResume call this; only the first call creates the presenter.
     */
    private void ensurePresenter() {
        if (presenter == null) {
            presenter = new HomePagePresenter(getActivity(), this, this, this, this, this);
        }
    }
    private void initPresenter() {
        ensurePresenter();
    }

    /**
     * Used both by onLoginRequired and by the login prompt's negative button.
     */
    final void openLogin() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    @Override
    public int getToolbarTitle() {
        return 2131100093;
    }

    @Override
    public void showBeeCount(int usedCount, int count) {
        // The placeholder appears only when both values are negative; otherwise both are
        // formatted, count before usedCount, e.g. usedCount 2 and count 5 pass 5 then 2.
        if (usedCount < 0 && count < 0) {
            littleBeeCountView.setText(2131099723);
        } else {
            littleBeeCountView.setText(String.format(getString(2131099937), count, usedCount));
        }
    }

    @Override
	public void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		sliderPager.setInterval(3000);
	}

	@Override
	public void openWebPage(String url) {
		startActivity(InnerBrowerUtils.getBrowserIntent(getActivity(), url));
	}

	@Override
	public void showLocation(String currentLocation, double lat, double lng) {
		String tipString = currentLocation;
		// An empty location falls back to a resource string.
		if (TextUtils.isEmpty(tipString)) {
			tipString = getString(2131099722);
		}

		currentLocationView.setText(tipString);
		// Fills the city from the presenter only while the city view is still empty, so a city
		// already set by showWeather is kept.
		if (TextUtils.isEmpty(cityInfoView.getText()) && !TextUtils.isEmpty(presenter.getCityName())) {
			cityInfoView.setText(presenter.getCityName());
		}
	}

	@Override
	public void showWeather(String cityName, String weatherText, String weatherIndexText, int iconId) {
		// An empty cityName keeps the current text, and the index text is formatted into a
		// resource only when non-empty, while weatherText and the icon are always applied.
		if (!TextUtils.isEmpty(cityName)) {
			cityInfoView.setText(cityName);
		}

		weatherIconView.setImageResource(iconId);
		if (!TextUtils.isEmpty(weatherIndexText)) {
			weatherIndexView.setText(getString(2131099691, weatherIndexText));
		}
		weatherInfoView.setText(weatherText);
	}

	@Override
	public void showRecommendImages(ArrayList<String> images, ArrayList<String> links) {
		// The adapter is created only once; later calls ignore new images and links and just
		// restart auto-scroll.
		if (sliderPager.getAdapter() == null) {
			RecommendImageAdapter adapter = new RecommendImageAdapter(images, links);
			sliderPager.setAdapter(adapter.setClickListener(this));
			pageIndicator.setViewPager(sliderPager);
		}
		sliderPager.startAutoScroll();
	}

	@Override
	public void setUserIconVisible(boolean visible) {
		// INVISIBLE keeps the icon's layout space, unlike GONE.
		userIconView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public int getLayoutId() {
		return 2130968644;
	}

	public void refreshLocation() {
		presenter.refreshLocation();
	}

	public void openModifyLocation() {
		startActivity(new Intent(getActivity(), ModifyLocationActivity.class));
	}

	public void openBeeMap() {
		presenter.openBeeMap();
	}

	public void onUserIconClick() {
		presenter.onUserIconClicked();
	}

	public void attemptCreateOrder() {
		presenter.attemptCreateOrder();
	}

	@Override
	public void onRetry() {
		r();
	}

	@Override
	public void onLoginRequired() {
		openLogin();
	}

	@Override
	public void openCreateOrder() {
		startActivity(new Intent(getActivity(), CreateOrderActivity.class));
	}

	@Override
	public void showToastMessage() {
		b(2131099792);
	}

	@Override
	public void showBeeMap() {
		startActivity(new Intent(getActivity(), BeeMapActivity.class));
	}

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage() {
        a(2131099817);
    }

    @Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ensurePresenter();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		presenter.destroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Stops the slider; showRecommendImages starts it again.
		sliderPager.stopAutoScroll();
	}

	@Override
	public void onResume() {
		super.onResume();
		initPresenter();
		// Runs on every return to the foreground, after ensuring the presenter exists.
		presenter.resume();
	}

    @Override
    public void showLoginPrompt() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The positive button only dismisses the dialog; the negative button dismisses it and
        // opens login.
        builder.setMessage(2131099790)
                .setPositiveButton(2131099915, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setNegativeButton(2131099903, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        openLogin();
                    }
                });
        // 创建AlertDialog对象
        AlertDialog alert = builder.create();
        // 显示对话框
        alert.show();
    }
}

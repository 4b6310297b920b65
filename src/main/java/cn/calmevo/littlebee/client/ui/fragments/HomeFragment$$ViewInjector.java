/*
 * Binds HomeFragment's view fields and click handlers to views found in a given source. inject
 * looks up each required id through the Finder, casts it to the field's type and assigns it. For
 * clickable ids it installs a DebouncingOnClickListener that forwards to a HomeFragment method.
 * openModifyLocationActivity and openBeeAtMapActivity are each reached from two different views.
 * reset clears the same fields again but leaves the listeners on the views.
 */
package cn.calmevo.littlebee.client.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.ui.widget.AutoScrollViewPager;

import com.viewpagerindicator.CirclePageIndicator;

public class HomeFragment$$ViewInjector
{
    /**
     * findRequiredView fails rather than returning null when an id is absent from source, and the
     * text argument names the field or method for that failure message.
     */
    public static void inject(final butterknife.ButterKnife.Finder finder, final HomeFragment target,
            Object source)
    {
        View userIconView = finder.findRequiredView(source, R.id.iv_home_user_icon,
                "field 'mUserIconView' and method 'onClickUserIcon'");
        // The cast follows the lookup, so a layout whose view at this id has another type fails
        // here with ClassCastException.
        target.mUserIconView = ((ImageView)userIconView);
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // re-enabled clicks after the previous one, so a quick double tap calls onClickUserIcon
        // once.
        userIconView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClickUserIcon();
            }
        });
        // Views without click handlers are looked up and cast in one expression.
        target.mSliderGralleryPage = ((AutoScrollViewPager)finder.findRequiredView(source,
                R.id.vp_home_top_slider_gallery, "field 'mSliderGralleryPage'"));
        target.mCirclePageIndicator = ((CirclePageIndicator)finder.findRequiredView(source,
                R.id.cpi_home_recommend_page_indicator, "field 'mCirclePageIndicator'"));
        target.mWeatherIconView = ((ImageView)finder.findRequiredView(source,
                R.id.iv_home_weather_icon, "field 'mWeatherIconView'"));
        target.mCityInfoView = ((TextView)finder.findRequiredView(source,
                R.id.tv_home_city_info, "field 'mCityInfoView'"));
        target.mWeatherInfoView = ((TextView)finder.findRequiredView(source,
                R.id.tv_home_weather_info, "field 'mWeatherInfoView'"));
        target.mWeatherIndexView = ((TextView)finder.findRequiredView(source,
                R.id.tv_home_weather_index_info, "field 'mWeatherIndexView'"));
        // This id is both a field and a click target, so the looked-up view is kept in a local for
        // both uses.
        View locationInfoView = finder.findRequiredView(source, R.id.tv_home_current_location_detail_info,
                "field 'mCurrentLocationInfoView' and method 'openModifyLocationActivity'");
        target.mCurrentLocationInfoView = ((TextView)locationInfoView);
        locationInfoView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.openModifyLocationActivity();
            }
        });
        View beeCountView = finder.findRequiredView(source, R.id.tv_home_littlebee_count_info,
                "field 'mLittleBeeCountInfoView' and method 'openBeeAtMapActivity'");
        target.mLittleBeeCountInfoView = ((TextView)beeCountView);
        beeCountView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.openBeeAtMapActivity();
            }
        });
        View addOrderView = finder.findRequiredView(source, R.id.btn_home_immediately_add_order,
                "field 'mAddOrderButton' and method 'attemptCreateOrder'");
        target.mAddOrderButton = ((Button)addOrderView);
        addOrderView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.attemptCreateOrder();
            }
        });
        // Click-only id: no field is assigned, and the listener is set directly on the found view.
        finder.findRequiredView(source, R.id.ibtn_home_refresh_current_location, "method 'refreshLocation'")
                .setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.refreshLocation();
            }
        });
        // Second route to openModifyLocationActivity, alongside the location detail text above.
        finder.findRequiredView(source, R.id.tv_home_amend_location, "method 'openModifyLocationActivity'")
                .setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.openModifyLocationActivity();
            }
        });
        // Second route to openBeeAtMapActivity, alongside the bee count text above.
        finder.findRequiredView(source, R.id.tv_home_map_text, "method 'openBeeAtMapActivity'")
                .setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.openBeeAtMapActivity();
            }
        });
    }

    /**
     * Nulls exactly the ten fields inject assigns; the click listeners stay on their views and
     * still reference target.
     */
    public static void reset(HomeFragment target)
    {
        target.mUserIconView = null;
        target.mSliderGralleryPage = null;
        target.mCirclePageIndicator = null;
        target.mWeatherIconView = null;
        target.mCityInfoView = null;
        target.mWeatherInfoView = null;
        target.mWeatherIndexView = null;
        target.mCurrentLocationInfoView = null;
        target.mLittleBeeCountInfoView = null;
        target.mAddOrderButton = null;
    }
}

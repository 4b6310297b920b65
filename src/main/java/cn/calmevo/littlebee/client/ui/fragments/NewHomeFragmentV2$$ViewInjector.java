/*
 * Binds the second home fragment's views: the weather icon and texts, the recommendation slider
 * with its circle indicator, and the recommendation load text. It also attaches debounced click
 * handlers for ordering, messages and store washing. The reset method nulls all eight view fields.
 */
package cn.calmevo.littlebee.client.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.ui.widget.AutoScrollViewPager;

import com.viewpagerindicator.CirclePageIndicator;

public class NewHomeFragmentV2$$ViewInjector {
  /**
   * Every lookup is required, so the layout must contain all eleven ids: eight fields and three
   * clickable views. A missing id throws with the quoted description, which names the field or
   * method that failed.
   */
  public static void inject(ButterKnife.Finder finder, final cn.calmevo.littlebee.client.ui.fragments.NewHomeFragmentV2 target, Object source) {
    target.mWeatherIconView = (ImageView) finder.findRequiredView(source, R.id.iv_home_weather_icon_v2, "field 'mWeatherIconView'");
    target.mUpdateDateView = (TextView) finder.findRequiredView(source, R.id.tv_home_weather_air_info_v2, "field 'mUpdateDateView'");
    target.mWeatherTemperatureView = (TextView) finder.findRequiredView(source, R.id.tv_home_weather_temperature_v2, "field 'mWeatherTemperatureView'");
    target.mWeatherInfoView = (TextView) finder.findRequiredView(source, R.id.tv_home_weather_weather_info_v2, "field 'mWeatherInfoView'");
    target.mWeatherIndexView = (TextView) finder.findRequiredView(source, R.id.tv_home_weather_index_info_v2, "field 'mWeatherIndexView'");
    // The slider and indicator are cast to their widget classes. A view of any other class at
    // these ids fails with a ClassCastException during inject.
    target.mSliderGralleryPage = (AutoScrollViewPager) finder.findRequiredView(source, R.id.vp_home_top_slider_gallery, "field 'mSliderGralleryPage'");
    target.mCirclePageIndicator = (CirclePageIndicator) finder.findRequiredView(source, R.id.cpi_home_recommend_page_indicator, "field 'mCirclePageIndicator'");
    target.mRecommendLoadText = (TextView) finder.findRequiredView(source, R.id.tv_home_recommend_load_text, "field 'mRecommendLoadText'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_home_visit_wash_car, "method 'attemptCreateOrder'");
    // Debounced: a second tap that arrives while the first is still being handled is ignored, so
    // one quick double tap runs attemptCreateOrder once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.attemptCreateOrder();
        }
      });
    // The message icon opens the message list, or asks to log in first.
    view = finder.findRequiredView(source, R.id.iv_home_user_message_icon, "method 'openMyMessage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openMyMessage();
        }
      });
    // The handler is looked up by the store wash id and calls attemptStoreWashCar directly. No
    // login step happens in this binding.
    view = finder.findRequiredView(source, R.id.tv_home_store_wash_car, "method 'attemptStoreWashCar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.attemptStoreWashCar();
        }
      });
  }

  /**
   * The listeners set by inject stay attached; only the field references are dropped. The fragment
   * must not touch these fields after reset.
   */
  public static void reset(cn.calmevo.littlebee.client.ui.fragments.NewHomeFragmentV2 target) {
    target.mWeatherIconView = null;
    target.mUpdateDateView = null;
    target.mWeatherTemperatureView = null;
    target.mWeatherInfoView = null;
    target.mWeatherIndexView = null;
    target.mSliderGralleryPage = null;
    target.mCirclePageIndicator = null;
    target.mRecommendLoadText = null;
  }
}

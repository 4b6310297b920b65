/*
 * Binds the first home fragment's four weather and date views from its layout, and attaches four
 * clickable views to the fragment's order, store map, service and promotion handlers. The reset
 * method nulls the four view fields again. The inject method must run once the layout exists,
 * because every lookup here is required.
 */
package cn.calmevo.littlebee.client.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calmevo.littlebee.client.R;

public class NewHomeFragment$$ViewInjector {
  /**
   * The Finder looks up each id in source. A missing id makes findRequiredView throw with the
   * quoted description, so one absent view out of these eight fails the whole binding. The target
   * is final so the anonymous listeners can call back into it.
   */
  public static void inject(ButterKnife.Finder finder, final cn.calmevo.littlebee.client.ui.fragments.NewHomeFragment target, Object source) {
    target.mWeatherIconView = (ImageView) finder.findRequiredView(source, R.id.iv_home_weather_icon, "field 'mWeatherIconView'");
    target.mCurrentDateInfoView = (TextView) finder.findRequiredView(source, R.id.tv_home_current_date_info, "field 'mCurrentDateInfoView'");
    target.mWeatherInfoView = (TextView) finder.findRequiredView(source, R.id.tv_home_weather_info, "field 'mWeatherInfoView'");
    target.mWeatherIndexView = (TextView) finder.findRequiredView(source, R.id.tv_home_weather_index_info, "field 'mWeatherIndexView'");
    // One local is reused for all four clickable views because only their listeners matter; the
    // views themselves are not stored.
    View view;
    view = finder.findRequiredView(source, R.id.tv_home_visit_wash_car, "method 'attemptCreateOrder'");
    // The DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // being handled, so a fast double tap does not run attemptCreateOrder twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.attemptCreateOrder();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_home_store_wash_car, "method 'openStoreLocationMap'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openStoreLocationMap();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_home_service_introduction, "method 'openServiceIntroduction'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openServiceIntroduction();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_home_promotion_activity, "method 'openPromotion'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openPromotion();
        }
      });
  }

  /**
   * Only the view fields are cleared. The click listeners stay attached to their views, and those
   * listeners still hold the target.
   */
  public static void reset(cn.calmevo.littlebee.client.ui.fragments.NewHomeFragment target) {
    target.mWeatherIconView = null;
    target.mCurrentDateInfoView = null;
    target.mWeatherInfoView = null;
    target.mWeatherIndexView = null;
  }
}

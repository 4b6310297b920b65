/*
 * Binds the home page layout to NewHomeFragment through ButterKnife's Finder. inject stores four
 * weather and date views in the fragment's fields. It then gives four service views debounced
 * listeners, one per fragment method, with no shared handlers. findRequiredView throws if any id
 * is absent. reset clears only the four fields and leaves the listeners attached.
 */
package cn.calmevo.littlebee.client.ui;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import cn.calmevo.littlebee.client.R;

public class NewHomeFragment$$ViewInjector {
  public static void inject(Finder finder, final cn.calmevo.littlebee.client.ui.NewHomeFragment target, Object source) {
    target.weatherIconView = (ImageView) finder.findRequiredView(source, R.id.home_weather_icon_view, "field 'weatherIconView'");
    target.currentDateView = (TextView) finder.findRequiredView(source, R.id.home_current_time_view, "field 'currentDateView'");
    target.weatherInfoView = (TextView) finder.findRequiredView(source, R.id.home_weather_info_view, "field 'weatherInfoView'");
    target.weatherIndexView = (TextView) finder.findRequiredView(source, R.id.home_weather_index_view, "field 'weatherIndexView'");
    // The store car-wash view calls openStoreLocationMap.
    finder.findRequiredView(source, R.id.home_service_create_order_view, "method 'attemptCreateOrder'").setOnClickListener(
      new NewHomeFragment$$ViewInjector$1(target));
    // The store car-wash view calls openStoreLocationMap; the order-creation view above goes to
    // attemptCreateOrder instead.
    finder.findRequiredView(source, R.id.home_service_store_wash_car_view, "method 'openStoreLocationMap'").setOnClickListener(
      new NewHomeFragment$$ViewInjector$2(target));
    finder.findRequiredView(source, R.id.home_service_introduction_view, "method 'openServiceIntroduction'").setOnClickListener(
      new NewHomeFragment$$ViewInjector$3(target));
    finder.findRequiredView(source, R.id.home_service_promo_view, "method 'openPromotion'").setOnClickListener(
      new NewHomeFragment$$ViewInjector$4(target));
  }

  /**
   * After this, showWeather and initViews would dereference null fields until inject runs again.
   */
  public static void reset(cn.calmevo.littlebee.client.ui.NewHomeFragment target) {
    target.weatherIconView = null;
    target.currentDateView = null;
    target.weatherInfoView = null;
    target.weatherIndexView = null;
  }
}

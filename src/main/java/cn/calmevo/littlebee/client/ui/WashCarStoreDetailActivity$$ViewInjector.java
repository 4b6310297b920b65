/*
 * Binds the detail activity's view fields and click handlers from a layout source, and clears them
 * again. inject looks up each id through the Finder, casts the view to the field's widget type
 * and, for clickable views, attaches one of the five numbered handler classes. reset nulls every
 * bound field and does not touch the listeners already set on the views.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class WashCarStoreDetailActivity$$ViewInjector
{
  /**
   * findRequiredView throws when an id is missing from source, and the quoted text names the field
   * or method for that error message. All lookups go through the same Finder and source.
   */
  public static void inject(ButterKnife.Finder finder, WashCarStoreDetailActivity target, Object source)
  {
    target.mStoreIcon = ((ImageView)finder.findRequiredView(source, R.id.iv_washcar_store_service_icon, "field 'mStoreIcon'"));
    target.mRatingbar = ((RatingBar)finder.findRequiredView(source, R.id.rb_washcar_store_service_rating, "field 'mRatingbar'"));
    target.mStoreName = ((TextView)finder.findRequiredView(source, R.id.tv_washcar_store_service_class_name, "field 'mStoreName'"));
    target.mStoreServiceName = ((TextView)finder.findRequiredView(source, R.id.tv_washcar_store_service_name, "field 'mStoreServiceName'"));
    target.mStoreScore = ((TextView)finder.findRequiredView(source, R.id.tv_washcar_store_service_rating_score, "field 'mStoreScore'"));
    target.mStoreDistance = ((TextView)finder.findRequiredView(source, R.id.tv_washcar_store_service_distance, "field 'mStoreDistance'"));
    target.mServicePrice = ((TextView)finder.findRequiredView(source, R.id.tv_store_detail_service_price, "field 'mServicePrice'"));
    // A view that is both a field and a click target is looked up once, stored and then given its
    // listener, so the field and the handler refer to the same view.
    View carInfoView = finder.findRequiredView(source, R.id.tv_store_detail_car_info, "field 'mCarInfo' and method 'openMyCarListActivity'");
    target.mCarInfo = ((TextView)carInfoView);
    carInfoView.setOnClickListener(new WashCarStoreDetailActivity$$ViewInjector$1(target));
    View carNumberView = finder.findRequiredView(source, R.id.tv_store_detail_car_number, "field 'mCarNumber' and method 'openMyCarListActivity'");
    target.mCarNumber = ((TextView)carNumberView);
    carNumberView.setOnClickListener(new WashCarStoreDetailActivity$$ViewInjector$2(target));
    View serviceItemView = finder.findRequiredView(source, R.id.tv_store_detail_select_service_item, "field 'mSelectServiceItem' and method 'openStoreServiceItemListActivity'");
    target.mSelectServiceItem = ((TextView)serviceItemView);
    serviceItemView.setOnClickListener(new WashCarStoreDetailActivity$$ViewInjector$3(target));
    target.mIntroduceContent = ((TextView)finder.findRequiredView(source, R.id.tv_store_detail_introduce_content, "field 'mIntroduceContent'"));
    // These two views get a listener but no field. Because of this, setCreateOrderEnabled has to
    // find the order button again by its id.
    finder.findRequiredView(source, R.id.tv_store_detail_service_item_text, "method 'openStoreServiceItemListActivity'").setOnClickListener(new WashCarStoreDetailActivity$$ViewInjector$4(target));
    finder.findRequiredView(source, R.id.btn_store_detail_create_order, "method 'createWashCarOrder'").setOnClickListener(new WashCarStoreDetailActivity$$ViewInjector$5(target));
  }
  
  public static void reset(WashCarStoreDetailActivity target)
  {
    target.mStoreIcon = null;
    target.mRatingbar = null;
    target.mStoreName = null;
    target.mStoreServiceName = null;
    target.mStoreScore = null;
    target.mStoreDistance = null;
    target.mServicePrice = null;
    target.mCarInfo = null;
    target.mCarNumber = null;
    target.mSelectServiceItem = null;
    target.mIntroduceContent = null;
  }
}

/*
 * Binds the store order detail screen's views and click handlers onto a StoreOrderDeatilActivity,
 * and clears them again. inject looks up each view by resource id in source through the Finder and
 * stores it in the matching field. It also wires four clickable views to the activity's
 * callStorePhone and clickButton methods, while reset nulls the twelve view fields. inject has to
 * run after the layout is in place, since every lookup is required.
 */
package cn.calmevo.littlebee.client.ui;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calmevo.littlebee.client.R;

public class StoreOrderDeatilActivity$$ViewInjector {
  /**
   * findRequiredView throws when the id is absent, using the quoted description in its message, so
   * a layout lacking any of these ids fails here rather than at first use.
   */
  public static void inject(ButterKnife.Finder finder, final cn.calmevo.littlebee.client.ui.StoreOrderDeatilActivity target, Object source) {
    target.mStoreIcon = (ImageView) finder.findRequiredView(source, R.id.iv_store_icon, "field 'mStoreIcon'");
    target.mStoreName = (TextView) finder.findRequiredView(source, R.id.tv_store_name, "field 'mStoreName'");
    target.mOrderServiceName = (TextView) finder.findRequiredView(source, R.id.tv_store_current_order_service_name, "field 'mOrderServiceName'");
    target.mOrderStatus = (TextView) finder.findRequiredView(source, R.id.tv_store_order_status, "field 'mOrderStatus'");
    target.mMainServiceName = (TextView) finder.findRequiredView(source, R.id.tv_store_main_service_name, "field 'mMainServiceName'");
    target.mStoreDistance = (TextView) finder.findRequiredView(source, R.id.tv_store_distance, "field 'mStoreDistance'");
    target.mStoreIntroduce = (TextView) finder.findRequiredView(source, R.id.tv_store_order_detail_introduce_content, "field 'mStoreIntroduce'");
    target.mOrderNumber = (TextView) finder.findRequiredView(source, R.id.tv_store_order_detail_order_number, "field 'mOrderNumber'");
    target.mPayTime = (TextView) finder.findRequiredView(source, R.id.tv_store_order_detail_pay_time, "field 'mPayTime'");
    target.mCarNumber = (TextView) finder.findRequiredView(source, R.id.tv_store_order_detail_car_number, "field 'mCarNumber'");
    target.mCarType = (TextView) finder.findRequiredView(source, R.id.tv_store_order_detail_car_type, "field 'mCarType'");
    target.mServicePrice = (TextView) finder.findRequiredView(source, R.id.tv_store_order_detail_service_price, "field 'mServicePrice'");
    // The call-phone label routes to callStorePhone, which takes no view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap dials once.
    finder.findRequiredView(source, R.id.tv_store_order_detail_call_phone, "method 'callStorePhone'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.callStorePhone();
        }
      });
    // Both dialog-style buttons and the cancel button below share clickButton, which tells them
    // apart by the passed view's id.
    finder.findRequiredView(source, R.id.btn_negative, "method 'clickButton'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.clickButton(view);
        }
      });
    finder.findRequiredView(source, R.id.btn_positive, "method 'clickButton'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.clickButton(view);
        }
      });
    finder.findRequiredView(source, R.id.btn_store_detail_cancel_order, "method 'clickButton'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.clickButton(view);
        }
      });
  }

  /**
   * Clears only the twelve view fields; the click listeners set in inject stay on their views.
   */
  public static void reset(cn.calmevo.littlebee.client.ui.StoreOrderDeatilActivity target) {
    target.mStoreIcon = null;
    target.mStoreName = null;
    target.mOrderServiceName = null;
    target.mOrderStatus = null;
    target.mMainServiceName = null;
    target.mStoreDistance = null;
    target.mStoreIntroduce = null;
    target.mOrderNumber = null;
    target.mPayTime = null;
    target.mCarNumber = null;
    target.mCarType = null;
    target.mServicePrice = null;
  }
}

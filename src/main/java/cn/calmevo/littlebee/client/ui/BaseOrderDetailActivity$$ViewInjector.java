/*
 * Wires BaseOrderDetailActivity's four text views: inject looks up each view by id in source
 * through ButterKnife's finder and stores it in the matching field of target, and reset sets those
 * fields back to null. findRequiredView fails when an id is absent, and the quoted string names
 * the field in that error.
 */
package cn.calmevo.littlebee.client.ui;

import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class BaseOrderDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BaseOrderDetailActivity target, Object source) {
    target.mOrderNumberView = (TextView) finder.findRequiredView(source, R.id.tv_order_detail_order_number, "field 'mOrderNumberView'");
    target.mOrderStatusView = (TextView) finder.findRequiredView(source, R.id.tv_order_detail_order_status, "field 'mOrderStatusView'");
    target.mCarInfoView = (TextView) finder.findRequiredView(source, R.id.tv_order_detail_order_car_info, "field 'mCarInfoView'");
    target.mOrderRemarkView = (TextView) finder.findRequiredView(source, R.id.tv_order_detail_order_remark, "field 'mOrderRemarkView'");
  }

  public static void reset(BaseOrderDetailActivity target) {
    target.mOrderNumberView = null;
    target.mOrderStatusView = null;
    target.mCarInfoView = null;
    target.mOrderRemarkView = null;
  }
}

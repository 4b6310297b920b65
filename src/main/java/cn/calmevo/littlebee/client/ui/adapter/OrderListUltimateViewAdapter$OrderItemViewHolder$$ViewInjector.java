/*
 * Fills the time, date, status and comment score fields of the second order row holder with views
 * looked up by id in the given source, and nulls them in reset. Because the holder constructor
 * calls inject, the row layout must contain all four ids, including the date id, or
 * findRequiredView fails and names the quoted field.
 */
package cn.calmevo.littlebee.client.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class OrderListUltimateViewAdapter$OrderItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.calmevo.littlebee.client.ui.adapter.OrderListUltimateViewAdapter.OrderItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_list_item_order_time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_list_item_order_date, "field 'date'");
    // The cast assumes a TextView; any other view type under this id throws ClassCastException.
    target.date = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_list_item_status, "field 'status'");
    target.status = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_list_item_comment_score, "field 'commentScore'");
    target.commentScore = (TextView) view;
  }

  public static void reset(cn.calmevo.littlebee.client.ui.adapter.OrderListUltimateViewAdapter.OrderItemViewHolder target) {
    target.time = null;
    target.date = null;
    target.status = null;
    target.commentScore = null;
  }
}

/*
 * Fills the time, status and comment score fields of an order row holder with views looked up by
 * id in the given source, and nulls them in reset. inject runs from the holder constructor, so
 * each id must exist in the row layout, or findRequiredView fails and names the quoted field.
 */
package cn.calmevo.littlebee.client.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class OrderListAdapter$OrderItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.calmevo.littlebee.client.ui.adapter.OrderListAdapter.OrderItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_list_item_order_time, "field 'time'");
    // The cast assumes a TextView; a view of another type throws ClassCastException.
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_list_item_status, "field 'status'");
    target.status = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_list_item_comment_score, "field 'commentScore'");
    target.commentScore = (TextView) view;
  }

  public static void reset(cn.calmevo.littlebee.client.ui.adapter.OrderListAdapter.OrderItemViewHolder target) {
    target.time = null;
    target.status = null;
    target.commentScore = null;
  }
}

/*
 * Fills the title, content and time fields of a message row holder with views looked up by id in
 * the given source, and nulls them in reset. The holder constructor runs inject, so the row layout
 * must contain all three ids, or findRequiredView fails and names the quoted field.
 */
package cn.calmevo.littlebee.client.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class MessageListAdapter$MessageItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.calmevo.littlebee.client.ui.adapter.MessageListAdapter.MessageItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_message_list_item_title, "field 'title'");
    // The cast assumes a TextView; any other view type under this id throws ClassCastException.
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_message_list_item_contnet, "field 'content'");
    target.content = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_message_list_item_time, "field 'time'");
    target.time = (TextView) view;
  }

  public static void reset(cn.calmevo.littlebee.client.ui.adapter.MessageListAdapter.MessageItemViewHolder target) {
    target.title = null;
    target.content = null;
    target.time = null;
  }
}

/*
 * Fills the four text fields of a friend open status row holder with views looked up by id in the
 * given source, and nulls them again in reset. The holder's constructor calls inject, so every id
 * must exist in the row layout. findRequiredView fails on a missing id and names the quoted field.
 */
package cn.calmevo.littlebee.client.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class FriendOpenStatusListAdapter$OpenStatusItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.calmevo.littlebee.client.ui.adapter.FriendOpenStatusListAdapter.OpenStatusItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_open_status_item_nickname, "field 'nickname'");
    target.nickname = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_open_status_item_phone, "field 'phone'");
    target.phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_open_status_item_registe_status, "field 'registe'");
    target.registe = (TextView) view;
    // Each cast assumes a TextView; a view of any other type with this id throws
    // ClassCastException.
    view = finder.findRequiredView(source, R.id.tv_open_status_list_item_status, "field 'status'");
    target.status = (TextView) view;
  }

  public static void reset(cn.calmevo.littlebee.client.ui.adapter.FriendOpenStatusListAdapter.OpenStatusItemViewHolder target) {
    target.nickname = null;
    target.phone = null;
    target.registe = null;
    target.status = null;
  }
}

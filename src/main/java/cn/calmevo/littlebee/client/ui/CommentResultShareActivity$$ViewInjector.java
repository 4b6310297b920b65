/*
 * Wires CommentResultShareActivity's cancel button and six share targets to their handlers; no
 * fields are bound, only listeners. Each view gets its own listener object, but all six share
 * entries end in clickShareItem with the tapped view.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class CommentResultShareActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.calmevo.littlebee.client.ui.CommentResultShareActivity target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the inflated layout, and the quoted text names
    // the handler in that error.
    view = finder.findRequiredView(source, R.id.btn_share_socialize_cancel, "method 'clickCancelButton'");
    view.setOnClickListener(new CommentResultShareActivity$$ViewInjector$1(target));
    view = finder.findRequiredView(source, R.id.tv_share_to_qzone, "method 'clickShareItem'");
    view.setOnClickListener(new CommentResultShareActivity$$ViewInjector$2(target));
    view = finder.findRequiredView(source, R.id.tv_share_to_qq, "method 'clickShareItem'");
    view.setOnClickListener(new CommentResultShareActivity$$ViewInjector$3(target));
    view = finder.findRequiredView(source, R.id.tv_share_to_wechat, "method 'clickShareItem'");
    view.setOnClickListener(new CommentResultShareActivity$$ViewInjector$4(target));
    view = finder.findRequiredView(source, R.id.tv_share_to_wechat_timeline, "method 'clickShareItem'");
    view.setOnClickListener(new CommentResultShareActivity$$ViewInjector$5(target));
    view = finder.findRequiredView(source, R.id.tv_share_to_siane_weibo, "method 'clickShareItem'");
    view.setOnClickListener(new CommentResultShareActivity$$ViewInjector$6(target));
    view = finder.findRequiredView(source, R.id.tv_share_to_shore_message, "method 'clickShareItem'");
    view.setOnClickListener(new CommentResultShareActivity$$ViewInjector$7(target));
  }

  /**
   * Empty because inject sets no fields on the target; the listeners stay on their views.
   */
  public static void reset(cn.calmevo.littlebee.client.ui.CommentResultShareActivity target) {
  }
}

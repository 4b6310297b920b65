/*
 * Wires the share dialog's buttons: for each id it looks up the view in the inflated content and
 * sets a listener that calls the dialog. The cancel button calls clickCancelButton. All six share
 * items call clickShareItem with the clicked view, so a listener tells the media apart by the
 * view's id.
 */
package cn.calmevo.littlebee.client.ui.widget.sharedialog;

import android.view.View;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class ShareToSocializeDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShareToSocializeDialog target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout; the string names the binding
    // in that error.
    view = finder.findRequiredView(source, R.id.btn_share_socialize_cancel, "method 'clickCancelButton'");
    view.setOnClickListener(new ShareToSocializeDialog$$ViewInjector$1(target));
    view = finder.findRequiredView(source, R.id.tv_share_to_qzone, "method 'clickShareItem'");
    view.setOnClickListener(new ShareToSocializeDialog$$ViewInjector$2(target));
    view = finder.findRequiredView(source, R.id.tv_share_to_qq, "method 'clickShareItem'");
    view.setOnClickListener(new ShareToSocializeDialog$$ViewInjector$3(target));
    view = finder.findRequiredView(source, R.id.tv_share_to_wechat, "method 'clickShareItem'");
    view.setOnClickListener(new ShareToSocializeDialog$$ViewInjector$4(target));
    view = finder.findRequiredView(source, R.id.tv_share_to_wechat_timeline, "method 'clickShareItem'");
    view.setOnClickListener(new ShareToSocializeDialog$$ViewInjector$5(target));
    view = finder.findRequiredView(source, R.id.tv_share_to_siane_weibo, "method 'clickShareItem'");
    view.setOnClickListener(new ShareToSocializeDialog$$ViewInjector$6(target));
    view = finder.findRequiredView(source, R.id.tv_share_to_shore_message, "method 'clickShareItem'");
    view.setOnClickListener(new ShareToSocializeDialog$$ViewInjector$7(target));
  }

  /**
   * Nothing to clear, since no fields are bound.
   */
  public static void reset(ShareToSocializeDialog target) {
  }
}

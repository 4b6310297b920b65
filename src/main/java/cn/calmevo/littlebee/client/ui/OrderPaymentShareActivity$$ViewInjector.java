/*
 * Wires the payment-share screen's buttons to the activity. inject finds the cancel button and six
 * share items in source and gives each one its own debouncing listener. The cancel button calls
 * clickCancelButton, and every share item calls clickShareItem with the tapped view.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class OrderPaymentShareActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.calmevo.littlebee.client.ui.OrderPaymentShareActivity target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is missing, so the view tree
    // must contain all seven views. The string names this binding in that error.
    view = finder.findRequiredView(source, R.id.btn_share_socialize_cancel, "method 'clickCancelButton'");
    view.setOnClickListener(new OrderPaymentShareActivity$$ViewInjector$1(target));
    view = finder.findRequiredView(source, R.id.tv_share_to_qzone, "method 'clickShareItem'");
    view.setOnClickListener(new OrderPaymentShareActivity$$ViewInjector$2(target));
    view = finder.findRequiredView(source, R.id.tv_share_to_qq, "method 'clickShareItem'");
    view.setOnClickListener(new OrderPaymentShareActivity$$ViewInjector$3(target));
    view = finder.findRequiredView(source, R.id.tv_share_to_wechat, "method 'clickShareItem'");
    view.setOnClickListener(new OrderPaymentShareActivity$$ViewInjector$4(target));
    view = finder.findRequiredView(source, R.id.tv_share_to_wechat_timeline, "method 'clickShareItem'");
    view.setOnClickListener(new OrderPaymentShareActivity$$ViewInjector$5(target));
    view = finder.findRequiredView(source, R.id.tv_share_to_siane_weibo, "method 'clickShareItem'");
    view.setOnClickListener(new OrderPaymentShareActivity$$ViewInjector$6(target));
    view = finder.findRequiredView(source, R.id.tv_share_to_shore_message, "method 'clickShareItem'");
    view.setOnClickListener(new OrderPaymentShareActivity$$ViewInjector$7(target));
  }

  /**
   * There is nothing to clear here, because inject only sets listeners and binds no fields on the
   * target.
   */
  public static void reset(cn.calmevo.littlebee.client.ui.OrderPaymentShareActivity target) {
  }
}

/*
 * Binds CancelOrderAcitvity's refund label and reason field by id. It hooks the negative and
 * positive buttons to the reset and cancel methods through two debouncing listeners, while reset
 * clears only the two fields.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class CancelOrderAcitvity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CancelOrderAcitvity target, Object source) {
    target.mRefundAmountView = (TextView) finder.findRequiredView(source, R.id.tv_cancel_order_refund_amount, "field 'mRefundAmountView'");
    target.mCancelOrderCaseContentView = (EditText) finder.findRequiredView(source, R.id.ed_cancel_order_case_content, "field 'mCancelOrderCaseContentView'");
    View view;
    // The description names the method in the error raised when the button id is missing.
    view = finder.findRequiredView(source, R.id.btn_negative, "method 'resetCancelOrderCaseContent'");
    view.setOnClickListener(new CancelOrderAcitvity$$ViewInjector$1(target));
    view = finder.findRequiredView(source, R.id.btn_positive, "method 'clickCancelOrderButton'");
    view.setOnClickListener(new CancelOrderAcitvity$$ViewInjector$2(target));
  }

  public static void reset(CancelOrderAcitvity target) {
    target.mRefundAmountView = null;
    target.mCancelOrderCaseContentView = null;
  }
}

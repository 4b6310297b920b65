/*
 * Binds ComplaintActivity's order info text, its complaint input and its two buttons after the
 * superclass's own bindings; reset nulls the two fields, again with the superclass first.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class ComplaintActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.calmevo.littlebee.client.ui.ComplaintActivity target, Object source) {
    AbsUploadPhotoActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // Each lookup throws if the id is missing from the layout, with the quoted text naming the
    // field or method.
    view = finder.findRequiredView(source, R.id.tv_complaint_order_info, "field 'orderInfoView'");
    target.orderInfoView = (TextView) view;
    view = finder.findRequiredView(source, R.id.ed_complaint_content, "field 'complaintContentView'");
    target.complaintContentView = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_positive, "method 'clickSubmitComplaintButton'");
    view.setOnClickListener(new ComplaintActivity$$ViewInjector$1(target));
    view = finder.findRequiredView(source, R.id.btn_negative, "method 'clickResetComplaintButton'");
    view.setOnClickListener(new ComplaintActivity$$ViewInjector$2(target));
  }

  /**
   * The button listeners set in inject are not cleared here.
   */
  public static void reset(cn.calmevo.littlebee.client.ui.ComplaintActivity target) {
    AbsUploadPhotoActivity$$ViewInjector.reset(target);
    target.orderInfoView = null;
    target.complaintContentView = null;
  }
}

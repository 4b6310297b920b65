/*
 * Binds the views and click handlers that OrderAllDeatilActivity declares by annotation, and
 * clears them again. inject first delegates to the base activity's injector. It then looks up each
 * required view in source through the finder, casts it and stores it on the target. Finally it
 * wires the two action buttons to listener objects that call back into the activity. reset follows
 * the same order, base fields first, then it nulls every field set here; the four service-after
 * and four comment image fields are not handled here because the activity assigns them itself.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class OrderAllDeatilActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderAllDeatilActivity target, Object source) {
    // Inherited fields are bound by the base activity's own injector, and reset keeps the same
    // base-then-subclass order.
    BaseOrderDetailActivity$$ViewInjector.inject(finder,target, source);
    View view;
    // findRequiredView raises an error instead of returning null when the id is absent from
    // source, and the quoted text names the field in that error; each cast assumes the id belongs
    // to a view of the matching widget type.
    target.createOrderTimeView = (TextView) finder.findRequiredView(source, R.id.tv_order_detail_order_create_time, "field 'createOrderTimeView'");
    target.startOrderTimeView = (TextView) finder.findRequiredView(source, R.id.tv_order_detail_order_start_time, "field 'startOrderTimeView'");
    target.finishOrderTimeView = (TextView) finder.findRequiredView(source, R.id.tv_order_detail_order_finish_time, "field 'finishOrderTimeView'");
    target.commentTextView = (TextView) finder.findRequiredView(source, R.id.tv_order_detail_my_comment, "field 'commentTextView'");
    target.commentComentView = (TextView) finder.findRequiredView(source, R.id.tv_order_my_comment_content, "field 'commentComentView'");
    target.serviceAttitudeView = (TextView) finder.findRequiredView(source, R.id.tv_order_detail_service_attitude, "field 'serviceAttitudeView'");
    target.serviceQualityView = (TextView) finder.findRequiredView(source, R.id.tv_order_detail_service_quality, "field 'serviceQualityView'");
    target.serviceSpeedView = (TextView) finder.findRequiredView(source, R.id.tv_order_detail_service_speed, "field 'serviceSpeedView'");
    target.serviceBeforePhotoLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_order_detail_service_before, "field 'serviceBeforePhotoLayout'");
    target.serviceAfterPhotoLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_order_detail_service_after, "field 'serviceAfterPhotoLayout'");
    target.commentPhotoLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_order_detail_comment_photo, "field 'commentPhotoLayout'");
    // These four image ids are matched across the whole activity; the activity's initViews looks
    // up the same ids again inside the after-service and comment photo layouts.
    target.serviceBeforeFrontImageView = (ImageView) finder.findRequiredView(source, R.id.iv_upload_front_image, "field 'serviceBeforeFrontImageView'");
    target.serviceBeforeBackImageView = (ImageView) finder.findRequiredView(source, R.id.iv_upload_back_image, "field 'serviceBeforeBackImageView'");
    target.serviceBeforeLeftImageView = (ImageView) finder.findRequiredView(source, R.id.iv_upload_left_image, "field 'serviceBeforeLeftImageView'");
    target.serviceBeforeRightImageView = (ImageView) finder.findRequiredView(source, R.id.iv_upload_right_image, "field 'serviceBeforeRightImageView'");
    // Each button gets its own listener instance holding the target: btn_positive calls
    // clickCommentButton and btn_negative calls clickComplaintButton.
    view = finder.findRequiredView(source, R.id.btn_positive, "method 'clickCommentButton'");
    view.setOnClickListener(
      new OrderAllDeatilActivity$$ViewInjector$1(target)
    );
    view = finder.findRequiredView(source, R.id.btn_negative, "method 'clickComplaintButton'");
    view.setOnClickListener(
      new OrderAllDeatilActivity$$ViewInjector$2(target)
    );
  }

  public static void reset(OrderAllDeatilActivity target) {
    // Clears the base fields first, then each field this injector assigned, so those view
    // references are released.
    BaseOrderDetailActivity$$ViewInjector.reset(target);
    target.createOrderTimeView = null;
    target.startOrderTimeView = null;
    target.finishOrderTimeView = null;
    target.commentTextView = null;
    target.commentComentView = null;
    target.serviceAttitudeView = null;
    target.serviceQualityView = null;
    target.serviceSpeedView = null;
    target.serviceBeforePhotoLayout = null;
    target.serviceAfterPhotoLayout = null;
    target.commentPhotoLayout = null;
    target.serviceBeforeFrontImageView = null;
    target.serviceBeforeBackImageView = null;
    target.serviceBeforeLeftImageView = null;
    target.serviceBeforeRightImageView = null;
  }
}

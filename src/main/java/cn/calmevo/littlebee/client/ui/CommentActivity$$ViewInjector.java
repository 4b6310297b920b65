/*
 * Binds CommentActivity's views and click handlers in one pass. inject looks up each required id
 * in source, casts it into the matching field and attaches one listener object per button, while
 * reset undoes the field side. The superclass injector runs first in both methods, so inherited
 * fields are handled alongside these. inject has to run after the layout is in place, or the
 * lookups fail.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class CommentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.calmevo.littlebee.client.ui.CommentActivity target, Object source) {
    AbsUploadPhotoActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.tv_comment_order_info, "field 'orderInfoView'");
    target.orderInfoView = (TextView) view;
    view = finder.findRequiredView(source, R.id.rb_order_service_attitude_rating, "field 'attitudeRatingBar'");
    target.attitudeRatingBar = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.rb_order_service_speed_rating, "field 'speedRatingBar'");
    target.speedRatingBar = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.rb_order_service_quality_rating, "field 'qualityRatingBar'");
    target.qualityRatingBar = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.ed_comment_content, "field 'commentContentView'");
    target.commentContentView = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_negative, "method 'clickResetButton'");
    view.setOnClickListener(new CommentActivity$$ViewInjector$1(target));
    view = finder.findRequiredView(source, R.id.btn_positive, "method 'clickSubmitCommentButton'");
    view.setOnClickListener(new CommentActivity$$ViewInjector$2(target));
  }

  /**
   * Nulls only the view fields; the click listeners set by inject stay attached to their views.
   */
  public static void reset(cn.calmevo.littlebee.client.ui.CommentActivity target) {
    AbsUploadPhotoActivity$$ViewInjector.reset(target);
    target.orderInfoView = null;
    target.attitudeRatingBar = null;
    target.speedRatingBar = null;
    target.qualityRatingBar = null;
    target.commentContentView = null;
  }
}

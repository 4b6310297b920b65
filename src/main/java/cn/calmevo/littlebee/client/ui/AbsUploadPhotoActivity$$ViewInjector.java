/*
 * Binds the four photo slots of the upload screen (front, back, left, right) and their four delete
 * buttons. Each view is found by id in source, stored in the matching field of target and given
 * its own debounced click listener. Photo slots lead to showImageSelectDialog and delete buttons
 * lead to deleteSelectedImage. reset sets the eight fields back to null.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class AbsUploadPhotoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.calmevo.littlebee.client.ui.AbsUploadPhotoActivity target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field and method names in its
    // message. A view of another type fails at the ImageView cast, before it gets a listener,
    // while the slots bound before it keep theirs.
    view = finder.findRequiredView(source, R.id.iv_upload_front_image, "field 'mFrontImageView' and method 'showImageSelectDialog'");
    target.mFrontImageView = (ImageView) view;
    view.setOnClickListener(
      new AbsUploadPhotoActivity$$ViewInjector$1(target)
);
    view = finder.findRequiredView(source, R.id.iv_upload_back_image, "field 'mBackImageView' and method 'showImageSelectDialog'");
    target.mBackImageView = (ImageView) view;
    view.setOnClickListener(
      new AbsUploadPhotoActivity$$ViewInjector$2(target)
);
    view = finder.findRequiredView(source, R.id.iv_upload_left_image, "field 'mLeftImageView' and method 'showImageSelectDialog'");
    target.mLeftImageView = (ImageView) view;
    view.setOnClickListener(
      new AbsUploadPhotoActivity$$ViewInjector$3(target)
);
    view = finder.findRequiredView(source, R.id.iv_upload_right_image, "field 'mRightImageView' and method 'showImageSelectDialog'");
    target.mRightImageView = (ImageView) view;
    view.setOnClickListener(
      new AbsUploadPhotoActivity$$ViewInjector$4(target)
);
    // The delete buttons are also stored as ImageView, but their handler takes a plain View. It
    // works only from the button's tag, which must match the tag of its photo slot.
    view = finder.findRequiredView(source, R.id.iv_upload_front_image_delete, "field 'mDeleteFrontImageView' and method 'deleteSelectedImage'");
    target.mDeleteFrontImageView = (ImageView) view;
    view.setOnClickListener(
      new AbsUploadPhotoActivity$$ViewInjector$5(target)
);
    view = finder.findRequiredView(source, R.id.iv_upload_back_image_delete, "field 'mDeleteBackImageView' and method 'deleteSelectedImage'");
    target.mDeleteBackImageView = (ImageView) view;
    view.setOnClickListener(
      new AbsUploadPhotoActivity$$ViewInjector$6(target)
);
    view = finder.findRequiredView(source, R.id.iv_upload_left_image_delete, "field 'mDeleteLeftImageView' and method 'deleteSelectedImage'");
    target.mDeleteLeftImageView = (ImageView) view;
    view.setOnClickListener(
      new AbsUploadPhotoActivity$$ViewInjector$7(target)
);
    view = finder.findRequiredView(source, R.id.iv_upload_right_image_delete, "field 'mDeleteRightImageView' and method 'deleteSelectedImage'");
    target.mDeleteRightImageView = (ImageView) view;
    view.setOnClickListener(
      new AbsUploadPhotoActivity$$ViewInjector$8(target)
);
  }

  /**
   * Only the fields are cleared here. The click listeners stay on the views and still hold target.
   */
  public static void reset(cn.calmevo.littlebee.client.ui.AbsUploadPhotoActivity target) {
    target.mFrontImageView = null;
    target.mBackImageView = null;
    target.mLeftImageView = null;
    target.mRightImageView = null;
    target.mDeleteFrontImageView = null;
    target.mDeleteBackImageView = null;
    target.mDeleteLeftImageView = null;
    target.mDeleteRightImageView = null;
  }
}

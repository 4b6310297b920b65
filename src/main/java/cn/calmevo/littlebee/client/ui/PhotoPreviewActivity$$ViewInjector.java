/*
 * Makes the preview image itself the close control. inject finds the image by id and attaches a
 * debouncing listener, so tapping the photo closes the screen.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class PhotoPreviewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.calmevo.littlebee.client.ui.PhotoPreviewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo_preview, "method 'closePhotoViewActivitu'");
    view.setOnClickListener(new PhotoPreviewActivity$$ViewInjector$1(target));
  }

  public static void reset(cn.calmevo.littlebee.client.ui.PhotoPreviewActivity target) {
  }
}

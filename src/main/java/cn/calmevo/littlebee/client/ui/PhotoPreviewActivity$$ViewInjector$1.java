/*
 * Routes a tap on the preview image to closePhotoViewActivitu, which finishes the activity. The
 * debouncing base drops a quick repeat tap.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PhotoPreviewActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final PhotoPreviewActivity activity;

  PhotoPreviewActivity$$ViewInjector$1(PhotoPreviewActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.closePhotoViewActivitu();
  }
}

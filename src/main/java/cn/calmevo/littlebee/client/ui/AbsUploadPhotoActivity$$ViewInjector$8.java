/*
 * Forwards a click on the right delete button to deleteSelectedImage. The handler then uses the
 * button's tag to find which slot to clear.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AbsUploadPhotoActivity$$ViewInjector$8 extends DebouncingOnClickListener {
  final cn.calmevo.littlebee.client.ui.AbsUploadPhotoActivity activity;

  AbsUploadPhotoActivity$$ViewInjector$8(cn.calmevo.littlebee.client.ui.AbsUploadPhotoActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.deleteSelectedImage(view);
  }
}

/*
 * Forwards a click on the back photo slot to showImageSelectDialog. The cast to ImageView holds
 * because the injector attaches this listener only to that ImageView.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;

final class AbsUploadPhotoActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final cn.calmevo.littlebee.client.ui.AbsUploadPhotoActivity activity;

  AbsUploadPhotoActivity$$ViewInjector$2(cn.calmevo.littlebee.client.ui.AbsUploadPhotoActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.showImageSelectDialog((ImageView) view);
  }
}

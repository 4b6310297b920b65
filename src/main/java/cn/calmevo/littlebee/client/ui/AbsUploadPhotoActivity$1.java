/*
 * Handles a choice in the image-source dialog for one photo slot and passes that slot's tag to the
 * activity's presenter.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.DialogInterface;

class AbsUploadPhotoActivity$1 implements DialogInterface.OnClickListener {
	final cn.calmevo.littlebee.client.ui.AbsUploadPhotoActivity activity;
	final String tag;

	AbsUploadPhotoActivity$1(cn.calmevo.littlebee.client.ui.AbsUploadPhotoActivity activity, String tag) {
		this.activity = activity;
		this.tag = tag;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the index of the chosen row in str_select_image_method_item: 0 calls takePhoto,
		// 1 calls cropPhoto, and any other index does nothing.
		switch (which) {
			case 0:
				activity.presenter.takePhoto(tag);
				break;
			case 1:
				activity.presenter.cropPhoto(tag);
				break;
			default:
				break;
		}
	}
}

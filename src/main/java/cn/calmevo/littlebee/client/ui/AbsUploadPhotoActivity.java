/*
 * Base screen for choosing photos for four slots (front, back, left, right) and handing them to an
 * UploadPhotoPresenter. Tapping a slot records it as currentImageView and opens a dialog, and the
 * choice made there goes to the presenter with the slot's tag. onActivityResult then shows the
 * returned image as the slot's background and reveals the matching delete button. View tags tie
 * these steps together, because presenter calls, photoViews and deleteButtons all use them as
 * keys.
 */
package cn.calmevo.littlebee.client.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.UploadPhotoPresenter;
import cn.calmevo.littlebee.client.view.IUploadPhotoPageView;

import com.obvaren.appcore.utils.ImageUtils;

import java.util.HashMap;

public abstract class AbsUploadPhotoActivity extends NoParentNavActivity implements IUploadPhotoPageView {

	/**
	 * Set only through setPresenter. The dialog choice, onActivityResult and deleteSelectedImage
	 * all call it without a null check, so setPresenter must run first.
	 */
	UploadPhotoPresenter presenter;
	@InjectView(R.id.iv_upload_front_image)
	ImageView mFrontImageView;
	@InjectView(R.id.iv_upload_back_image)
	ImageView mBackImageView;
	@InjectView(R.id.iv_upload_left_image)
	ImageView mLeftImageView;
	@InjectView(R.id.iv_upload_right_image)
	ImageView mRightImageView;

	@InjectView(R.id.iv_upload_front_image_delete)
	ImageView mDeleteFrontImageView;
	@InjectView(R.id.iv_upload_back_image_delete)
	ImageView mDeleteBackImageView;
	@InjectView(R.id.iv_upload_left_image_delete)
	ImageView mDeleteLeftImageView;
	@InjectView(R.id.iv_upload_right_image_delete)
	ImageView mDeleteRightImageView;

	/**
	 * The slot tapped last. It is never cleared, so a result that arrives without a new tap is
	 * shown in that same slot.
	 */
	ImageView currentImageView;

	/**
	 * Both maps are keyed by view tag and filled in initViews. A delete button must carry the same
	 * tag as its slot, because each map is looked up with the other view's tag.
	 */
	HashMap<Object, ImageView> deleteButtons;
	HashMap<Object, ImageView> photoViews;

	public void setPresenter(UploadPhotoPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		photoViews = new HashMap<>();
		deleteButtons = new HashMap<>();
		deleteButtons.put(mDeleteFrontImageView.getTag(), mDeleteFrontImageView);
		deleteButtons.put(mDeleteBackImageView.getTag(), mDeleteBackImageView);
		deleteButtons.put(mDeleteLeftImageView.getTag(), mDeleteLeftImageView);
		deleteButtons.put(mDeleteRightImageView.getTag(), mDeleteRightImageView);
		photoViews.put(mFrontImageView.getTag(), mFrontImageView);
		photoViews.put(mBackImageView.getTag(), mBackImageView);
		photoViews.put(mLeftImageView.getTag(), mLeftImageView);
		photoViews.put(mRightImageView.getTag(), mRightImageView);
	}

	@OnClick({R.id.iv_upload_front_image, R.id.iv_upload_back_image, R.id.iv_upload_left_image, R.id.iv_upload_right_image})
	public void showImageSelectDialog(ImageView imageView) {
		currentImageView = imageView;
		// The tag must be a String, or this cast throws.
		final String tag = (String) imageView.getTag();
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setItems(R.array.str_select_image_method_item, new AbsUploadPhotoActivity$1(this, tag)).create();
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result code other than RESULT_OK counts as a failed pick.
		if (resultCode == RESULT_OK) {
			if (currentImageView != null) {
				int width = currentImageView.getWidth();
				int height = currentImageView.getHeight();
				Bitmap bitmap = null;
				Uri inUri = presenter.getCurrentUri();
				Uri outUri = null;
				// For request code 1024 the image comes from the result intent and is copied to
				// the presenter's current Uri. Otherwise the image is read from that Uri itself.
				if (requestCode == 1024) {
					// Image uri comes back in the result intent
					Uri selectedImageUri = data.getData();
					outUri = inUri;
					bitmap = ImageUtils.getBitmap(this, selectedImageUri, width, height);
					copyImage(selectedImageUri, outUri);
				} else if (inUri != null) {
					outUri = inUri;
					bitmap = ImageUtils.getBitmap(this, inUri, width, height);
					copyImage(inUri, outUri);
				}
				// A null bitmap counts as a failure, including when neither branch ran because the
				// Uri was null. The presenter then drops the slot's image and a toast is shown.
				if (bitmap != null) {
					deleteButtons.get(currentImageView.getTag()).setVisibility(View.VISIBLE);
					// setBackground exists only from API 16, so older devices use
					// setBackgroundDrawable.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						currentImageView.setBackground(new BitmapDrawable(getResources(), bitmap));
					} else {
						currentImageView.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
					}
				} else {
					presenter.removeImage(currentImageView.getTag());
					showShortToastRes(R.string.msg_get_image_fail);
				}
			} else {
				showShortToastRes(R.string.msg_get_image_fail);
			}
		} else {
			// Only results other than RESULT_OK reach the superclass, and the slot's image is then
			// removed from the presenter.
			super.onActivityResult(requestCode, resultCode, data);
			if (currentImageView != null) {
				presenter.removeImage(currentImageView.getTag());
			}
			showShortToastRes(R.string.msg_get_image_fail);
		}
	}

	/**
	 * The copy is skipped when either Uri is null.
	 */
	private void copyImage(Uri inUri, Uri outUri) {
		if (inUri != null && outUri != null) {
			ImageUtils.copyImage(this, inUri, outUri);
		}
	}

	@OnClick({R.id.iv_upload_front_image_delete, R.id.iv_upload_back_image_delete, R.id.iv_upload_left_image_delete, R.id.iv_upload_right_image_delete})
	public void deleteSelectedImage(View deleteImageView) {
		// INVISIBLE keeps the button's space in the layout. The slot then gets the add-image
		// background back.
		deleteImageView.setVisibility(View.INVISIBLE);
		presenter.removeImage(deleteImageView.getTag());
		photoViews.get(deleteImageView.getTag()).setBackgroundResource(R.drawable.ic_add_image_btn_bg);
	}

	@Override
	public void onTokenInvalid() {
		startActivity(new Intent(this, LoginAndSignInActivity.class));
	}

	@Override
	public void showUploadProgress() {
		showProgressRes(R.string.msg_uploading_image);
	}

	@Override
	public void hideUploadProgress() {
		dismissProgress();
	}

	@Override
	public void clearPhotos() {

	}

	@Override
	public void showUploadError(String message) {
		showShortToastRes(R.string.msg_upload_image_fail);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Guards against maps that were never created.
		if (photoViews != null) {
			photoViews.clear();
			photoViews = null;
		}
		if (deleteButtons != null) {
			deleteButtons.clear();
			deleteButtons = null;
		}
	}
}

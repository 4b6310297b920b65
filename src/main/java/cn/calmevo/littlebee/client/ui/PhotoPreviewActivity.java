/*
 * Shows one image, which Picasso loads from the path in the image_path extra. The screen closes
 * when the image is tapped.
 */
package cn.calmevo.littlebee.client.ui;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;

import com.obvaren.appcore.ui.BaseActivity;
import com.squareup.picasso.Picasso;

public class PhotoPreviewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_preview;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImageView photoImage = ButterKnife.findById(this, R.id.iv_photo_preview);
        if(getIntent() != null) {
            String imagePath = getIntent().getStringExtra("image_path");
            // The same default drawable appears while the image loads and again if loading fails.
            Picasso.with(this)
                    .load(imagePath)
                    .placeholder(R.drawable.ic_image_preview_default)
                    .error(R.drawable.ic_image_preview_default)
                    .into(photoImage);
        }else {
            // Without an intent, the default drawable is set as the background, not as the image
            // source.
            photoImage.setBackgroundResource(R.drawable.ic_image_preview_default);
        }
    }

    /**
     * 关闭预览Activity
     */
    @OnClick(R.id.iv_photo_preview)
    public void closePhotoViewActivitu() {
        finish();
    }
}

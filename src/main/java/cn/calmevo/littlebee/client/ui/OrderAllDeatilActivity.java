/*
 * Shows the full detail of a visit order. Beyond what the base activity fills, it shows create,
 * start and finish times, before and after service photos, and one of three things: the customer's
 * complaint, their comment with three scores, or buttons to write one. initViews labels the three
 * photo blocks and picks out their image views. showOrderDetail then lets the base fill the shared
 * views and pulls everything else from the inherited presenter. loadImage loads each photo with
 * Picasso, stores a full-size URL in the view's tag and makes the view clickable, and onClick
 * opens PhotoPreviewActivity with that tag.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.model.OrderType;

import com.squareup.picasso.Picasso;

/**
 * The activity is the click listener for every photo that loadImage receives a URL for; the two
 * buttons use their own debounced listeners instead.
 */
public class OrderAllDeatilActivity extends BaseOrderDetailActivity implements View.OnClickListener{

    @InjectView(R.id.tv_order_detail_order_create_time)
    TextView createOrderTimeView;
    @InjectView(R.id.tv_order_detail_order_start_time)
    TextView startOrderTimeView;
    @InjectView(R.id.tv_order_detail_order_finish_time)
    TextView finishOrderTimeView;
    @InjectView(R.id.tv_order_detail_my_comment)
    TextView commentTextView;
    @InjectView(R.id.tv_order_my_comment_content)
    TextView commentComentView;
    @InjectView(R.id.tv_order_detail_service_attitude)
    TextView serviceAttitudeView;
    @InjectView(R.id.tv_order_detail_service_quality)
    TextView serviceQualityView;
    @InjectView(R.id.tv_order_detail_service_speed)
    TextView serviceSpeedView;
    @InjectView(R.id.ll_order_detail_service_before)
    LinearLayout serviceBeforePhotoLayout;
    @InjectView(R.id.ll_order_detail_service_after)
    LinearLayout serviceAfterPhotoLayout;
    @InjectView(R.id.ll_order_detail_comment_photo)
    LinearLayout commentPhotoLayout;

    @InjectView(R.id.iv_upload_front_image)
    ImageView serviceBeforeFrontImageView;
    @InjectView(R.id.iv_upload_back_image)
    ImageView serviceBeforeBackImageView;
    @InjectView(R.id.iv_upload_left_image)
    ImageView serviceBeforeLeftImageView;
    @InjectView(R.id.iv_upload_right_image)
    ImageView serviceBeforeRightImageView;

    /**
     * These have no annotation because their ids repeat inside serviceAfterPhotoLayout, so
     * initViews looks them up within that layout; they stay null until initViews runs.
     */
    ImageView serviceAfterFrontImageView;
    ImageView serviceAfterBackImageView;
    ImageView serviceAfterLeftImageView;
    ImageView serviceAfterRightImageView;

    /**
     * Shared by the complaint and comment branches of showOrderDetail, which fill the same four
     * slots with either set of photos.
     */
    ImageView commentFrontImageView;
    ImageView commentBackImageView;
    ImageView commentLeftImageView;
    ImageView commentRightImageView;
    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_order_deatil;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_all_deatil;
    }

    @Override
    public void showOrderDetail(String orderNo, String orderStatus, String servicePrice, String address, String serviceTime) {
        super.showOrderDetail(orderNo, orderStatus, servicePrice, address, serviceTime);
        bindServiceBeforeImages();
        createOrderTimeView.setText(presenter.getCreateTime());
        startOrderTimeView.setText(presenter.getStartTime());
        finishOrderTimeView.setText(presenter.getFinishTime());

        if (presenter.isComplained()) {
            commentTextView.setText(R.string.str_my_complaint);
            commentComentView.setText(presenter.getComplaintContent());
            commentTextView.setVisibility(View.VISIBLE);
            commentComentView.setVisibility(View.VISIBLE);
            // Without complaint photos, commentPhotoLayout is left untouched and the complaint
            // text gets a bordered background instead.
            if (presenter.hasComplaintPhotos()) {
                commentPhotoLayout.setVisibility(View.VISIBLE);
                loadImage(commentFrontImageView,presenter.getComplaintFrontPhoto());
                loadImage(commentBackImageView,presenter.getComplaintBackPhoto());
                loadImage(commentLeftImageView,presenter.getComplaintLeftPhoto());
                loadImage(commentRightImageView,presenter.getComplaintRightPhoto());
            }else
                commentComentView.setBackgroundResource(R.drawable.ic_shape_layer_white_bg_gray_border);
        } else if (presenter.isCommented()) {
            // Every ':' is removed from the label, e.g. a label "Comment:" becomes "Comment".
            commentTextView.setText(getString(R.string.str_my_comment).replace(":",""));
            commentComentView.setText(presenter.getCommentContent());
            commentTextView.setVisibility(View.VISIBLE);
            commentComentView.setVisibility(View.VISIBLE);
            // Unlike the complaint branch, no bordered background is applied to the text when
            // there are no comment photos.
            if (presenter.hasCommentPhotos()) {
                commentPhotoLayout.setVisibility(View.VISIBLE);
                loadImage(commentFrontImageView,presenter.getCommentFrontPhoto());
                loadImage(commentBackImageView,presenter.getCommentBackPhoto());
                loadImage(commentLeftImageView,presenter.getCommentLeftPhoto());
                loadImage(commentRightImageView,presenter.getCommentRightPhoto());
            }
            // Each score goes through buildColoredText with the same red color and an empty third
            // argument, giving one line per score.
            serviceAttitudeView.setText(buildColoredText(R.string.str_order_service_attitude_text, R.color.color_red, "", presenter.getAttitudeScore()));
            serviceQualityView.setText(buildColoredText(R.string.str_order_service_quality_text, R.color.color_red, "", presenter.getQualityScore()));
            serviceSpeedView.setText(buildColoredText(R.string.str_order_service_speed_text, R.color.color_red, "", presenter.getSpeedScore()));

            // The score layout has no field, so it is found by id here; it is given a
            // rounded-bottom bordered background and made visible below the photo block.
            commentPhotoLayout.setBackgroundResource(R.drawable.ic_shape_layer_white_bg_gray_border_ltr);
            View socreLayout = ButterKnife.findById(this, R.id.ll_order_detail_sercice_socre_info);
            socreLayout.setBackgroundResource(R.drawable.ic_shape_layer_white_bg_gray_border_bottom_circle_corners);
            socreLayout.setVisibility(View.VISIBLE);

        } else {
            // Neither commented nor complained yet: offer both actions
            ButterKnife.findById(this, R.id.ll_positive_and_negative_button).setVisibility(View.VISIBLE);
            ((Button) ButterKnife.findById(this, R.id.btn_positive)).setText(R.string.str_comment);

            ((Button) ButterKnife.findById(this, R.id.btn_negative)).setText(R.string.str_complaint);
        }
    }

    /**
     * Loads the four before-service and four after-service photos; loadImage hides any slot whose
     * URL is empty.
     */
    private void bindServiceBeforeImages() {
        loadImage(serviceBeforeBackImageView , presenter.getBeforeBackImg());
        loadImage(serviceBeforeFrontImageView , presenter.getBeforeFrontImg());
        loadImage(serviceBeforeLeftImageView , presenter.getBeforeLeftImg());
        loadImage(serviceBeforeRightImageView , presenter.getBeforeRightImg());
        loadImage(serviceAfterBackImageView , presenter.getAfterBackImg());
        loadImage(serviceAfterFrontImageView , presenter.getAfterFrontImg());
        loadImage(serviceAfterLeftImageView , presenter.getAfterLeftImg());
        loadImage(serviceAfterRightImageView , presenter.getAfterRightImg());
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        TextView serviceBeforeTextView = ButterKnife.findById(serviceBeforePhotoLayout, R.id.tv_upload_alert_text);
        TextView serviceAfterTextView = ButterKnife.findById(serviceAfterPhotoLayout, R.id.tv_upload_alert_text);
        TextView commentPhotoTextView = ButterKnife.findById(commentPhotoLayout, R.id.tv_upload_alert_text);
        serviceBeforeTextView.setText(R.string.str_server_before_photo_text);
        serviceAfterTextView.setText(R.string.str_server_after_photo_text);
        commentPhotoTextView.setText(R.string.str_my_upload_photo_text);
        serviceBeforePhotoLayout.setBackgroundResource(R.drawable.ic_shape_layer_white_bg_gray_border_ltr);
        serviceAfterPhotoLayout.setBackgroundResource(R.drawable.ic_shape_layer_white_bg_gray_border_lbr_circle_corners);
        commentPhotoLayout.setBackgroundResource(R.drawable.ic_shape_layer_white_bg_gray_border_lbr_circle_corners);


        serviceAfterFrontImageView = ButterKnife.findById(serviceAfterPhotoLayout, R.id.iv_upload_front_image);
        serviceAfterBackImageView = ButterKnife.findById(serviceAfterPhotoLayout, R.id.iv_upload_back_image);
        serviceAfterLeftImageView = ButterKnife.findById(serviceAfterPhotoLayout, R.id.iv_upload_left_image);
        serviceAfterRightImageView = ButterKnife.findById(serviceAfterPhotoLayout, R.id.iv_upload_right_image);

        commentFrontImageView = ButterKnife.findById(commentPhotoLayout, R.id.iv_upload_front_image);
        commentBackImageView = ButterKnife.findById(commentPhotoLayout, R.id.iv_upload_back_image);
        commentLeftImageView = ButterKnife.findById(commentPhotoLayout, R.id.iv_upload_left_image);
        commentRightImageView = ButterKnife.findById(commentPhotoLayout, R.id.iv_upload_right_image);
    }

    // Hides the view when there is no URL; otherwise the tag keeps the full-size URL for the preview screen
    private void loadImage(ImageView targetImageView,String url){
        if (!TextUtils.isEmpty(url)) {

            Picasso.with(this).load(url).into(targetImageView);
            // The tag is the URL with "small_thumb" replaced by "source" when that text occurs
            // after index 0, e.g. "img/small_thumb/a.jpg" has index 4 and becomes
            // "img/source/a.jpg"; otherwise the tag is the URL itself.
            targetImageView.setTag(!TextUtils.isEmpty(url)&&url.indexOf("small_thumb")>0?url.replace("small_thumb", "source"):url);
            // The listener is set only after a String tag has been stored, so onClick can cast the
            // tag of any view wired here.
            targetImageView.setOnClickListener(this);
        }else
            targetImageView.setVisibility(View.GONE);
    }

    /**
     * Opens CommentActivity for a visit order, passing the order id and little-bee id read
     * directly from the presenter.
     */
    @OnClick(R.id.btn_positive)
    void clickCommentButton(){
        startActivity(new Intent(this,CommentActivity.class)
                .putExtra("order_type", OrderType.VISIT_ORDER)
                .putExtra("orderId",presenter.getOrderId())
                .putExtra("littleBeeId",presenter.getLittleBeeId()));
    }
    /**
     * Opens ComplaintActivity with the same extras as the comment screen, but reads the id and
     * little-bee id from the presenter's order object.
     */
    @OnClick(R.id.btn_negative)
    void clickComplaintButton(){
        startActivity(new Intent(this, ComplaintActivity.class)
                .putExtra("order_type", OrderType.VISIT_ORDER)
                .putExtra("orderId", presenter.getOrder().getId())
                .putExtra("littleBeeId",presenter.getOrder().getLittleBeeId()));
    }

    /**
     * Passes the tag set in loadImage, which is the full-size URL when the thumbnail URL contained
     * "small_thumb".
     */
    @Override
    public void onClick(View v) {
        startActivity(new Intent(this, PhotoPreviewActivity.class).putExtra("image_path",(String)v.getTag()));
    }
}

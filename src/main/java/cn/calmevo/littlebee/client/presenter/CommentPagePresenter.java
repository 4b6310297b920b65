/*
 * Collects a rating and text for one order and sends it to the comment endpoint, first uploading
 * any attached photos through the UploadPhotoPresenter base class. readIntentExtras should run
 * before submitComment, because the order id, staff id, order type and store name it stores feed
 * both the request parameters and the header text. When photos are pending, submitComment only
 * starts the uploads, and the base class later calls onUploadsFinished, which sends the request. A
 * non-null server result marks the shared data for refresh.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.OrderType;
import cn.calmevo.littlebee.client.model.Result;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.view.ICommentPageView;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

public class CommentPagePresenter extends UploadPhotoPresenter {

    /**
     * Kept with the narrower view type so the rating getters and submit callbacks can be called
     * without casting the view passed to super.
     */
    ICommentPageView commentView;

    private String orderId;
    private String littleBeeId;

    private int orderType;
    private String storeName;

    /**
     * Set on every submitComment call; buildParams reads this field, not the doSubmit argument,
     * for the comment parameter.
     */
    private String comment;

    public CommentPagePresenter(Context context, ICommentPageView commentView) {
        super(context, commentView);
        this.commentView = commentView;
    }

    public void readIntentExtras(Intent intent) {
        if (intent != null) {
            orderId = intent.getStringExtra("orderId");
            littleBeeId = intent.getStringExtra("littleBeeId");
            // A missing order_type extra defaults to OrderType.VISIT_ORDER, so such an intent is
            // handled with the three per-staff scores.
            orderType = intent.getIntExtra("order_type", OrderType.VISIT_ORDER);
            storeName = intent.getStringExtra("store_name");
        }
    }

    public void submitComment(String comment) {
        this.comment = comment;
        // hasImages comes from the base class; with photos attached the request waits for
        // onUploadsFinished instead of going out now.
        if (hasImages()) {
            uploadPendingImages();
        } else {
            doSubmit(comment);
        }
    }

    /**
     * Both callbacks hide the progress before showing the outcome. Only a non-null result marks
     * shared data as pending refresh.
     */
    private void doSubmit(String comment) {
        commentView.showSubmitting();
        LittleBeeApiServiceHelper
                .getInstance()
                .commentOrder(context, orderType, buildParams(), new LittleBeeResponseListener<Result>(Result.class) {
                    @Override
                    public void onSuccess(Result result) {
                        commentView.hideSubmitting();
                        if (result != null) {
                            DataCenterManager.getInstance().setPendingRefresh(true);
                            commentView.showSubmitSuccess(result.getResultMssage());
                        } else {
                            commentView.showSubmitError(getErrorMessage(null));
                        }
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        commentView.hideSubmitting();
                        commentView.showSubmitError(getErrorMessage(error));
                        handleTokenError(error);
                    }
                });
    }

    /**
     * Store orders send one score, taken from the attitude rating; other orders send three
     * separate scores plus the staff id. imgUrl is read from getSourceImagePaths when the map is
     * built.
     */
    private Map<String, String> buildParams() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);

        // order type 2 is a store order, rated with a single score
        if (orderType == OrderType.STORE_ORDER) {
            map.put("score", commentView.getAttitudeScore());
        } else {
            map.put("speedScore", commentView.getSpeedScore());
            map.put("qualityScore", commentView.getQualityScore());
            map.put("attitudeScore", commentView.getAttitudeScore());
            map.put("staffId", littleBeeId);
        }

        map.put("comment", comment);
        map.put("imgUrl", getSourceImagePaths());
        return map;
    }

    /**
     * Uses the stored comment, since the text passed to submitComment is gone by the time uploads
     * end.
     */
    @Override
    protected void onUploadsFinished() {
        doSubmit(comment);
    }

    /**
     * Falls back to the generic failure string when there is no error or its message is empty, so
     * getErrorMessage(null) always yields the fallback.
     */
    private String getErrorMessage(VolleyError error) {
        String message = context.getString(R.string.msg_submit_comment_fail);
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            message = error.getMessage();
        }

        return message;
    }

    public String getOrderInfo() {
        // Store orders insert the store name and other orders the staff id, each into its own
        // format string.
        return orderType == OrderType.STORE_ORDER ? getFormattedString(R.string.format_comment_store_order_info, storeName) : getFormattedString(R.string.format_comment_order_info, littleBeeId);
    }

    /**
     * True only when orderType, as set by readIntentExtras, equals OrderType.STORE_ORDER.
     */
    public boolean isStoreOrder() {
        if (orderType == OrderType.STORE_ORDER) {
            return true;
        }

        return false;
    }
}

/*
 * Sends a complaint about one order, with optional photos uploaded first through the
 * UploadPhotoPresenter base class. readIntentExtras fills the order id, staff id, order type and
 * store name used by the request and the header text, so it should run before submitComplaint.
 * submitComplaint keeps the text in a field; if photos are pending it starts the uploads, and
 * onUploadsFinished later routes back through submitComplaint. On a non-null server result the
 * shared data is flagged for refresh.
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
import cn.calmevo.littlebee.client.view.IComplaintPageView;

import com.android.volley.VolleyError;

public class ComplaintPagePresenter extends UploadPhotoPresenter {

    IComplaintPageView complaintView;

    private String orderId;
    private String littleBeeId;

    private int orderType;
    private String storeName;

    private String content;

    public ComplaintPagePresenter(Context context, IComplaintPageView complaintView) {
        super(context, complaintView);
        this.complaintView = complaintView;
    }

    public void readIntentExtras(Intent intent) {
        if (intent != null) {
            orderId = intent.getStringExtra("orderId");
            littleBeeId = intent.getStringExtra("littleBeeId");
            // A missing order_type extra defaults to OrderType.VISIT_ORDER.
            orderType = intent.getIntExtra("order_type", OrderType.VISIT_ORDER);
            storeName = intent.getStringExtra("store_name");
        }
    }

    public void submitComplaint(String content) {
        this.content = content;
        if (hasImages()) {
            uploadPendingImages();
        } else {
            doSubmit(content);
        }
    }

    /**
     * Shows the submitting progress before sending. Image paths are read at call time, so any uploads must
     * already be complete.
     */
    public void doSubmit(String content) {
        complaintView.showSubmitting();
        // The complaint endpoint takes each value as its own argument rather than a parameter map;
        // the staff id is passed for every order type, store orders included.
        LittleBeeApiServiceHelper
                .getInstance()
                .complainOrder(context, orderType, orderId, content, getSourceImagePaths(), littleBeeId, new LittleBeeResponseListener<Result>(Result.class) {
                    @Override
                    public void onSuccess(Result result) {
                        complaintView.hideSubmitting();
                        if (result != null) {
                            DataCenterManager.getInstance().setPendingRefresh(true);
                            complaintView.showSubmitSuccess(result.getResultMssage());
                        } else {
                            complaintView.showSubmitError(getErrorMessage(null));
                        }
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        complaintView.hideSubmitting();
                        complaintView.showSubmitError(getErrorMessage(error));
                        // Runs after the error is shown, passing the Volley error on to the base
                        // class's token handling.
                        handleTokenError(error);
                    }
                });
    }

    private String getErrorMessage(VolleyError error) {
        // Returns the complaint failure string unless the error carries a non-empty message, which
        // then replaces it.
        String message = getString(R.string.msg_submit_complaint_fail);
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            message = error.getMessage();
        }

        return message;
    }

    /**
     * Goes back through submitComplaint, so a submit happens only if hasImages() is false at this
     * point. If it is still true, another upload round starts.
     */
    @Override
    protected void onUploadsFinished() {
        submitComplaint(content);
    }

    public String getOrderInfo() {
        // Store orders format the store name, other orders the staff id.
        return orderType == OrderType.STORE_ORDER ? getFormattedString(R.string.format_complation_store_order_info, storeName) : getFormattedString(R.string.format_complation_order_info, littleBeeId);
    }
}

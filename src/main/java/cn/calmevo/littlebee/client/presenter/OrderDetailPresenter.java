/*
 * Loads one order's details from the server and serves them to the order-detail screen.
 * loadOrderDetail shows loading and requests the order. On success it stores the order in the
 * order field and pushes the main fields and the car text to the view. On failure it shows an
 * error and passes the error to the token handling inherited from HandleTokenInvalidPresenter. All
 * later getters read the stored order, so they reflect the last successful load. Some getters fall
 * back to a default when no order is loaded; others call the order directly and need a successful
 * load first.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.StringRes;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.model.Order;
import cn.calmevo.littlebee.client.model.OrderDetailResult;
import cn.calmevo.littlebee.client.model.OrderStatus;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.view.IOrderDetailView;

import com.android.volley.VolleyError;
import com.obvaren.appcore.utils.DateTimeUtils;

import java.util.Date;

/**
 * 订单详情Presenter
 */
public class OrderDetailPresenter extends HandleTokenInvalidPresenter {

    IOrderDetailView orderDetailView;

    /**
     * Null until the first successful non-null reply, and replaced by each later one.
     */
    Order order;

    public OrderDetailPresenter(Context context, IOrderDetailView
            view) {
        super(context, view);

        this.orderDetailView = view;
    }

    /**
     * Loading is shown first; both callbacks hide it with hideLoading before reporting anything.
     */
    public void loadOrderDetail(String orderId) {

        orderDetailView.showLoading();

        LittleBeeApiServiceHelper.getInstance().getOrderDetail(context,
                orderId, new LittleBeeResponseListener<OrderDetailResult>(OrderDetailResult.class) {
                    @Override
                    public void onSuccess(OrderDetailResult response) {

                        orderDetailView.hideLoading();

                        // A null reply counts as a failure: passing null as the error makes the
                        // view show the default load-failure message.
                        if(response != null){
                            order = response.getOrderDetail();

                            orderDetailView.showOrderDetail(order.getId(), order.getStatusName(),
                                    order.getOrderPrice(), order.getAddress(), order.getOrderRemark());


                            String carInfo;

                            // An order without a car shows placeholder text instead of its brand,
                            // model and colour.
                            if(order.getCar() != null){
                                carInfo = order.getCar()
                                        .getCarBrandModelAndColor();
                            } else{
                                carInfo = getString(R.string.str_no_car_info);
                            }

                            orderDetailView.showCarInfo(carInfo);
                        } else{
                            orderDetailView.showLoadError(getLoadErrorMessage(null));
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        orderDetailView.hideLoading();
                        orderDetailView.showLoadError(getLoadErrorMessage(error));

                        // Called after the error is shown, so the user sees the message whatever
                        // the token handling then does.
                        handleTokenError(error);
                    }
                });
    }

    /**
     * Returns the error's own message when it is non-empty, otherwise the order-detail failure
     * resource; a null error and an error with an empty message both get the default.
     */
    final String getLoadErrorMessage(final VolleyError error) {
        final String defultErrorMessage = getString(R.string.msg_load_order_detail_fail);
        return error != null && !TextUtils.isEmpty
                (error.getMessage()) ? error.getMessage() : defultErrorMessage;
    }

    public void loadOrderDetailFromIntent(Intent intent) {
        if (intent != null) {
            // The id comes from the "orderId" extra; a null intent loads nothing, while a missing
            // extra passes a null id on to the request.
            String orderId = intent.getStringExtra("orderId");
            loadOrderDetail(orderId);
        }
    }


    public int getOrderStatus() {
        // Returns 0 when no order has been loaded yet.
        return order != null ? order.getStatus() : 0;
    }

    public Order getOrder() {
        return order;
    }

    public boolean hasCancelCase() {
        // True when the order carries a cancel request or its status already equals the cancelled
        // code.
        return order.isCancelOrder()
                || isOrderCancelled();
    }

    public boolean isOrderCancelled() {
        return order.getStatus() == OrderStatus.CODE_STATUS_CANCEL;
    }

    public boolean isCancelable() {
        return order.isCancelOrder();
    }

    public String getCancelReason() {
        return order.getCacelCaseContent();
    }

    public String getPendingCancelReason() {
        return order.getBackOrderCaseContent();
    }

    public boolean isComplained() {
        return order != null ? order.isComplainted() : false;
    }

    public boolean isFinished() {
        return order != null ? order.isFinished() : false;
    }

    public boolean isCommented() {
        return order != null ? order.isCommented() : false;
    }

    public String getComplaintContent() {

        String reason = order.getComplainReason();
        // A null or empty reason shows the "nothing" resource text instead.
        return TextUtils.isEmpty(reason) ? getString(R.string
                .str_nothing) : reason;
    }

    public String getCommentContent() {
        String comment = order.getComment();

        return TextUtils.isEmpty(comment) ? getString(R.string
                .str_nothing) : comment;
    }

    public String getComplaintFrontPhoto() {
        return order.getComplainImgUrl1();
    }

    public String getComplaintBackPhoto() {
        return order.getComplainImgUrl2();
    }

    public String getComplaintLeftPhoto() {
        return order.getComplainImgUrl3();
    }

    public String getComplaintRightPhoto() {
        return order.getComplainImgUrl4();
    }

    public String getCommentFrontPhoto() {
        return order.getCommentImg1();
    }

    public String getCommentBackPhoto() {
        return order.getCommentImg2();
    }

    public String getCommentLeftPhoto() {
        return order.getCommentImg3();
    }

    public String getCommentRightPhoto() {
        return order.getCommentImg4();
    }

    public String getBeforeBackImg() {
        // These before and after image getters return the order's URLs unchanged.
        return order.getBeforeBackImg();
    }

    public String getBeforeFrontImg() {
        return order.getBeforeFrontImg();
    }

    public String getBeforeLeftImg() {
        return order.getBeforeLeftImg();
    }

    public String getBeforeRightImg() {
        return order.getBeforeRightImg();
    }

    public String getAfterBackImg() {
        return order.getAfterBackImg();
    }

    public String getAfterFrontImg() {
        return order.getAfterFrontImg();
    }

    public String getAfterLeftImg() {
        return order.getAfterLeftImg();
    }

    public String getAfterRightImg() {
        return order.getAfterRightImg();
    }

    public String getAttitudeScore() {
        // Each score is inserted into the shared format_score resource.
        return getFormattedString(R.string.format_score, order
                .getAttitudeScore());
    }

    public String getQualityScore() {
        return getFormattedString(R.string.format_score, order
                .getQualityScore());
    }

    public String getSpeedScore() {
        return getFormattedString(R.string.format_score, order
                .getSpeedScore());
    }


    public SpannableStringBuilder getCreateTime() {
        // Each time label passes its label resource and the matching order date to buildDateText.
        return buildDateText(R.string.str_create_order_date, order.getCreateTimeWithDate());
    }

    public SpannableStringBuilder getStartTime() {
        return buildDateText(R.string.str_begin_wash_date, order.getWashBeginWithDate());
    }

    public SpannableStringBuilder getFinishTime() {
        return buildDateText(R.string.str_finish_order_date, order.getWashEndWithDate());
    }

    /**
     * Builds the label followed by the slash-style date inserted into format_string. The coloured
     * span starts right after the label and is as long as the text from formatTime, not the whole
     * appended date.
     */
    private SpannableStringBuilder buildDateText(@StringRes int labelResId, Date date) {
        String label = getString(labelResId);

        String formatDate = DateTimeUtils.formatTime(date);
        String dateString = getFormattedString(R.string.format_string, DateTimeUtils.formatTimeSlashDate(date));

        SpannableStringBuilder spannableString = new SpannableStringBuilder(label + dateString);

        // For example, a 9-character label and a 5-character formatTime result colour characters 9
        // to 14.
        int start = label.length();
        int end = start + formatDate.length();

        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color
                .color_gossamer_text)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public boolean isOrderBacked() {
        // The order counts as backed only when its back-order status equals CODE_STATUS_BACKED;
        // with no order loaded this returns false.
        return order != null ? order.getBackOrderStatus() == OrderStatus.CODE_STATUS_BACKED : false;
    }

    public boolean hasCommentPhotos() {
        return order != null ? order.isExistCommentPhoto() : false;
    }

    public boolean hasComplaintPhotos() {
        return order != null ? order.isExistComplaintImage() : false;
    }

    public String getOrderId() {
        // Returns an empty string, not null, when no order is loaded; getLittleBeeId below does
        // the same.
        return order != null ? order.getId() : "";
    }

    public String getLittleBeeId() {
        return order != null ? order.getLittleBeeId() : "";
    }

}

/*
 * Loads one store order's details and exposes them to the detail view through getters. A
 * successful load keeps the reply, tells the view to draw the store and order info, and then sets
 * the cancel and comment buttons from the order. Failures show a message and go to token-error
 * handling. refreshIfNeeded reloads the same order when the shared pending-refresh flag is set.
 * Most getters read the stored reply directly, so they need an earlier successful load.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.StoreOrder;
import cn.calmevo.littlebee.client.model.StoreOrderDetailResult;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.view.IStoreOrderDetailView;

import com.android.volley.VolleyError;

public class StoreOrderDetailPresenter extends HandleTokenInvalidPresenter {
    IStoreOrderDetailView detailView;
    /**
     * This is the last non-null detail reply. It stays null until the first load succeeds and is
     * not cleared when a later load fails.
     */
    StoreOrderDetailResult result;

    public StoreOrderDetailPresenter(Context context, IStoreOrderDetailView view) {
        super(context, view);
        detailView = view;
    }

    public void loadOrderDetail(String orderId) {
        detailView.showLoading();
        LittleBeeApiServiceHelper.getInstance().getStoreOrderDetail(context, orderId, new LittleBeeResponseListener<StoreOrderDetailResult>(StoreOrderDetailResult.class) {
            @Override
            public void onSuccess(StoreOrderDetailResult orderDetail) {
                detailView.hideLoading();
                if (orderDetail != null) {
                    // The reply is stored before the view is told to draw, so any getter called
                    // while drawing already returns the new data.
                    result = orderDetail;
                    detailView.showStoreInfo();
                    detailView.showOrderInfo();
                    // Button states are recomputed from the new order after the store and order
                    // info are shown.
                    updateCancelState(orderDetail.getOrder());
                    updateCommentState(orderDetail.getOrder());
                } else {
                    // A null reply gets the generic load-failure text, because
                    // getErrorMessage(null) keeps the fallback.
                    detailView.showLoadError(getErrorMessage(null));
                }
            }

            @Override
            public void onError(VolleyError error) {
                detailView.hideLoading();
                detailView.showLoadError(getErrorMessage(error));
                // Token handling comes after the loading and error views are updated.
                handleTokenError(error);
            }
        });
    }



    public void refreshIfNeeded() {
        // This needs an earlier successful load to supply the order id. The flag is cleared as
        // soon as the reload request is sent, before its reply arrives, and it is left set when
        // there is no stored reply.
        if ((result != null) && DataCenterManager.getInstance().isPendingRefresh()) {
            loadOrderDetail(result.getOrderId());
            DataCenterManager.getInstance().setPendingRefresh(false);
        }
    }

    private String getErrorMessage(VolleyError error) {
        // The error's own message is used when it is non-empty; a null error or an empty message
        // keeps the localized load-failure text.
        String msg = context.getString(R.string.msg_load_order_detail_fail);

        if ((error != null) && !TextUtils.isEmpty(error.getMessage())) {
            msg = error.getMessage();
        }

        return msg;
    }

    private void updateCommentState(StoreOrder order) {
        // The buttons show only for a finished order that still lacks a comment or a complaint.
        // Example: commented but not complained gives true, while both done gives false, as does
        // any unfinished order.
        boolean showComment = (order != null) && (!order.isCommented()||!order.isComplainted()) && order.isFinished();
        detailView.showCommentButtons(showComment);
    }

    private void updateCancelState(StoreOrder order) {
        // A null order hides the cancel button; otherwise the order's own flag decides.
        boolean showCancel = (order != null) && order.isCancelOrder();
        detailView.showCancelButton(showCancel);
    }

    public String getStoreName() {
        // This getter copes with no stored reply by returning an empty string.
        return result != null ? result.getStoreName() : "";
    }

    public String getStoreMainServiceName() {
        // From here on, each getter reads the stored reply without a null check, so it needs a
        // successful load first.
        return result.getStoreMainServiceName();
    }

    public String getStoreDistance() {
        return result.getStoreDistanceStr();
    }

    public String getStoreIntroduction() {
        return result.getStoreIntroduction();
    }

    public String getStoreIconUrl() {
        return result.getStoreIconImgURL();
    }

    public String getOrderServiceName() {
        return result.getOrderServiceName();
    }

    public String getOrderStatusName() {
        return result.getOrderStatusName();
    }

    public String getOrderId() {
        return result.getOrderId();
    }

    public String getOrderPayTime() {
        return result.getOrderPayTime();
    }

    public String getCarNumber() {
        return result.getCarNumber();
    }

    public String getCarType() {
        return result.getCarType();
    }

    public String getOrderPrice() {
        return result.getOrdertPrice();
    }

    public String getStoreTelephone() {
        return result.getStoreTelephone();
    }
}

/*
 * Shared base for payment presenters that adjusts the locally held wallet value in
 * DataCenterManager after a payment. The methods that take a price string parse it with
 * Double.valueOf and skip a null or empty price. The methods that take a double pass the amount
 * straight through, with isAdd choosing between adding and subtracting.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.view.IHandleTokenInvalidView;
import cn.calmevo.littlebee.client.view.IPaymentPageView;

public abstract class BasePaymentPresenter extends HandleTokenInvalidPresenter {

    /**
     * Null unless the view passed in also implements IPaymentPageView.
     */
    IPaymentPageView pageView;

    public BasePaymentPresenter(Context context, IHandleTokenInvalidView view) {
        super(context, view);
        if (view instanceof IPaymentPageView)
            this.pageView = (IPaymentPageView) view;
    }

    public void updateWealth(String price, boolean isAdd) {
        if (!TextUtils.isEmpty(price)) {
            // A non-numeric price throws NumberFormatException here; "12.50" becomes 12.5.
            DataCenterManager.getInstance().adjustWealth(Double.valueOf(price), isAdd);
        }
    }

    public void addWealth(String price) {
        if (!TextUtils.isEmpty(price))
            addWealthValue(Double.valueOf(price));
    }

    /**
     * Adds price to the wealth; adjustWealthValue can also take it off.
     */
    public void addWealthValue(double price) {
        DataCenterManager.getInstance().adjustWealth(price, true);
    }

    public void adjustWealthValue(double price, boolean isAdd) {
        DataCenterManager.getInstance().adjustWealth(price, isAdd);
    }

    protected String getPaymentSuccessMsg() {
        return getString(R.string.msg_payment_success);
    }
}

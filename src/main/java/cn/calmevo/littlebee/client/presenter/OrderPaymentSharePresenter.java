/*
 * Provides the share content for the page shown after a successful payment. showShareDialog
 * registers this presenter as the info provider before the parent shows the dialog, so the dialog
 * reads its image, title, content and target link from here. The title and the content are both
 * the recommendation message resource.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.ui.widget.sharedialog.IShareToSocializeInfoProvider;
import cn.calmevo.littlebee.client.view.IShareToSocializeView;

/**
 * 订单支付成功页面的分享Presenter
 */
public class OrderPaymentSharePresenter extends ShareToSocializePresenter implements IShareToSocializeInfoProvider {


    public OrderPaymentSharePresenter(Context context, IShareToSocializeView
            shareView) {
        super(context, shareView);
    }

    @Override
    public void showShareDialog() {
        // Must come before the parent call so the dialog is built with this provider's content.
        setInfoProvider(this);

        super.showShareDialog();
    }

    @Override
    public int getImageResId() {
        return R.drawable.ic_share_to_socialize_ad_image;
    }

    @Override
    public String getTitle() {
        return getContent();
    }

    @Override
    public String getContent() {
        return context.getString(R.string.str_recommend_message);
    }

    @Override
    public String getTargetUrl() {
        return "http://share.example/static/intro.html";
    }
}

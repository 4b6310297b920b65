/*
 * Supplies fixed share content for the share dialog. Just before the dialog opens it registers
 * itself as the info provider of the inherited helper, so the image, title, content and link that
 * the helper reads come from this object. The title and the content are the same localized string.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.ui.widget.sharedialog.IShareToSocializeInfoProvider;
import cn.calmevo.littlebee.client.view.IShareToSocializeView;

public class RecommendedPrizePersenter extends ShareToSocializePresenter implements IShareToSocializeInfoProvider {
    public RecommendedPrizePersenter(Context context, IShareToSocializeView view) {
        super(context, view);
    }

    @Override
    public void showShareDialog() {
        // The two-argument super constructor passes a null provider, so the provider is set here
        // on each call before the helper's share runs.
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

    public boolean isLoggedIn() {
        return DataCenterManager.getInstance().isLogin();
    }
}

/*
 * Supplies fixed share content for the result page: it registers itself as the info provider of
 * the base share presenter each time the dialog opens, then lets the base class show it. Title and
 * body are the same recommendation string, paired with a bundled image and a fixed target address.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.ui.widget.sharedialog.IShareToSocializeInfoProvider;
import cn.calmevo.littlebee.client.view.IShareToSocializeView;

public class CommentResultSharePresenter extends ShareToSocializePresenter implements IShareToSocializeInfoProvider{

    public CommentResultSharePresenter(Context context, IShareToSocializeView view) {
        super(context, view);
    }

    @Override
    public void showShareDialog() {
        // Set right before showing, so the dialog reads this class's image, text and target.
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

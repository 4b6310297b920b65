/*
 * Forwards share actions to a ShareToSocializeHelper built from the context, the view and an
 * optional info provider. Opening the dialog, choosing the media and changing the provider all go
 * to the helper currently held, which setHelper can replace.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.calmevo.littlebee.client.ui.widget.sharedialog.IShareToSocializeInfoProvider;
import cn.calmevo.littlebee.client.ui.widget.sharedialog.ShareToSocializeHelper;
import cn.calmevo.littlebee.client.view.IShareToSocializeView;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareToSocializePresenter extends BasePresenter {
    protected ShareToSocializeHelper helper;

    public ShareToSocializePresenter(Context context, IShareToSocializeView view) {
        // A null provider is passed here, which leaves it to setInfoProvider to give the helper
        // one.
        this(context,view,null);
    }

    public ShareToSocializePresenter(Context context, IShareToSocializeView view, IShareToSocializeInfoProvider infoProvider) {
        super(context);
        helper = new ShareToSocializeHelper(context,view,infoProvider);
    }

    public void showShareDialog() {
        helper.share();
    }

    public void shareTo(@NonNull SHARE_MEDIA media) {
        helper.setMedia(media);
    }

    /**
     * Returns this so calls can be chained. The provider goes to the current helper only, so a
     * helper swapped in later through setHelper does not receive it.
     */
    public ShareToSocializePresenter setInfoProvider(IShareToSocializeInfoProvider infoProvider) {
        helper.setInfoProvider(infoProvider);
        return this;
    }

    public ShareToSocializePresenter setHelper(ShareToSocializeHelper helper) {
        this.helper = helper;
        return this;
    }
}

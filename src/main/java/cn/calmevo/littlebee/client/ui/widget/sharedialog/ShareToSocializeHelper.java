/*
 * Sends a share to the chosen media using the text, image and link from an info provider, and
 * reports the result to a view through a post listener. Callers set the media with setMedia and
 * set an info provider, then call share.
 */
package cn.calmevo.littlebee.client.ui.widget.sharedialog;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.calmevo.littlebee.client.utils.UMShareUtils;
import cn.calmevo.littlebee.client.view.IShareToSocializeView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class ShareToSocializeHelper {

    IShareToSocializeView view;
    IShareToSocializeInfoProvider infoProvider;

    SHARE_MEDIA media;
    /**
     * The default listener maps the result onto view. Replacing it with setListener means view
     * gets no result calls from this helper.
     */
    SocializeListeners.SnsPostListener listener = new ShareToSocializeHelper$1(this);

    Context context;

    public ShareToSocializeHelper(Context context,
                                  IShareToSocializeView view) {

        // Leaves infoProvider null, so setInfoProvider must be called before share once a media is
        // set.
        this(context, view, null);
    }

    public ShareToSocializeHelper(Context context,
                                  IShareToSocializeView view,
                                  IShareToSocializeInfoProvider infoProvider) {

        this.context = context;
        this.view = view;
        this.infoProvider = infoProvider;
    }

    public void share() {

        // With no media set, share does nothing.
        if (media != null) {

            UMShareUtils.shareByMedia(media,
                    context,
                    infoProvider.getTitle(),
                    infoProvider.getContent(),
                    infoProvider.getImageResId(),
                    infoProvider.getTargetUrl(),
                    listener);
        }
    }

    /**
     * The media stays set for later share calls until it is replaced.
     */
    public void setMedia(@NonNull SHARE_MEDIA media) {

        this.media = media;
    }

    public ShareToSocializeHelper setView(IShareToSocializeView view) {
        this.view = view;
        return this;
    }

    public ShareToSocializeHelper setInfoProvider(IShareToSocializeInfoProvider infoProvider) {
        this.infoProvider = infoProvider;
        return this;
    }

    public ShareToSocializeHelper setListener(SocializeListeners.SnsPostListener listener) {
        this.listener = listener;
        return this;
    }
}

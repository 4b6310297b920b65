// Stand-in for the Umeng social SDK, which no registry serves: a share service that records each share and reports it done.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMSocialService {

    private static final int STATUS_SUCCESS = 200;

    private final SocializeConfig config = new SocializeConfig();
    private final SocializeEntity entity = new SocializeEntity();
    private String shareContent;
    private BaseShareContent shareMedia;

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareMedia(BaseShareContent shareMedia) {
        // Only the content from the latest call is kept, and it is used for whichever platform
        // gets shared to; the Umeng SDK keeps one content object per type, such as QQShareContent
        // or WeiXinShareContent, each for its own platform.
        this.shareMedia = shareMedia;
    }

    /**
     * The context is ignored, and onStart and onComplete (status 200) both run inside this call;
     * the Umeng SDK reports completion only after the platform answers.
     */
    public void directShare(Context context, SHARE_MEDIA media, SocializeListeners.SnsPostListener listener) {
        share(media, listener);
    }

    /** The share board: the stand-in shows none and records the text with no platform. */
    public void openShare(Activity activity, boolean selfDefine) {
        share(null, null);
    }

    public void openShare(Activity activity, SocializeListeners.SnsPostListener listener) {
        share(null, listener);
    }

    /**
     * onStart, then sign-on through the platform's app when its handler is set and the device has the app (the answer
     * comes through the handler's authorizeCallBack); otherwise authorises at once with an empty bundle.
     */
    public void doOauthVerify(Context context, SHARE_MEDIA media, final SocializeListeners.UMAuthListener listener) {
        listener.onStart(media);
        SocializeListeners.UMAuthListener recording = new SocializeListeners.UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(Bundle value, SHARE_MEDIA platform) {
                UMServiceFactory.recordAuthorization(platform);
                listener.onComplete(value, platform);
            }

            @Override
            public void onError(SocializeException e, SHARE_MEDIA platform) {
                listener.onError(e, platform);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                listener.onCancel(platform);
            }
        };
        UMSsoHandler sso = config.getSsoHandler(media);
        if (sso == null || !(context instanceof Activity) || !sso.authorize((Activity) context, recording)) {
            recording.onComplete(new Bundle(), media);
        }
    }

    private void share(SHARE_MEDIA media, SocializeListeners.SnsPostListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        if (media != null && shareMedia != null) {
            UMServiceFactory.recordShare(new UMServiceFactory.Share(media, shareMedia.getTitle(),
                    shareMedia.getShareContent(), shareMedia.getTargetUrl(),
                    shareMedia.getShareImage() == null ? 0 : shareMedia.getShareImage().getResourceId()));
        } else {
            UMServiceFactory.recordShare(new UMServiceFactory.Share(media, null, shareContent, null, 0));
        }
        if (listener != null) {
            listener.onComplete(media, STATUS_SUCCESS, entity);
        }
    }
}

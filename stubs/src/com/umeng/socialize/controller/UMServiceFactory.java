// Stand-in for the Umeng social SDK, which no registry serves: hands out share services and records every share they make.
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class UMServiceFactory {

    /** One share as the stand-in recorded it; nothing is sent anywhere. */
    public static class Share {
        /** The platform, or null for a share board opened with openShare. */
        public final SHARE_MEDIA media;
        public final String title;
        public final String content;
        public final String targetUrl;
        /** Drawable id of the share picture, 0 if none. */
        public final int imageResId;

        Share(SHARE_MEDIA media, String title, String content, String targetUrl, int imageResId) {
            this.media = media;
            this.title = title;
            this.content = content;
            this.targetUrl = targetUrl;
            this.imageResId = imageResId;
        }
    }

    private static final List<Share> shares = new ArrayList<Share>();
    private static final Set<SHARE_MEDIA> authorized = EnumSet.noneOf(SHARE_MEDIA.class);

    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService();
    }

    static synchronized void recordShare(Share share) {
        shares.add(share);
    }

    static synchronized void recordAuthorization(SHARE_MEDIA media) {
        authorized.add(media);
    }

    /** Whether doOauthVerify has completed for the platform. */
    public static synchronized boolean isAuthorized(SHARE_MEDIA media) {
        return authorized.contains(media);
    }

    /** Test read-back: every share made so far, oldest first. */
    public static synchronized List<Share> getShares() {
        return new ArrayList<Share>(shares);
    }

    /** Test hook: forget the recorded shares and authorisations. */
    public static synchronized void reset() {
        shares.clear();
        authorized.clear();
    }
}

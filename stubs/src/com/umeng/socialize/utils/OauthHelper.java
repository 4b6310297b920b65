// Stand-in for the Umeng social SDK, which no registry serves: tells whether a platform has been authorised.
package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;

public class OauthHelper {

    public static boolean isAuthenticated(Context context, SHARE_MEDIA media) {
        return UMServiceFactory.isAuthorized(media);
    }
}

// Stand-in for the Umeng social SDK, which no registry serves: single sign-on handler for QQ zone.
package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class QZoneSsoHandler extends UMSsoHandler {

    /**
     * appId and appKey are ignored here, unlike the real handler.
     */
    public QZoneSsoHandler(Activity activity, String appId, String appKey) {
        super(0x5303, SHARE_MEDIA.QZONE);
    }
}

// Stand-in for the Umeng social SDK, which no registry serves: the WeChat handler (chat, or moments when set to circle).
package com.umeng.socialize.weixin.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {

    private boolean toCircle;

    /**
     * Ignores appId and appSecret, which Umeng's handler keeps for WeChat.
     */
    public UMWXHandler(Activity activity, String appId, String appSecret) {
        super(0x5304, SHARE_MEDIA.WEIXIN);
    }

    public void setToCircle(boolean toCircle) {
        this.toCircle = toCircle;
    }
}

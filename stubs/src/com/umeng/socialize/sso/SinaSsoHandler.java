// Stand-in for the Umeng social SDK, which no registry serves: single sign-on handler for Sina weibo.
package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SinaSsoHandler extends UMSsoHandler {

    public SinaSsoHandler() {
        super(0x5301, SHARE_MEDIA.SINA);
    }

    /** The weibo app's sign-on screen. */
    @Override
    protected Intent getSsoIntent() {
        return new Intent().setClassName("com.sina.weibo", "com.sina.weibo.SSOActivity");
    }
}

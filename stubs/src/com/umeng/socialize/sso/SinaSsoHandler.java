// Stand-in for the Umeng social SDK, which no registry serves: single sign-on handler for Sina weibo.
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {

    public SinaSsoHandler() {
        super(0x5301);
    }
}

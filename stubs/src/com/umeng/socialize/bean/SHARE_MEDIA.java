// Stand-in for the Umeng social SDK, which no registry serves: the platforms the app shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, SINA, SMS, WEIXIN, WEIXIN_CIRCLE
}

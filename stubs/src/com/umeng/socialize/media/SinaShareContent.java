// Stand-in for the Umeng social SDK, which no registry serves: share content for Sina weibo.
package com.umeng.socialize.media;

public class SinaShareContent extends BaseShareContent {
}

// Stand-in for the Umeng social SDK, which no registry serves: share content for QQ zone.
package com.umeng.socialize.media;

public class QZoneShareContent extends BaseShareContent {
}

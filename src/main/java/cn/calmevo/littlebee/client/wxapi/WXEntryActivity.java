/*
 * Subclasses the social library's callback activity here, adding no behavior.
 */
package cn.calmevo.littlebee.client.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}

/*
 * Shares text, or a title, text, drawable image and target URL, through one static Umeng social
 * service to WeChat, WeChat Moments, SMS, Sina Weibo, QQ and QZone. shareByMedia dispatches by
 * platform. The WeChat and QQ paths register an SSO handler, set share content and call
 * directShare. Sina first checks for an existing authorization and may run OAuth before sharing,
 * while SMS bypasses the SDK and sends a system intent. Every path writes content or config on the
 * same shared service, and the hosting activity must forward onActivityResult so a registered SSO
 * handler can finish authorization.
 */
package cn.calmevo.littlebee.client.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.utils.OauthHelper;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public final class UMShareUtils {

    /**
     * Single service used by every method here; content and config set by one call are written
     * onto this same object that later calls use.
     */
    static UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.share");

    public static void shareText(Activity ctx, String text) {
        UMShareUtils.share(ctx, text, null);
    }

    public static void share(Activity ctx, String text, SocializeListeners.SnsPostListener listener) {
        shareService.setShareContent(text);
        // Without a listener, the openShare overload taking a boolean is called with false;
        // otherwise the listener is handed to openShare.
        if (listener == null)
            shareService.openShare(ctx, false);
        else
            shareService.openShare(ctx, listener);
    }

    public static void shareToPlatforms(Activity ctx, String text, SHARE_MEDIA[] removedPlatforms, SHARE_MEDIA[] platformsOrder) {
        UMShareUtils.shareToPlatformsWithListener(ctx, text, removedPlatforms, platformsOrder, null);
    }

    public static void shareToPlatformsWithListener(Activity ctx, String text, SHARE_MEDIA[] removedPlatforms, SHARE_MEDIA[] platformsOrder, SocializeListeners.SnsPostListener listener) {
        // Platform removal and ordering are applied to the shared service's config before the
        // share panel opens.
        shareService.getConfig().removePlatform(removedPlatforms);
        shareService.getConfig().setPlatformOrder(platformsOrder);
        share(ctx, text, listener);
    }

    public static void shareByMedia(SHARE_MEDIA media, Context ctx, String title, String shareText,
                                    @DrawableRes int picResId, String targetUrl, SocializeListeners.SnsPostListener listener) {
        // Platforms other than these six fall through and do nothing. SMS, QQ and QZone cast ctx
        // to Activity here; WeChat casts inside registerWeixinHandler, and Sina casts in authorize
        // when it is not yet authenticated, so callers should pass an Activity.
        if (media == SHARE_MEDIA.WEIXIN)
            shareToWeixin(ctx, title, shareText, picResId, targetUrl, listener);
        else if (media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            shareToWeixinCircle(ctx, title, shareText, picResId, targetUrl, listener);
        } else if (media == SHARE_MEDIA.SMS) {
            shareViaSms((Activity) ctx, title, shareText, picResId, targetUrl, listener);
        } else if (media == SHARE_MEDIA.SINA) {
            shareToSina(ctx, title, shareText, picResId, targetUrl, listener);
        } else if (media == SHARE_MEDIA.QQ) {
            shareToQq((Activity) ctx, title, shareText, picResId, targetUrl, listener);
        } else if (media == SHARE_MEDIA.QZONE) {
            shareToQzone((Activity) ctx, title, shareText, picResId, targetUrl, listener);
        }
    }

    /**
     * The message body is msg immediately followed by targetUrl with no separator, so msg "Hi "
     * and targetUrl "u" give "Hi u".
     */
    public static void shareViaSms(final Activity ctx, String subject, String msg,
                                   int picResId, String targetUrl, SocializeListeners.SnsPostListener listener) {
        try {
            Intent intent;
            // From API 19, a plain-text ACTION_SEND carries the same body in both EXTRA_TEXT and
            // sms_body, and it is pinned to the default SMS app only when one is reported;
            // otherwise the system picks a receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(ctx);
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, msg + targetUrl);
                intent.putExtra("sms_body", msg + targetUrl);
                if (!TextUtils.isEmpty(defaultSmsPackageName)) {
                    intent.setPackage(defaultSmsPackageName);
                }
            } else {
                // Before API 19, a VIEW intent with the mms-sms type carries the body only in
                // sms_body.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("sms:"));
                intent.setType("vnd.android-dir/mms-sms");
                intent.putExtra("sms_body", msg + targetUrl);
            }
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            // When no activity handles the intent, the failure is reported through the listener
            // with code 40002 instead of being thrown, so listener must be non-null for this path.
            listener.onComplete(SHARE_MEDIA.SMS, 40002, null);
        }
    }

    /**
     * An existing Sina authorization shares at once. Otherwise OAuth runs and the post happens
     * only from onComplete; on error or cancel only a toast is shown, nothing is posted, and
     * listener is never called.
     */
    public static void shareToSina(final Context ctx, final String title, final String shareText, @DrawableRes final int picRscId,
                                   final String url, final SocializeListeners.SnsPostListener listener) {
        if (OauthHelper.isAuthenticated(ctx, SHARE_MEDIA.SINA)) {
            directShareSina(ctx, UMShareUtils.createShareContent(ctx, SHARE_MEDIA.SINA, title, shareText, picRscId, url), listener);
        } else {
            SocializeListeners.UMAuthListener oauthListener = new SocializeListeners.UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {
                    Toast.makeText(ctx, "授权开始", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete(Bundle value, SHARE_MEDIA platform) {
                    Toast.makeText(ctx, "授权完成", Toast.LENGTH_SHORT).show();
                    UMShareUtils.directShareSina(ctx, UMShareUtils.createShareContent(ctx, SHARE_MEDIA.SINA, title, shareText, picRscId, url), listener);
                }

                @Override
                public void onError(SocializeException e, SHARE_MEDIA platform) {
                    Toast.makeText(ctx, "授权失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel(SHARE_MEDIA platform) {
                    Toast.makeText(ctx, "授权取消", Toast.LENGTH_SHORT).show();
                }
            };
            authorize(ctx, SHARE_MEDIA.SINA, oauthListener);
        }
    }

    /**
     * Sets the prepared content on the shared service, then posts it directly to Sina with the
     * caller's listener.
     */
    static void directShareSina(Context ctx, BaseShareContent shareContent, SocializeListeners.SnsPostListener listener) {
        shareService.setShareMedia(shareContent);
        shareService.directShare(ctx, SHARE_MEDIA.SINA, listener);
    }

    public static void shareToWeixin(final Context ctx, final String title, final String shareText, @DrawableRes final int picRscId,
                                     final String url, final SocializeListeners.SnsPostListener listener) {
        shareViaWeixin(ctx, SHARE_MEDIA.WEIXIN, title, shareText, picRscId, url, listener);
    }

    public static void shareToWeixinCircle(final Context ctx, final String title, final String shareText, @DrawableRes final int picRscId,
                                           final String url, final SocializeListeners.SnsPostListener listener) {
        shareViaWeixin(ctx, SHARE_MEDIA.WEIXIN_CIRCLE, title, shareText, picRscId, url, listener);
    }

    /**
     * A new WeChat handler is created and added to the SDK on every call, then the content is set
     * and posted directly to the chosen WeChat platform.
     */
    private static void shareViaWeixin(final Context ctx, SHARE_MEDIA platform, final String title, final String shareText, @DrawableRes final int picRscId,
                                       final String url, final SocializeListeners.SnsPostListener listener) {
        registerWeixinHandler(ctx, platform, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        shareService.setShareMedia(createShareContent(ctx, platform, title, shareText, picRscId, url));
        shareService.directShare(ctx, platform, listener);
    }

    /**
     * ctx is cast to Activity because createSsoHandler requires one. For Moments, the handler is
     * flagged with setToCircle(true) before it is added to the SDK.
     */
    public static void registerWeixinHandler(Context ctx, SHARE_MEDIA platform, String appid, String appSecret) {
        UMWXHandler wxHandler = (UMWXHandler) createSsoHandler((Activity) ctx, platform, appid, appSecret);
        if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            wxHandler.setToCircle(true);
        }
        wxHandler.addToSocialSDK();
    }

    public static void shareToQq(final Activity ctx, final String title, final String shareText, @DrawableRes final int picRscId,
                                 final String url, final SocializeListeners.SnsPostListener listener) {
        shareViaQqSdk(ctx, SHARE_MEDIA.QQ, title, shareText, picRscId, url, listener);
    }

    public static void shareToQzone(final Activity ctx, final String title, final String shareText, @DrawableRes int picRscId,
                                    final String url, final SocializeListeners.SnsPostListener listener) {
        shareViaQqSdk(ctx, SHARE_MEDIA.QZONE, title, shareText, picRscId, url, listener);
    }

    /**
     * The content is built with the activity's base context, while handler registration and
     * directShare use the activity itself.
     */
    private static void shareViaQqSdk(final Activity ctx, SHARE_MEDIA platform, final String title, final String shareText,
                                      @DrawableRes int picRscId,
                                      final String url, final SocializeListeners.SnsPostListener listener) {
        addSsoHandler(ctx, platform, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        shareService.setShareMedia(createShareContent(ctx.getBaseContext(), platform, title, shareText, picRscId, url));
        shareService.directShare(ctx, platform, listener);
    }

    /**
     * The platform must be one createSsoHandler knows, because any other platform yields null and
     * addToSocialSDK is then called on it.
     */
    public static void addSsoHandler(final Activity ctx, SHARE_MEDIA platform, String appid, String appSecret) {
        createSsoHandler(ctx, platform, appid, appSecret).addToSocialSDK();
    }

    /**
     * The Sina handler takes no id or secret. It is stored in the shared config, where
     * onActivityResult can look it up by request code.
     */
    public static void configureSinaSso(final Activity ctx) {
        UMSsoHandler sinaHandler = createSsoHandler(ctx, SHARE_MEDIA.SINA, null, null);
        shareService.getConfig().setSsoHandler(sinaHandler);
    }

    /**
     * Only Sina gets an SSO handler configured before doOauthVerify, but ctx is cast to Activity
     * for every platform.
     */
    public static void authorize(Context ctx, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
        enableSinaSso((Activity) ctx, platform);
        shareService.doOauthVerify(ctx, platform, listener);
    }

    public static void enableSinaSso(Activity ctx, SHARE_MEDIA platform) {
        if (platform == SHARE_MEDIA.SINA) {
            configureSinaSso(ctx);
        }
    }

    /**
     * Returns null for SMS and any platform not listed, and the id and secret are used only by the
     * QQ, QZone and WeChat handlers. Both WeChat platforms get a UMWXHandler;
     * registerWeixinHandler sets the circle flag afterwards.
     */
    private static UMSsoHandler createSsoHandler(final Activity ctx, SHARE_MEDIA platform, String appid, String appSecret) {
        UMSsoHandler ssoHandler = null;
        if (platform == SHARE_MEDIA.SINA) {
            ssoHandler = new SinaSsoHandler();
        } else if (platform == SHARE_MEDIA.QQ) {
            ssoHandler = new UMQQSsoHandler(ctx, appid, appSecret);
        } else if (platform == SHARE_MEDIA.QZONE) {
            ssoHandler = new QZoneSsoHandler(ctx, appid, appSecret);
        } else if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            ssoHandler = new UMWXHandler(ctx, appid, appSecret);
        }
        return ssoHandler;
    }

    //здесь принимаются все зависящие от платформы колбэки,
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Looks up a handler by the request code of the returning activity; results with no
        // matching handler are ignored.
        UMSsoHandler ssoHandler = shareService.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Returns null for SMS and any unlisted platform. Otherwise every platform's content object
     * gets the same title, text, target URL and an image built from the drawable resource.
     */
    private static BaseShareContent createShareContent(Context ctx, SHARE_MEDIA platform, String title, String text, @DrawableRes int picResId, String targetUrl) {
        BaseShareContent content = null;
        if (platform == SHARE_MEDIA.WEIXIN) {
            content = new WeiXinShareContent();
        } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            content = new CircleShareContent();
        } else if (platform == SHARE_MEDIA.SMS) {
            // SMS is sent through an intent and has no share content
        } else if (platform == SHARE_MEDIA.SINA) {
            content = new SinaShareContent();
        } else if (platform == SHARE_MEDIA.QQ) {
            content = new QQShareContent();
        } else if (platform == SHARE_MEDIA.QZONE) {
            content = new QZoneShareContent();
        }
        if (content != null) {
            content.setTitle(title);
            content.setShareContent(text);
            content.setTargetUrl(targetUrl);
            content.setShareImage(new UMImage(ctx, picResId));
        }
        return content;
    }
}

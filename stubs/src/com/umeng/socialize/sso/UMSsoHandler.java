// Stand-in for the Umeng social SDK, which no registry serves: a platform's single sign-on handler; it signs on through the platform's app when the device has it.
package com.umeng.socialize.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;

public abstract class UMSsoHandler {

    private final int requestCode;
    private final SHARE_MEDIA platform;
    private SocializeListeners.UMAuthListener pending;

    protected UMSsoHandler(int requestCode, SHARE_MEDIA platform) {
        this.requestCode = requestCode;
        this.platform = platform;
    }

    /** The request code the platform's authorisation activity answers with. */
    public int getRequestCode() {
        return requestCode;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    /** Nothing to register: the stand-in share service serves every platform. */
    public void addToSocialSDK() {
    }

    /** The platform app's sign-on screen, or null where the stand-in knows none. */
    protected Intent getSsoIntent() {
        // The QQ and QQ zone handlers don't override this, so authorize returns false for them and
        // doOauthVerify completes at once with an empty bundle, where the real handlers run a QQ
        // sign-on.
        return null;
    }

    /**
     * Starts the platform app's sign-on screen for a result if the device has that app, and says whether it did; the
     * answer reaches the listener only when the activity hands its result to authorizeCallBack.
     */
    public boolean authorize(Activity activity, SocializeListeners.UMAuthListener listener) {
        Intent sso = getSsoIntent();
        if (sso == null || activity.getPackageManager().resolveActivity(sso, 0) == null) {
            return false;
        }
        pending = listener;
        activity.startActivityForResult(sso, requestCode);
        return true;
    }

    /** The platform app's answer to authorize: signed on when it answers OK, cancelled otherwise. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        SocializeListeners.UMAuthListener listener = pending;
        pending = null;
        if (listener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            listener.onComplete(data != null && data.getExtras() != null ? data.getExtras() : new Bundle(), platform);
        } else {
            listener.onCancel(platform);
        }
    }
}

// Stand-in for the Umeng social SDK, which no registry serves: a platform's single sign-on handler (no sign-on happens here).
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {

    private final int requestCode;

    protected UMSsoHandler(int requestCode) {
        this.requestCode = requestCode;
    }

    /** The request code the platform's authorisation activity answers with. */
    public int getRequestCode() {
        return requestCode;
    }

    /** Nothing to register: the stand-in share service serves every platform. */
    public void addToSocialSDK() {
    }

    /** Nothing to finish: the stand-in never starts an authorisation activity. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}

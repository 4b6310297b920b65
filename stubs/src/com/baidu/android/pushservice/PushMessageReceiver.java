// Stand-in for the Baidu push SDK, which no registry serves: the base class of the app's push receiver. The push
// service stand-in (PushManager) answers by broadcasts to the app; onReceive hands each to its callback.
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    /** The answer to startWork: extras EXTRA_ERROR_CODE (0 when bound) and EXTRA_USER_ID. */
    public static final String ACTION_BIND = "com.baidu.android.pushservice.action.RECEIVE";
    /** A message pushed to this device: extra EXTRA_MESSAGE. */
    public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";

    static final String EXTRA_ERROR_CODE = "error_code";
    static final String EXTRA_USER_ID = "user_id";
    static final String EXTRA_MESSAGE = "message";

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (ACTION_BIND.equals(intent.getAction())) {
            // The callbacks get fewer arguments than the real SDK's, whose onBind also passes app,
            // channel and request ids.
            onBind(context, intent.getIntExtra(EXTRA_ERROR_CODE, 0), intent.getStringExtra(EXTRA_USER_ID));
        } else if (ACTION_MESSAGE.equals(intent.getAction())) {
            onMessage(context, intent.getStringExtra(EXTRA_MESSAGE));
        }
    }

    /** startWork's answer: errorCode 0 when this device is bound; userId is its push user id. */
    public abstract void onBind(Context context, int errorCode, String userId);

    /** A message the push service delivered to this device. */
    public abstract void onMessage(Context context, String message);
}

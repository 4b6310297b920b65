// Stand-in for the Baidu push SDK, which no registry serves: startWork binds this device at once and answers with a
// bind broadcast carrying a push user id made for the device; deliverMessage pushes a message to the app as the push
// service would, for tests and tries. Both reach the app's PushMessageReceiver through its manifest declaration.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.security.SecureRandom;

public class PushManager {

    private static int startWorkCalls;

    /**
     * loginType and apiKey are ignored and the bind answers at once without any network; the real
     * SDK binds with Baidu's push server using the key.
     */
    public static void startWork(Context context, int loginType, String apiKey) {
        startWorkCalls++;
        SharedPreferences device = context.getSharedPreferences("push_service_stand_in", Context.MODE_PRIVATE);
        String userId = device.getString("user_id", null);
        if (userId == null) {
            userId = Long.toString(new SecureRandom().nextLong() & Long.MAX_VALUE);
            device.edit().putString("user_id", userId).apply();
        }
        broadcast(context, new Intent(PushMessageReceiver.ACTION_BIND)
                .putExtra(PushMessageReceiver.EXTRA_ERROR_CODE, 0)
                .putExtra(PushMessageReceiver.EXTRA_USER_ID, userId));
    }

    /** The push service's side: delivers a message (the app reads it as JSON with "title" and "content"). */
    public static void deliverMessage(Context context, String message) {
        broadcast(context, new Intent(PushMessageReceiver.ACTION_MESSAGE)
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, message));
    }

    /** Test read-back: how often startWork was called in this process. */
    public static int getStartWorkCalls() {
        return startWorkCalls;
    }

    private static void broadcast(Context context, Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}

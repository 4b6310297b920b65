// Stand-in for the Baidu push SDK, which no registry serves: records that push work was started; no push ever arrives.
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {

    private static String startedApiKey;

    public static void startWork(Context context, int loginType, String apiKey) {
        startedApiKey = apiKey;
    }

    /** Test read-back: the API key of the last startWork, or null if it was never called. */
    public static String getStartedApiKey() {
        return startedApiKey;
    }
}

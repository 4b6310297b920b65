// Stand-in for the Baidu map SDK, which no registry serves: the start-up call the map classes need (nothing to set up here).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    /** Test read-back: whether initialize has been called. */
    public static boolean isInitialized() {
        return initialized;
    }
}

// Stand-in for the Bugly crash-report SDK: its report server can't be reached from here (the real SDK would
// try to), so the set-up the app makes is accepted and nothing is sent.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static synchronized void initCrashReport(Context context, String appId, boolean isDebug,
                                                    UserStrategy strategy) {
    }

    public static class UserStrategy {

        public UserStrategy(Context context) {
        }

        public void setAppChannel(String appChannel) {
        }

        public void setAppVersion(String appVersion) {
        }

        public void setAppReportDelay(long appReportDelay) {
        }
    }
}

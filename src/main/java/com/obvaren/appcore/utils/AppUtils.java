/*
 * Reads facts about the calling app from the PackageManager, using the context's own package name.
 * A failed lookup is logged through DebugLog and turned into null or 0 instead of being thrown.
 */
package com.obvaren.appcore.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUtils {

    private AppUtils() {
    }

    /**
     * Null when the package is not found.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionName : null;
    }

    /**
     * 0 when the package is not found.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    /**
     * Reads a string meta-data entry of the application; null when it is missing.
     */
    public static String getApplicationMetaData(Context context, String key) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the app declares no meta-data at all. Bundle.getString also
            // returns null for a key that holds a non-string value, such as a number.
            return appInfo.metaData != null ? appInfo.metaData.getString(key) : null;
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.error(e.getMessage());
            return null;
        }
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 request only the basic package info, which already includes the version
            // fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.error(e.getMessage());
            return null;
        }
    }
}

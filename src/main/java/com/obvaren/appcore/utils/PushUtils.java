/*
 * Push helpers built on two stores. The API key comes from manifest meta-data, while the bind
 * flag, user id and pushed-message flag live in the app's default SharedPreferences. saveBindState
 * writes what isBound and getUserId read, and setPushMessageExists pairs with hasPushMessage.
 * splitComma and parseContent work only on the strings passed in.
 */
package com.obvaren.appcore.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PushUtils {

    public static final String TAG = "PushUtils";
    public static final String API_KEY_META_KEY = "com.baidu.push.API_KEY";
    public static String apiKey = "";


    public static String getApiKey(Context context) {
        return getMetaData(context, API_KEY_META_KEY);
    }

    /**
     * Returns null for a null context or key, a missing package, absent meta-data or an absent
     * key; a lookup failure goes to DebugLog.error.
     */
    public static String getMetaData(Context context, String key) {

        String ret = null;

        if (null == context || null == key) {
            return ret;
        }

        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            Bundle metaData = null;
            if (null != appInfo) {
                metaData = appInfo.metaData;
            }

            if (null != metaData) {
                ret = metaData.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.error(e.getMessage());
        }
        return ret;
    }


    public static boolean isBound(Context context) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        String flag = preferences.getString("bind_flag", "");

        // Only "ok", in any letter case, counts as bound; the "not" written on unbind and the ""
        // default both give false.
        return "ok".equalsIgnoreCase(flag);
    }


    public static void saveBindState(Context context, boolean bind, String userId) {

        String bindFlag = bind ? "ok" : "not";

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        editor.putString("bind_flag", bindFlag);
        editor.putString("userId", userId);
        // apply updates memory at once and writes to disk in the background, so isBound sees the
        // new flag straight away.
        editor.apply();
    }

    public static String getUserId(Context context) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("userId", "");
    }

    /**
     * The push user id stored by saveBindState; "" before the first bind.
     */
    public static String getBaiduUserId(Context context) {
        return getUserId(context);
    }


    /**
     * Returns null, not an empty list, for null or "". Every comma ends one element and empty
     * pieces are kept, so "a,,b" gives [a, , b] and "a," gives [a, ].
     */
    public static List<String> splitComma(String content) {

        if (content == null || content.equals("")) {
            return null;
        }

        List<String> results = new ArrayList<String>();

        int index = content.indexOf(',');

        while (index != -1) {
            results.add(content.substring(0, index));
            content = content.substring(index + 1);
            index = content.indexOf(',');
        }

        results.add(content);

        return results;
    }


    public static void setPushMessageExists(Context context, boolean exists) {

        // The key is used as spelled; hasPushMessage reads the same key and reports false until it
        // is first set.
        setBooleanPref(context, "isExitsPushMessage", exists);
    }


    public static void setBooleanPref(Context context, String key, boolean value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean hasPushMessage(Context context) {
        return getBooleanPref(context, "isExitsPushMessage");
    }


    public static boolean getBooleanPref(Context context, String key) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        return preferences.getBoolean(key, false);
    }

    /**
     * JSON such as {"title":"t","content":"c"} gives "c", while empty input or a missing content
     * field gives null. Malformed JSON is not caught, so Gson's parse exception reaches the
     * caller.
     */
    public static String parseContent(String pushContent) {

        PushMessage pushMessage = null;

        if (!TextUtils.isEmpty(pushContent)) {


            pushMessage = GsonUtils.fromJson(pushContent, PushMessage.class);

            // Gson yields null for the JSON literal null.
            if (null != pushMessage) {
                return pushMessage.getContent();
            }
        }
        return null;
    }


}

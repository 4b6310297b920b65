/*
 * Typed read and write helpers over the app's default SharedPreferences, the same store PushUtils
 * uses, so removeValue and clearAll also reach its bind and push keys. Each write uses a fresh
 * Editor committed with apply, which updates memory at once and disk in the background. Reads come
 * straight from the store with a fixed or caller-given default.
 */
package com.obvaren.appcore.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Set;

public class SharedPrefUtils {

    private SharedPrefUtils() {
    }

    /**
     * The typed put is chosen from the runtime class of value; any other type, such as Double,
     * writes nothing, though apply still runs. A key stored under one type and read with another
     * getter makes that getter throw ClassCastException.
     */
    public static void putValue(@NonNull Context context, @NonNull String key, @NonNull Object value) {

        SharedPreferences.Editor prefsEditor = getEditor(context);

        if (value instanceof Integer) {
            prefsEditor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            prefsEditor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            prefsEditor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            prefsEditor.putLong(key, (Long) value);
        } else if (value instanceof String) {
            prefsEditor.putString(key, (String) value);
        }

        prefsEditor.apply();
    }

    public static void putStringSet(@NonNull Context context, @NonNull String key, @NonNull Set<String> values) {

        SharedPreferences.Editor editor = getEditor(context);
        editor.putStringSet(key, values);
        editor.apply();
    }

    public static String getString(@NonNull Context context, @NonNull String key) {

        // An absent key reads as "", so a stored "" and a missing key look the same.
        return getStringOrDefault(context, key, "");
    }

    public static String getStringOrDefault(@NonNull Context context, String key, String defValue) {

        return getPrefs(context).getString(key, defValue);
    }

    public static int getInt(@NonNull Context context, @NonNull String key) {

        // -1 marks an absent key, so a stored -1 cannot be told apart from it.
        return getPrefs(context).getInt(key, -1);
    }

    public static int getIntOrDefault(@NonNull Context context, @NonNull String key, int defValue) {

        return getPrefs(context).getInt(key, defValue);
    }

    public static boolean getBoolean(@NonNull Context context, @NonNull String key) {

        return getPrefs(context).getBoolean(key, false);
    }

    public static boolean getBooleanOrDefault(@NonNull Context context, @NonNull String key, boolean defValue) {

        return getPrefs(context).getBoolean(key, defValue);
    }

    public static long getLong(@NonNull Context context, @NonNull String key) {

        // An absent key reads as 0, here and in getFloat.
        return getPrefs(context).getLong(key, 0L);
    }

    public static long getLongOrDefault(@NonNull Context context, @NonNull String key, long defValue) {

        return getPrefs(context).getLong(key, defValue);
    }

    public static float getFloat(@NonNull Context context, @NonNull String key) {

        return getPrefs(context).getFloat(key, 0f);
    }

    public static float getFloatOrDefault(@NonNull Context context, @NonNull String key, float defValue) {

        return getPrefs(context).getFloat(key, defValue);
    }

    @Nullable
    public static Set<String> getStringSet(@NonNull Context context, @NonNull String key) {

        // Gives null rather than an empty set when the key is absent.
        return getPrefs(context).getStringSet(key, null);
    }

    public static Set<String> getStringSetOrDefault(@NonNull Context context, @NonNull String key, Set<String> values) {

        return getPrefs(context).getStringSet(key, values);
    }

    public static void removeValue(@NonNull Context context, @NonNull String key) {

        getEditor(context).remove(key).apply();
    }

    public static void clearAll(@NonNull Context context) {

        // Removes every key in the default store, including those written by PushUtils.
        getEditor(context).clear().apply();
    }

    private static SharedPreferences.Editor getEditor(Context ctx) {

        return getPrefs(ctx).edit();
    }

    private static SharedPreferences getPrefs(Context ctx) {

        return PreferenceManager.getDefaultSharedPreferences(ctx);
    }

}

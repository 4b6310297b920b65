/*
 * Thin JSON helpers over one shared Gson built with default settings, for both plain classes and
 * generic types.
 */
package com.obvaren.appcore.utils;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

public class GsonUtils {

    static Gson gson = new GsonBuilder().create();

    public static <T> T fromJson(final @NonNull String json, @NonNull Class<T> cls) {

        return gson.fromJson(json, cls);
    }

    /**
     * The JSONObject is turned back into text and parsed again, so the TypeToken can carry a
     * generic type such as Map<String, String>.
     */
    public static <T> T fromJsonObject(final @NonNull JSONObject jsonObject, @NonNull TypeToken<T> typeToken) {

        return gson.fromJson(jsonObject.toString(), typeToken.getType());
    }

    public static String toJson(final @NonNull Object o) {

        return gson.toJson(o);
    }
}

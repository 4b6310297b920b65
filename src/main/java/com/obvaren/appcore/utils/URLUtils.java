/*
 * URL string helpers: format substitution, a check against Android's web-URL pattern, and joining
 * a base with a path.
 */
package com.obvaren.appcore.utils;

import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Title（标题）：URLUtils <br>
 * Description（描述）：URL工具类 <br>
 */
public final class URLUtils {

    private URLUtils() {
    }

    public static String format(String url, Object... params) {
        // Placeholders follow String.format, as in format("%s/users/%d", host, 7).
        return String.format(url, params);
    }

    public static boolean isValidUrl(String urlString) {
        Pattern pattern = Patterns.WEB_URL;
        Matcher matcher = pattern.matcher(urlString);
        // matches() needs the whole string to be a URL, not just to contain one.
        return matcher.matches();
    }

    /**
     * Joins base and path with exactly one '/' between them.
     */
    public static String joinURL(String baseUrl, String path) {
        if (baseUrl.endsWith("/")) {
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        }
        return path.startsWith("/") ? baseUrl + path : baseUrl + "/" + path;
    }

}

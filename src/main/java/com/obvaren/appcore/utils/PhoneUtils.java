/*
 * Phone helpers that validate, trim and mask numbers, read the device's own number and model, and
 * open a tel: link. The TelephonyManager is fetched once, from the first Context given to
 * getPhoneNumber, and kept in a static field.
 */
package com.obvaren.appcore.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneUtils {

    private static TelephonyManager telephonyManager;

    public static boolean isMobileNumber(String phoneNumber) {

        // Needs exactly 11 digits starting with 1 once any "+" prefix is trimmed. For example,
        // "+8613812345678" becomes "13812345678", which matches.
        Pattern pattern = Pattern.compile("^1[3|4|5|7|8]\\d{9}$");

        Matcher matcher = pattern.matcher(trimCountryCode(phoneNumber));

        return matcher.matches();
    }

    public static String trimCountryCode(String countryNumber) {

        if (null != countryNumber && countryNumber.startsWith("+")) {
            // Drops the "+" and the two characters after it; null and numbers without "+" come
            // back unchanged.
            return countryNumber.substring(3, countryNumber.length());
        }
        return countryNumber;
    }

    public static String getPhoneNumber(Context context) {
        ensureTelephonyManager(context);
        String phoneNumber = telephonyManager.getLine1Number();
        return trimCountryCode(phoneNumber);
    }

    private static void ensureTelephonyManager(Context context) {
        if (null == telephonyManager) {
            initTelephonyManager(context);
        }
    }

    private static TelephonyManager initTelephonyManager(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager;
    }

    public static String maskPhoneNumber(String phoneNumber) {

        if (!TextUtils.isEmpty(phoneNumber)) {
            StringBuilder builder = new StringBuilder(phoneNumber);
            // Characters 3 to 6 become stars, so "13812345678" gives "138****5678" and "12345"
            // gives "123****". Input shorter than three characters makes replace throw.
            return builder.replace(3, 7, "****").toString();
        }
        return phoneNumber;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static void dialPhone(Context context, @NonNull String phoneNumber) {
        Uri uri = Uri.parse("tel:" + phoneNumber);
        // No FLAG_ACTIVITY_NEW_TASK is set, so the context has to be one that can start activities
        // directly.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }


}

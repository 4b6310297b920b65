/*
 * Checks strings against regular expressions and inclusive length bounds, with a fixed rule for
 * passwords.
 */
package com.obvaren.appcore.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PasswordUtils {

    /**
     * Used with matches(), so the whole password must be 6 to 20 characters from this class.
     */
    private static String passwordPattern = "[0-9|A-Z|a-z]{6,20}";


    private PasswordUtils() {

    }

    public static boolean isValidPassword(String password) {
        return matchesRegex(password, passwordPattern);
    }

    public static boolean matchesRegex(String test, String regex) {

        Pattern pattern = Pattern.compile(regex);

        Matcher matcher = pattern.matcher(test);

        return matcher.matches();
    }

    public static boolean isLengthInRange(String s, int start, int end) {

        // Both ends are inclusive: "abc" with 1 and 3 gives true.
        return start <= s.length() && s.length() <= end;
    }

}

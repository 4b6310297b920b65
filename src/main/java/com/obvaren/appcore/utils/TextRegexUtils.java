/*
 * Whole-string regex checks for user names, single Chinese characters and license plates; each
 * call compiles its pattern afresh.
 */
package com.obvaren.appcore.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextRegexUtils {

    /**
     * A letter followed by exactly five letters or digits, six characters in all, such as
     * "a12345".
     */
    public static final String USERNAME_PATTERN = "^[A-Za-z][A-Za-z0-9]{5}";
    /**
     * One ideograph from the CJK Unified Ideographs range; with matches() the whole input must be
     * that single character, so two ideographs fail.
     */
    public static final String CHINESE_CHAR_PATTERN = "[\\u4e00-\\u9fa5]";
    /**
     * One such ideograph followed by six uppercase letters or digits, seven characters in all.
     */
    public static final String LICENSE_PLATE_PATTERN = "^[\\u4e00-\\u9fa5]{1}[A-Z0-9]{6}$";
    private TextRegexUtils() {

    }

    public static boolean isLicensePlate(String content) {

        Pattern pattern = Pattern.compile(LICENSE_PLATE_PATTERN);

        Matcher matcher = pattern.matcher(content);

        return matcher.matches();
    }


    public static boolean isUsername(String content) {

        Pattern pattern = Pattern.compile(USERNAME_PATTERN);

        Matcher matcher = pattern.matcher(content);

        return matcher.matches();
    }


    public static boolean isChineseCharacter(String content) {

        Pattern pattern = Pattern.compile(CHINESE_CHAR_PATTERN);

        Matcher matcher = pattern.matcher(content);

        return matcher.matches();
    }
}

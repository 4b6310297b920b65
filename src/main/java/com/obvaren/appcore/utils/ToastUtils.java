/*
 * Shows Android toasts from text or from string resource ids, at the default position or centred.
 * The showShort and showLong overloads skip empty text and non-positive ids before calling
 * Toast.makeText, while the centred helpers pass their input straight through. The centred helpers
 * use a short duration unless one is passed in.
 */
package com.obvaren.appcore.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Title（标题）：ToastUtils <br>
 * Description（描述）：提示框工具 <br>
 */
public class ToastUtils {

    /**
     * Null or "" shows nothing.
     */
    public static void showShort(Context context, String message) {
        showTextToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String message) {
        showTextToast(context, message, Toast.LENGTH_LONG);
    }

    /**
     * The int overloads treat the argument as a resource id, and an id of 0 or below shows
     * nothing.
     */
    public static void showShort(Context context, int message) {
        showResourceToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, int message) {
        showResourceToast(context, message, Toast.LENGTH_LONG);
    }

    private static void showResourceToast(Context context, int message, int duration) {
        if (message > 0) {
            Toast.makeText(context, message, duration).show();
        }
    }

    private static void showTextToast(Context context, String message, int duration) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, duration).show();
        }
    }

    /**
     * 显示文本的提示(建议使用)<br>
     *
     * @param context
     * @param content 显示内容
     */
    public static void showToastText(Context context, String content) {
        // Behaves like showShort with text, including the skip on empty text.
        showTextToast(context, content, android.widget.Toast.LENGTH_SHORT);
    }

    /**
     * 显示文本的提示 <br>
     *
     * @param context
     * @param resId   显示内容
     */
    public static void showToastResource(Context context, int resId) {
        // getString resolves the id first and throws for an id that does not exist; the text is
        // then shown centred rather than at the default position.
        showCenteredText(context, context.getString(resId));
    }

    /**
     * 显示文本的提示(建议使用) <br>
     *
     * @param context
     * @param content 显示内容
     */
    public static void showCenteredText(Context context, String content) {
        showCenteredToast(context, content, android.widget.Toast.LENGTH_SHORT);
    }

    public static void showCenteredResource(Context context, int resId) {
        showCenteredMessage(context, context.getString(resId));
    }

    public static void showCenteredMessage(Context context, String content) {
        showCenteredToast(context, content, android.widget.Toast.LENGTH_SHORT);
    }

    /**
     * Unlike showTextToast, there is no empty check here, so the content goes to makeText as
     * given.
     */
    public static void showCenteredToast(Context context, String content, int duration) {
        Toast toast = Toast.makeText(context, content, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * resId goes straight to makeText, so an id that does not exist throws
     * Resources.NotFoundException there.
     */
    public static void showCenteredResourceToast(Context context, int resId, int duration) {
        Toast toast = android.widget.Toast.makeText(context, resId, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}

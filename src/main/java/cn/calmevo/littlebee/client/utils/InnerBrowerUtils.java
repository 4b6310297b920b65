/*
 * Builds intents that open InnerBrowerActivity with the given URL in the "inner_url" extra;
 * getBrowserIntent and createBrowserIntent both delegate to createIntent, so all three return the
 * same intent.
 */
package cn.calmevo.littlebee.client.utils;

import android.content.Context;
import android.content.Intent;

import cn.calmevo.littlebee.client.ui.InnerBrowerActivity;

public final class InnerBrowerUtils {

    public static Intent createIntent(Context ctx, String url) {
        return new Intent(ctx, InnerBrowerActivity.class).putExtra("inner_url", url);
    }

    public static Intent getBrowserIntent(Context ctx, String url) {
        return createIntent(ctx, url);
    }

    public static Intent createBrowserIntent(Context ctx, String url) {
        return createIntent(ctx, url);
    }
}

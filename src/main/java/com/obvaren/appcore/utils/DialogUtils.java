/*
 * Recolors a dialog's title divider lines by looking up framework view ids by name and painting
 * any that are found holo blue light.
 */
package com.obvaren.appcore.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class DialogUtils {

    private static void setDividerColor(Context context, Dialog dialog, int color) {
        // Both names are tried, and a name that resolves to no view is skipped by the null check
        // below.
        String[] resources = new String[]{"android:id/titleDividerTop", "android:id/titleDivider"};
        for (int i = 0; i < resources.length; i++) {
            View divider = dialog.findViewById(context.getResources().getIdentifier(resources[i], null, null));
            if (divider != null) {
                divider.setBackgroundColor(color);
            }
        }
    }

    public static void tintDividers(Context context, Dialog dialog) {
        if (null != dialog) {
            setDividerColor(context, dialog, context.getResources().getColor(android.R.color.holo_blue_light));
        }
    }

}

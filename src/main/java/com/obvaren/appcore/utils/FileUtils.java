/*
 * Utility helpers for storage paths: getRootPath picks a base folder and makeDirs makes sure a
 * folder exists before callers write into it.
 */
package com.obvaren.appcore.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {

    private FileUtils() {
    }

    /**
     * External storage when it is mounted, else the app's files folder; no trailing separator.
     */
    public static String getRootPath(Context context) {
        // Comparing the constant against the state string makes a null state count as not mounted
        // instead of throwing.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * Creates the folder and any missing parents; returns the path it was given.
     */
    public static String makeDirs(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }
}

/*
 * Starts a background download through the system download service and returns at once. Progress
 * and completion show in the notification area, and the file is saved as fileName in the shared
 * Downloads directory.
 */
package com.obvaren.appcore.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

public class AppUpgradeManager {

    private AppUpgradeManager() {
    }

    /**
     * Hands the apk download to the system DownloadManager; the file goes to the public download folder.
     */
    public static void downloadApk(Context context, String appName, String fileName, String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(appName);
        // The APK MIME type lets the finished file be opened as an installable package.
        request.setMimeType("application/vnd.android.package-archive");
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }
}

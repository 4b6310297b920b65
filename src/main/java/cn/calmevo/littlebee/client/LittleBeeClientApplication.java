/*
 * Sets up process-wide services once, when the application starts. The order is the parent class's
 * setup, then the map SDK, then the DataCenterManager singleton, then crash reporting. Each step
 * gets the application context, which lives as long as the process.
 */
package cn.calmevo.littlebee.client;

import android.content.Context;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.data.DataCenterManager;

import com.baidu.frontia.FrontiaApplication;
import com.baidu.mapapi.SDKInitializer;
import com.obvaren.appcore.utils.AppUtils;
import com.tencent.bugly.crashreport.CrashReport;

public class LittleBeeClientApplication extends FrontiaApplication {

    @Override
    public void onCreate() {
        // The parent's onCreate runs first, so its own setup is done before any SDK below starts.
        super.onCreate();
        SDKInitializer.initialize(getApplicationContext());
        DataCenterManager.getInstance().init(getApplicationContext());

        initCrashReport();
        initPlaceholder();
    }

    private void initPlaceholder() {

    }

    /**
     * Builds the crash-report strategy from manifest metadata and the app version before
     * registering it. The APP_CHANNEL value is applied only when it is present and non-empty;
     * otherwise the reporter keeps its default channel.
     */
    private void initCrashReport() {
        Context context = getApplicationContext();
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);

        String channel = AppUtils.getApplicationMetaData(getApplicationContext(), "APP_CHANNEL");
        if (!TextUtils.isEmpty(channel)) {
            strategy.setAppChannel(channel);
        }

        strategy.setAppVersion(AppUtils.getVersionName(context));
        // 5000 ms delays reports by five seconds after initialization.
        strategy.setAppReportDelay(5000);

        // The false argument leaves the reporter's debug mode off.
        CrashReport.initCrashReport(
                context,
                "YOUR_BUGLY_APP_ID",
                false,
                strategy);
    }
}

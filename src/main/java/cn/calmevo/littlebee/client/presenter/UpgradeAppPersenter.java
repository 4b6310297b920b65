/*
 * Checks the server for a newer app build and starts the upgrade. loadUpgradeInfo keeps the
 * returned UpgradeInfo in a field. It asks the view to show the upgrade dialog only when the
 * installed version code is lower than the server's. The other public methods all read that field,
 * so they may only be called after a successful check has stored it.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.model.UpgradeInfo;
import cn.calmevo.littlebee.client.model.UpgradeInfoResult;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.utils.DebugLog;
import cn.calmevo.littlebee.client.view.IUpgradeAppView;

import com.android.volley.VolleyError;
import com.obvaren.appcore.utils.AppUpgradeManager;
import com.obvaren.appcore.utils.AppUtils;

public class UpgradeAppPersenter extends BasePresenter {


    IUpgradeAppView view;
    /**
     * Assigned only by a successful check that returned data, and stays null until then.
     */
    UpgradeInfo upgradeInfo;

    public UpgradeAppPersenter(Context context,IUpgradeAppView view) {
        super(context);
        this.view = view;
    }

    public void loadUpgradeInfo(){
        LittleBeeApiServiceHelper.getInstance().checkUpgrade(context, new LittleBeeResponseListener<UpgradeInfoResult>(UpgradeInfoResult.class) {
            @Override
            public void onSuccess(UpgradeInfoResult response) {
                if(response != null && response.isExistData()){
                    upgradeInfo = response.getUpgradeInfo();
                    int versionCode = AppUtils.getVersionCode(context);
                    // For example, installed code 12 against server code 13 shows the dialog,
                    // while 13 against 13 shows nothing.
                    if (versionCode < upgradeInfo.getVersionCode()){
                        view.showUpgradeDialog(upgradeInfo.getUpgradeMessage());
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                DebugLog.debug(error != null ? error.getMessage() : "");
            }
        });
    }

    //更新
    public void upgradeApp(){
        String upgradeUrl = upgradeInfo.getAppUpgradeUrl();
        // A URL ending in .apk is downloaded directly under a name built from the version name, so
        // version 2.1 gives LittleBeeClient-2.1.apk. Any other URL is handed to the system with an
        // ACTION_VIEW intent.
        if(!TextUtils.isEmpty(upgradeUrl) && upgradeUrl.endsWith(".apk")){
            String filename = String.format("LittleBeeClient-%s.apk",upgradeInfo.getVersionName());
            AppUpgradeManager.downloadApk(context,"LittleBeeClientApp",filename,upgradeUrl);
        } else {
            Uri uri = Uri.parse(upgradeInfo.getAppUpgradeUrl());
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(it);
        }
    }

    //是否强制更新
    public boolean isForceUpgrade(){
        // Reads the stored info, so it has the same precondition as the other accessors.
        return upgradeInfo.isForceUpgrade();
    }

    public String getVersionName() {
        return upgradeInfo.getVersionName();
    }

    public String getUpgradeMessage() {
        return upgradeInfo.getUpgradeMessage();
    }
}

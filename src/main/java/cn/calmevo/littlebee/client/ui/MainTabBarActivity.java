/*
 * Hosts the app's four main tabs and, on creation, starts side tasks in a fixed order: push
 * binding, an upgrade check, a location request and a user-info refresh. The base tab-bar activity
 * builds its tabs from three arrays that must line up by index. A received location is stored in
 * the shared data center and then uploaded through a lazily created presenter, while a failed
 * request starts a fresh one. The upgrade dialog's two buttons route through small listener
 * classes that reach back into this activity's fields.
 */
package cn.calmevo.littlebee.client.ui;

import android.app.AlertDialog;
import android.os.Bundle;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.baidu.map.BDLocationWrapper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.presenter.UpdateUserInfoPresenter;
import cn.calmevo.littlebee.client.presenter.UpgradeAppPersenter;
import cn.calmevo.littlebee.client.presenter.UploadUserLocationLogPresenter;
import cn.calmevo.littlebee.client.ui.fragments.MyAccountFragment;
import cn.calmevo.littlebee.client.ui.fragments.MyWalletFragment;
import cn.calmevo.littlebee.client.ui.fragments.NewHomeFragmentV2;
import cn.calmevo.littlebee.client.ui.fragments.OrderCenterFragment;
import cn.calmevo.littlebee.client.view.IUpgradeAppView;

import com.baidu.android.pushservice.PushManager;
import com.baidu.location.BDLocation;
import com.obvaren.appcore.baidu.map.BDLocationHelper;
import com.obvaren.appcore.baidu.map.RequestLocationResponseListener;
import com.obvaren.appcore.ui.AbsTabBarActivity;
import com.obvaren.appcore.utils.PushUtils;

public class MainTabBarActivity extends AbsTabBarActivity implements
        IUpgradeAppView, RequestLocationResponseListener {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These steps run after super.onCreate, and checkAppUpgrade must run before any upgrade
        // dialog appears because showUpgradeDialog reads upgradeAppPresenter.
        startPushService();
        checkAppUpgrade();
        startLocation();
        loadUserInfo();
    }

    private void loadUserInfo() {
        initUserInfoPresenter();
        userInfoPresenter.updateUserInfo();
    }

    private void initUserInfoPresenter() {
        // Creates the presenter only once, so repeated calls reuse the same instance.
        if (userInfoPresenter == null) {
            userInfoPresenter = new UpdateUserInfoPresenter(this);
        }
    }

    private void checkAppUpgrade() {
        // Reassigned on each call; showUpgradeDialog and the positive-button listener both read
        // this field.
        upgradeAppPresenter = new UpgradeAppPersenter(this, this);
        upgradeAppPresenter.loadUpgradeInfo();
    }

    private void startPushService() {
        // Starts push work only when the app is not already bound, so reopening this activity does
        // not restart binding.
        if (!PushUtils.isBound(getApplicationContext())) {
            PushManager.startWork(getApplicationContext(),
                    0,
                    PushUtils.getApiKey(getApplicationContext()));
        }
    }

    private void startLocation() {
        // A new helper replaces the field on each call, including retries from onLocationFailed,
        // and this activity receives the result.
        locationHelper = new BDLocationHelper(getApplicationContext());
        locationHelper.requestLocation(this);
    }

    /**
     * Array order sets tab order: entry i here must match entry i of getTabIcons and getTabTitles.
     */
    @Override protected Class<?>[] getTabFragments() {
        return new Class[] {
                NewHomeFragmentV2.class,
                OrderCenterFragment.class,
                MyWalletFragment.class,
                MyAccountFragment.class
        };
    }

    @Override protected int[] getTabIcons() {
        return new int[] {
                R.drawable.tab_home_ico_selector,
                R.drawable.tab_order_center_ico_selector,
                R.drawable.tab_wallet_ico_selector,
                R.drawable.tab_mine_ico_selector
        };
    }

    @Override protected int[] getTabTitles() {
        return new int[] {
                R.string.title_home,
                R.string.title_order_center,
                R.string.title_my_wallet,
                R.string.title_my_account
        };
    }

    @Override public void onLocationReceived(BDLocation location) {
        // Stores the wrapped location in the shared data center first, then uploads a log through
        // the presenter created on first use.
        DataCenterManager.getInstance().updateLocation(BDLocationWrapper.fromBDLocation(location));
        initLocationLogPresenter();
        locationLogPresenter.uploadLocationLog();

    }

    private void initLocationLogPresenter() {
        if (locationLogPresenter == null) {
            locationLogPresenter = new UploadUserLocationLogPresenter(this);
        }
    }

    @Override public void onLocationFailed() {
        // Retries by issuing a fresh request; this method applies no retry limit or delay.
        startLocation();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Stops the helper currently held in the field, after the base teardown.
        locationHelper.stopLocation();
    }



    @Override public void showUpgradeDialog(String description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The title puts the version name from the upgrade presenter into a format string.
        builder.setTitle(getString(R.string.format_title_upgrade_dialog, upgradeAppPresenter.getVersionName()));
        builder.setMessage(description);
        // The upgrade button is added in every case.
        builder.setPositiveButton(getString(R.string.str_now_update),
                new MainTabBarActivity$1(this));
        //判断下当前版本是否为强制更新，如果不是，才显示取消按钮。
        if (!upgradeAppPresenter.isForceUpgrade()) {
            builder.setNegativeButton(getString(R.string.str_no_update),
                    new MainTabBarActivity$2(this));
        }
        builder.create().show();
    }

    /**
     * Package-private so the positive-button listener can reach it; it stays null until onCreate
     * runs checkAppUpgrade.
     */
    UpgradeAppPersenter upgradeAppPresenter;
    UpdateUserInfoPresenter userInfoPresenter;
    private BDLocationHelper locationHelper;
    UploadUserLocationLogPresenter locationLogPresenter;
}

/*
 * Gets the device location through the Baidu location helper and keeps the location view in step
 * with the shared DataCenterManager. The constructor already registers this presenter as a
 * location observer, and onDestroy unregisters it, so data changes made elsewhere refresh the view
 * from the data center. On resume it shows the stored location if there is one and otherwise
 * starts a request. A received fix is written to the data center and shown; a failure shows no
 * address at 0.0, 0.0.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;

import cn.calmevo.littlebee.client.baidu.map.BDLocationWrapper;
import cn.calmevo.littlebee.client.baidu.map.DBLocationObserver;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.view.home.ILocationInfoView;

import com.baidu.location.BDLocation;
import com.obvaren.appcore.baidu.map.BDLocationHelper;
import com.obvaren.appcore.baidu.map.RequestLocationResponseListener;

/**
 * 定位相关的业务
 */
public class LocationInfoPresenter extends BasePresenter
        implements DBLocationObserver, LifecycleCallbacks, RequestLocationResponseListener {
    ILocationInfoView view;

    /**
     * Created by the first requestLocation and reused by later requests.
     */
    private BDLocationHelper locationHelper;

    public LocationInfoPresenter(Context context, ILocationInfoView locationInfoView) {
        super(context);
        this.view = locationInfoView;
        DataCenterManager.getInstance().addDbLocationObserver(this);
    }

    /**
     * 请求获取位置信息
     * */
    public void requestLocation() {
        // 初始化百度地图接口
        if (locationHelper == null) {
            locationHelper = new BDLocationHelper(context);
        }
        // 更新view地址位置信息
        view.showLocating();
        // 注册定位监听器
        locationHelper.requestLocation(this);
    }

    @Override
    public void onDataChanged() {
        updateLocationView();
    }

    private void updateLocationView() {
        view.showLocation(DataCenterManager.getInstance().getAddress(),
                DataCenterManager.getInstance().getLatitude(),
                DataCenterManager.getInstance().getLongitude());
    }

    @Override
    public void onLocationReceived(BDLocation location) {
        view.hideLocating();
        // 更新到数据中心
        DataCenterManager.getInstance().updateLocation(BDLocationWrapper.fromBDLocation(location));
        // 更新view地址位置信息
        view.showLocation(location.getAddrStr(), location.getLatitude(), location.getLongitude());
    }

    @Override
    public void onLocationFailed() {
        view.hideLocating();
        view.showLocation(null, 0.0, 0.0);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {
        if (DataCenterManager.getInstance().hasLocation()) {
            updateLocationView();
        } else {
            requestLocation();
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        DataCenterManager.getInstance().removeDbLocationObserver(this);
    }
}

/*
 * Map screen for the store list. On first creation it reads the current coordinates from
 * DataCenterManager and adds a StoreListMapFragment for those coordinates to the container.
 */
package cn.calmevo.littlebee.client.ui;

import android.os.Bundle;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.ui.fragments.StoreListMapFragment;

/**
 * 洗车店列表地图显示页面
 */
public class WashCarStoreListMapActivity extends LittleBeeActionToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_wash_car_store_list_map;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wash_car_store_list_map;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // After a recreation the fragment manager has restored the map fragment already.
        if (savedInstanceState != null) {
            return;
        }
        double latitude = DataCenterManager.getInstance().getLatitude();
        double longitude = DataCenterManager.getInstance().getLongitude();
        // commitAllowingStateLoss does not throw if the state has already been saved. In that case
        // the add can be lost when the activity is recreated.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_map_store_list_container, new StoreListMapFragment(latitude, longitude))
                .commitAllowingStateLoss();
    }
}

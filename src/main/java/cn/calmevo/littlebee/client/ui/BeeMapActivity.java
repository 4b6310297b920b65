/*
 * Shows a map fragment positioned from the launching intent's lat and lng. It reuses a restored
 * fragment instead of adding a second one and refreshes it each time the screen resumes.
 */
package cn.calmevo.littlebee.client.ui;

import android.os.Bundle;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.ui.fragments.BeeMapFragment;

public class BeeMapActivity extends LittleBeeActionToolbarActivity {

    BeeMapFragment mapFragment;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // After a recreation the fragment manager has restored the map fragment already.
        mapFragment = (BeeMapFragment) getSupportFragmentManager().findFragmentByTag("map_fragment");
        if (mapFragment == null) {
            addMapFragment();
        }
    }

    private void addMapFragment() {
        // Missing extras default to 0.0, so the fragment then gets 0.0 for both coordinates.
        double lat = getIntent().getDoubleExtra("lat", 0.00);
        double lng = getIntent().getDoubleExtra("lng", 0.00);
        mapFragment = new BeeMapFragment(lat, lng);
        // The new fragment is tagged "map_fragment".
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.bee_map_container, mapFragment, "map_fragment")
                .commit();
    }

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_bee_map;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bee_map;
    }

    @Override
    protected int getToolbarId() {
        // The base result is discarded; this screen always uses its own toolbar id.
        super.getToolbarId();
        return R.id.tb_bee_map_toolbar;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Needs mapFragment to have been assigned by initViews first; a null field here would
        // throw.
        mapFragment.refresh();
    }
}

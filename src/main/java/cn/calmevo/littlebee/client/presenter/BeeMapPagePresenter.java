/*
 * Draws nearby bee markers on a map view from data already held in DataCenterManager, making no
 * request of its own.
 */
package cn.calmevo.littlebee.client.presenter;

import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.LittleBee;
import cn.calmevo.littlebee.client.view.IBeeMapPageView;

import java.util.ArrayList;

public class BeeMapPagePresenter implements LifecycleCallbacks {

    IBeeMapPageView view;

    public BeeMapPagePresenter(IBeeMapPageView view) {
        this.view = view;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {
        // Runs on every resume, so markers are drawn again each time the page returns; nothing is
        // drawn when no nearby data is held or the bee list is null.
        if (DataCenterManager.getInstance().hasNearbyData()) {
            ArrayList<LittleBee> bees = DataCenterManager.getInstance().getNearbyBeeInfo().getBeeAllInfo();
            if (bees != null) {
                for (LittleBee le : bees) {
                    view.showMarker(le.getId(), le.getLatitude(), le.getLongitude(), le.getStateIcon() );
                }
            }
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
    }
}

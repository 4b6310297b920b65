/*
 * Loads the number of waiting and total bees near the current location and passes them to the view
 * through showNearbyBee. loadNearbyBeeInfo first shows any counts cached in DataCenterManager. It
 * then requests fresh counts using the latitude and longitude strings stored there. Each reply is
 * written back to DataCenterManager, so later loads and checkNearbyBees see the newest data. A
 * failed request reports -1 for both counts and an empty reply reports 0, so the view can tell a
 * failure from an area with no bees.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.NearbyBeeInfoResult;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.view.home.INearbyBeeInfoView;

import com.android.volley.VolleyError;

/**
 * Description：获取附近小蜜蜂的信息
 */
public class NearbyBeeInfoPresenter extends BasePresenter {

    INearbyBeeInfoView view;

    public NearbyBeeInfoPresenter(Context context, INearbyBeeInfoView view) {
        super(context);

        this.view = view;
    }

    public void loadNearbyBeeInfo() {
        if (DataCenterManager.getInstance().hasNearbyData()) {
            NearbyBeeInfoResult result = DataCenterManager.getInstance().getNearbyBeeInfo();

            // Cached counts are shown with an empty message; the request below still runs, so the
            // view can receive a second update once the server answers.
            view.showNearbyBee(result.getBeeWaitNum(), result.getBeeAllNum(), "");
        }

        // Runs whether or not cached data existed.
        requestNearbyBeeInfo(DataCenterManager.getInstance()
                        .getLatitudeString(),
                DataCenterManager.getInstance()
                        .getLongitudeString());
    }

    public void requestNearbyBeeInfo(String latitude, String longitude) {
        // If either coordinate string is null or empty, nothing is requested and the view gets no
        // callback from this call.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty
                (longitude)) {
            LittleBeeApiServiceHelper
                    .getInstance().getNearbyBeeInfo(context, latitude,
                    longitude, new LittleBeeResponseListener<NearbyBeeInfoResult>(NearbyBeeInfoResult.class) {
                        @Override
                        public void onSuccess(NearbyBeeInfoResult response) {

                            // The reply is cached before it is checked, so a null or data-less
                            // reply also replaces the cached counts.
                            DataCenterManager.getInstance().setNearbyBeeInfo(response);
                            if (response != null && response.isExistData()) {
                                view.showNearbyBee(response.getBeeWaitNum(), response.getBeeAllNum(), response
                                        .getResultMssage());
                            } else if (response != null) {
                                // 附近没办有小蜜蜂
                                view.showNearbyBee(0, 0, response
                                        .getResultMssage());
                            } else {
                                view.showNearbyBee(0, 0, getString(R.string.msg_load_nearby_bee_info_fail));
                            }

                        }

                        @Override
                        public void onError(VolleyError error) {
                            // -1 for both counts marks a request failure; the message is the
                            // error's own text, or the load-failure resource when the error object
                            // is null.
                            view.showNearbyBee(-1, -1, error != null ? error
                                            .getMessage() : getString(R
                                            .string.msg_load_nearby_bee_info_fail)
                            );
                        }
                    });
        }
    }

    public void checkNearbyBees() {
        if (DataCenterManager.getInstance().hasNearbyBee()) {
            view.onNearbyBeesFound();
        } else {
            view.showNoBee();
        }
    }
}

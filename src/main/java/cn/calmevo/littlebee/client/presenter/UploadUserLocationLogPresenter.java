/*
 * Sends the device's latitude and longitude to the server, at most once per presenter after a
 * successful report. The user id stays empty when nobody is logged in, so the location is still
 * sent without one. Once the server reports success, the uploaded flag makes later calls return
 * early. Failures are only logged and leave the flag clear for another try.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;

import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.Result;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.utils.DebugLog;

import com.android.volley.VolleyError;

public class UploadUserLocationLogPresenter extends BasePresenter {

    /**
     * Set only by a successful reply.
     */
    boolean uploaded;

    public UploadUserLocationLogPresenter(Context context) {
        super(context);
    }


    public void uploadLocationLog(){
        if(uploaded)return;
        String userId = "";
        if(DataCenterManager.getInstance().isLogin()){
            userId = DataCenterManager.getInstance().getUserId();
        }
        String lat = DataCenterManager.getInstance().getLatitudeString();
        String lng = DataCenterManager.getInstance().getLongitudeString();
        LittleBeeApiServiceHelper.getInstance().reportUserLocation(context, userId, lat, lng, listener);
    }


    LittleBeeResponseListener<Result> listener = new LittleBeeResponseListener<Result>(Result.class) {
        @Override
        public void onSuccess(Result response) {
            if(response.isSuccess()){
                uploaded = true;
            }
        }

        @Override
        public void onError(VolleyError error) {
            DebugLog.debug(error != null ? error.getMessage() : "");
        }
    };

}

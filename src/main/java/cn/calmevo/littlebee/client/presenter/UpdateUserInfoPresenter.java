/*
 * Refreshes the signed-in user's profile from the server and stores it locally. updateUserInfo
 * does nothing when no user is logged in. Otherwise it sends the device model and manufacturer
 * with the refresh request. The shared listener then copies the access token, address count and
 * car count from the login result onto the returned user and hands that user to DataCenterManager.
 * Failures are only logged.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;

import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.LoginResult;
import cn.calmevo.littlebee.client.model.User;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.utils.DebugLog;

import com.android.volley.VolleyError;
import com.obvaren.appcore.utils.PhoneUtils;

public class UpdateUserInfoPresenter extends BasePresenter{

    private LittleBeeResponseListener<LoginResult> userInfoListener = new LittleBeeResponseListener<LoginResult>(LoginResult.class){
        @Override
        public void onSuccess(LoginResult response) {
            // Only a non-null, successful result replaces the stored user; any other reply leaves
            // local data as it was.
            if(response != null && response.isSuccess()){
                User user = response.getUser();
                user.setAccessToken(response.getAccessToken());
                user.setMemberAddressNum(response.getMemberAddressNum());
                user.setMemberCarNum(response.getMemberCarNum());
                //更新用户信息
                DataCenterManager.getInstance().updateUser(user);
            }
        }

        @Override
        public void onError(VolleyError error) {
            if(error != null)
                DebugLog.debug(error.getMessage());
        }
    };


    public UpdateUserInfoPresenter(Context context) {
        super(context);
    }


    public void updateUserInfo(){
        if(DataCenterManager.getInstance().isLogin()){
            String phoneModel = PhoneUtils.getDeviceModel();
            String phoneBrand = PhoneUtils.getManufacturer();
            LittleBeeApiServiceHelper.getInstance().refreshUserInfo(context,phoneModel,phoneBrand,userInfoListener);
        }
    }
}

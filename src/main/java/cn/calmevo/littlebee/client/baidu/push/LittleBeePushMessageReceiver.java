/*
 * Turns the Baidu push callbacks into local state. Binding results go to PushUtils. Each message
 * first sets the stored message flag and then reaches DataCenterManager, so observers called from
 * there already find the flag set.
 */
package cn.calmevo.littlebee.client.baidu.push;

import android.content.Context;

import cn.calmevo.littlebee.client.data.DataCenterManager;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.obvaren.appcore.utils.DebugLog;
import com.obvaren.appcore.utils.PushUtils;

/**
 * 推送消息接收者：绑定结果保存绑定状态和推送用户id（登录时上传）；收到消息时记下有推送消息，并通知推送消息观察者
 */
public class LittleBeePushMessageReceiver extends PushMessageReceiver {

    @Override
    public void onBind(Context context, int errorCode, String userId) {
        // Only errorCode 0 counts as bound; the user id is passed on either way.
        PushUtils.saveBindState(context, errorCode == 0, userId);
    }

    @Override
    public void onMessage(Context context, String message) {
        DebugLog.info("push message: " + PushUtils.parseContent(message));
        PushUtils.setPushMessageExists(context, true);
        DataCenterManager.getInstance().onPushMessage();
    }
}

package cn.calmevo.littlebee.client.baidu.push;

import com.obvaren.appcore.common.GenericDataObserver;

/**
 * 推送消息观察者：收到推送消息时回调 onDataChanged
 */
public interface PushMessageObserver extends GenericDataObserver {
}
